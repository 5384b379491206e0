// Stand-in for the Google Mobile Ads SDK's internal r7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class r7_2 implements app.ads2.EngineClient {
    public b8_2 v;
    public t7_2 o;

    public void a(android.net.Uri uri) {
    }
}
