// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal UploadPolicy, which no registry serves: only what the files call.
package analytics;

public class UploadPolicy {
    public UploadPolicy(AnalyticsEngine engine) {
    }
}
