// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal NetworkMonitor, which no registry serves: only what the files call.
package analytics;

public class NetworkMonitor {
    public NetworkMonitor(AnalyticsEngine engine) {
    }
}
