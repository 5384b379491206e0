// Stand-in for the Google Mobile Ads SDK's internal j1_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface j1_2 {
    void Z1(app.ads2.CallbackRequest request) throws android.os.RemoteException;
}
