// Stand-in for the Google Mobile Ads SDK's internal ib_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class ib_2 {
    public Adapter a;

    public boolean a() {
        return a == null;
    }

    public interface Adapter {
        boolean P();

        void V2(app.remote.WrappedObject<?> context, t9_2 listener, java.util.List<?> formats);
    }
}
