// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal SessionManager, which no registry serves: only what the files call.
package analytics;

public class SessionManager {
    public SessionManager(AnalyticsEngine engine) {
    }

    public void initialize() {
    }
}
