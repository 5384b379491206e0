// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsConfig, which no registry serves: only what the files call.
package analytics;

public class AnalyticsConfig {
    public AnalyticsHost host;
}
