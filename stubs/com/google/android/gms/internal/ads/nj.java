// Stand-in for the Google Mobile Ads SDK's internal nj, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class nj {
    public static oi v() {
        return new oi();
    }

    public static void z(nj creative, zzero bytes) {
    }

    public static void y(nj creative) {
    }

    public static void x(nj creative, zzewq type) {
    }
}
