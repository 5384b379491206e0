// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal d_2, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public interface d_2 {
    void w0(long screenId, String screenName, String screenClass, String packageName) throws android.os.RemoteException;
}
