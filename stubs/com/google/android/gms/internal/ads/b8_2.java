// Stand-in for the Google Mobile Ads SDK's internal b8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class b8_2 implements app.ads2.SessionProvider {
    public final Object owner;

    public b8_2(n7_2 owner) {
        this.owner = owner;
    }

    public b8_2(t5_2 owner) {
        this.owner = owner;
    }
}
