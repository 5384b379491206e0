// Stand-in for the Google Mobile Ads SDK's internal a5_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface a5_2 {
    void u(ads2.ErrorData error) throws android.os.RemoteException;
}
