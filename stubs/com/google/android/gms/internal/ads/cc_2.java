// Stand-in for the Google Mobile Ads SDK's internal cc_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class cc_2 {
    public final String name;
    public Object p;
    public Object r;

    public cc_2(String name) {
        this.name = name;
        this.r = new bc_2();
    }

    @Override
    public String toString() {
        return name;
    }
}
