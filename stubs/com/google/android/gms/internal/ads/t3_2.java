// Stand-in for the Google Mobile Ads SDK's internal t3_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class t3_2 {
    public String g;
    public Iterable<String> a;
}
