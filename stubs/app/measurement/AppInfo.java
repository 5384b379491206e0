// Stand-in for the Firebase Analytics (GMS measurement) SDK's app record under the name app.measurement.AppInfo (one record: analytics.AppInfo).
package app.measurement;

public class AppInfo extends analytics.AppInfo implements AppDescriptor {
}
