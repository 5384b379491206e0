// Stand-in for the Google Mobile Ads SDK's internal o2_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface o2_2 {
    void S0(r_2 ad, wrapper.ObjectHandleImpl<?> context) throws android.os.RemoteException;
}
