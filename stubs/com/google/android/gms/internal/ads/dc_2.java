// Stand-in for the Google Mobile Ads SDK's internal dc_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class dc_2 {
    public static void c(Object result, String name) {
    }
}
