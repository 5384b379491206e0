// Stand-in for the Google Mobile Ads SDK's internal bc_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class bc_2 {
    public Object a;
    public bc_2 b;
}
