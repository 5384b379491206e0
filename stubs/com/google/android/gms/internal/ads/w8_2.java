// Stand-in for the Google Mobile Ads SDK's internal w8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface w8_2 {
    void c() throws android.os.RemoteException;
}
