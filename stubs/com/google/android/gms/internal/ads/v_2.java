// Stand-in for the Google Mobile Ads SDK's internal v_2, the proxy for a remote app-event listener binder: only what the files call.
package com.google.android.gms.internal.ads;

public class v_2 implements w_2 {
    public final android.os.IBinder binder;

    public v_2(android.os.IBinder binder) {
        this.binder = binder;
    }

    @Override
    public android.os.IBinder asBinder() {
        return binder;
    }
}
