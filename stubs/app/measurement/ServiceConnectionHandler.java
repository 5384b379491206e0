// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ServiceConnectionHandler, which no registry serves: only what the files call.
package app.measurement;

public class ServiceConnectionHandler {
    public boolean connecting;
    public com.google.android.gms.measurement.internal.p_2 service;
}
