// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ServiceConnectionCallback, which no registry serves: only what the files call.
package app.measurement;

public class ServiceConnectionCallback {
    public com.google.android.gms.measurement.internal.p_2 client;
}
