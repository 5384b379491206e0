// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsHost, which no registry serves: only what the files call.
package analytics;

public interface AnalyticsHost {
}
