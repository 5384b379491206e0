// Stand-in for the Google Mobile Ads SDK's internal c8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class c8_2 {
    public android.content.Context o;
    public Holder q;
    public Registry r;

    public static final class Holder {
        public final java.util.concurrent.atomic.AtomicReference<Object> b = new java.util.concurrent.atomic.AtomicReference<>();
    }

    public interface Registry {
        app.ads2.AdapterSpec a(String className, org.json.JSONObject config);
    }
}
