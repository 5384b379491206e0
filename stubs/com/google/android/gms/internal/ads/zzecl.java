// Stand-in for the Google Mobile Ads SDK's internal zzecl, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzecl<E> extends java.util.ArrayList<E> {
    public zzecl(java.util.Collection<? extends E> items) {
        super(items);
    }

    public static <E> zzecl<E> s(java.util.Collection<? extends E> items) {
        return new zzecv<>(items);
    }
}
