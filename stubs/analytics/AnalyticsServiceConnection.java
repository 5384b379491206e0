// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsServiceConnection, which no registry serves: only what the files call.
package analytics;

public class AnalyticsServiceConnection {
    public boolean connecting;
    public com.google.android.gms.measurement.internal.p_2 client;
}
