// Stand-in for the Google Mobile Ads SDK's internal zzecv, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzecv<E> extends zzecl<E> {
    public final int r;

    public zzecv(java.util.Collection<? extends E> items) {
        super(items);
        this.r = items.size();
    }
}
