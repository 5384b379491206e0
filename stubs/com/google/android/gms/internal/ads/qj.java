// Stand-in for the Google Mobile Ads SDK's internal qj, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class qj {
    public static void H(qj report, nj creative) {
    }
}
