// Stand-in for the Google Mobile Ads SDK's internal zzero, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzero {
    public static final zzero o = new zzero();
}
