// Stand-in for the Google Mobile Ads SDK's internal h3_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface h3_2 {
    void S1(Object status) throws android.os.RemoteException;
}
