// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsFlags, which no registry serves: only what the files call.
package analytics;

public class AnalyticsFlags {
    public static final String APP_CONFIG = "measurement.config.app";
}
