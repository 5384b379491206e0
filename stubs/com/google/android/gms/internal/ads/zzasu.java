// Stand-in for the Google Mobile Ads SDK's internal zzasu, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzasu {
    public android.content.Context a;
}
