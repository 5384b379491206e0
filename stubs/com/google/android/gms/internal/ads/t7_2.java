// Stand-in for the Google Mobile Ads SDK's internal t7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class t7_2 {
    public r7_2 A;

    public static void S0(t7_2 view) {
    }

    public void l0() {
    }

    public com.google.android.gms.ads.internal.overlay.b_2 H() {
        return null;
    }
}
