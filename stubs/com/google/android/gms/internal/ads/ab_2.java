// Stand-in for the Google Mobile Ads SDK's internal ab_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class ab_2 {
    public ua_2.Listener r;
}
