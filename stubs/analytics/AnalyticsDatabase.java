// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsDatabase, which no registry serves: only what the files call.
package analytics;

public class AnalyticsDatabase {
    public AnalyticsDatabase(AnalyticsEngine engine) {
    }

    public void initialize() {
    }

    public void cleanup() {
    }
}
