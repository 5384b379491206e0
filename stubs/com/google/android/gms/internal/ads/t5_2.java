// Stand-in for the Google Mobile Ads SDK's internal t5_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class t5_2 {
    public Object p;
    public Object q_3;

    public t5_2(app.ads2.JsEngineLoader loader, app.ads2.EngineLoadCallback callback, o3_2 engine) {
    }
}
