// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ConditionalProperty, which no registry serves: only what the files call.
package analytics;

public class ConditionalProperty {
    public app.measurement.UserProperty userProperty;
    public String appId;
}
