// Stand-in for the Firebase Analytics (GMS measurement) SDK's app record (also named app.measurement.AppInfo), which no registry serves: only what the files read.
package analytics;

public class AppInfo {
    public String packageName;
    public String consentSettings;
}
