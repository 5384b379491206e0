// Stand-in for the Google Mobile Ads SDK's internal i7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class i7_2 implements app.ads2.PlayerListener, ads.VideoOverlay {
    public boolean u;
    public boolean E;
    public boolean x;
    public android.view.View D;
    public android.view.ViewGroup p;
    public android.graphics.Bitmap C;
    public android.view.TextureView t;
    public long s;
    public ads.CsiTicker q;

    public void e() {
    }

    public void c(String event, String key1, String value1, String key2, String value2) {
    }

    public void h(String what, String extra) {
    }
}
