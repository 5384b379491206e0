// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsServiceHost, which no registry serves: only what the files call.
package analytics;

public class AnalyticsServiceHost {
    public AnalyticsEngine engine;
}
