// Stand-in for the Google Mobile Ads SDK's internal cd_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class cd_2 {
    public static void r(cd_2 owner, zzeci event) {
    }
}
