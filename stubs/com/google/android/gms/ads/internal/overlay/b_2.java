// Stand-in for the Google Mobile Ads SDK's internal b_2, which no registry serves: only what the files call.
package com.google.android.gms.ads.internal.overlay;

public class b_2 {
    public android.app.Activity p;
    public android.view.ViewGroup z;
    public android.view.View t;

    public void T3(boolean closed) {
    }
}
