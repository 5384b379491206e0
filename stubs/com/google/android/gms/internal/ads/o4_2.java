// Stand-in for the Google Mobile Ads SDK's internal o4_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class o4_2 {
    public Object o;
}
