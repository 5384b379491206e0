// Stand-in for the Google Mobile Ads SDK's internal oi, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class oi {
    public boolean q;
    public Object p = new nj();

    public void i() {
    }

    public Object l() {
        return p;
    }
}
