// Stand-in for the Google Mobile Ads SDK's internal f4_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface f4_2 {
    void T0(Object nativeAd, String assetName) throws android.os.RemoteException;

    void a3(ads2.ErrorData error) throws android.os.RemoteException;

    void F3(int code, String message) throws android.os.RemoteException;

    void h0(int code) throws android.os.RemoteException;
}
