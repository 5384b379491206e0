// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal UploadScheduler, which no registry serves: only what the files call.
package analytics;

public class UploadScheduler {
    public UploadScheduler(AnalyticsEngine engine) {
    }

    public void initialize() {
    }
}
