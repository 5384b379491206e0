// Stand-in for the Google Mobile Ads SDK's internal z7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class z7_2 {
    public Object r;
}
