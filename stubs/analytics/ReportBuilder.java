// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ReportBuilder, which no registry serves: only what the files call.
package analytics;

public class ReportBuilder {
    public ReportBuilder(AnalyticsEngine engine) {
    }

    public void initialize() {
    }
}
