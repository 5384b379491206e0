// Stand-in for the Google Mobile Ads SDK's internal u3_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class u3_2 {
    public Iterable<t3_2> a;
}
