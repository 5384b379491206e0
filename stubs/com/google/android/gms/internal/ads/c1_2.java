// Stand-in for the Google Mobile Ads SDK's internal c1_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class c1_2 {
    public Listener o;

    public interface Listener {
        void E(int code) throws android.os.RemoteException;
    }
}
