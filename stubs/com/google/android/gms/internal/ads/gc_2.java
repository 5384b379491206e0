// Stand-in for the Google Mobile Ads SDK's internal gc_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class gc_2 {
    public static int a(com.google.ads.AdRequest.ErrorCode code) {
        return code.ordinal();
    }
}
