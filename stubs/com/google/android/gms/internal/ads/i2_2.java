// Stand-in for the Google Mobile Ads SDK's internal i2_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public abstract class i2_2 {
    public abstract void t0(c2_2 ad, String assetName);
}
