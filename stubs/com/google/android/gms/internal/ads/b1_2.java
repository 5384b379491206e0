// Stand-in for the Google Mobile Ads SDK's internal b1_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class b1_2 implements adclient.LoadService {
    public final c1_2 o;

    public b1_2(c1_2 request) {
        this.o = request;
    }

    /** The stub loader of a failed build: it reports the failure to the listener its request holds. */
    @Override
    public void X(adclient.NativeRequest request) throws android.os.RemoteException {
        if (o.o != null) {
            o.o.E(1);
        }
    }
}
