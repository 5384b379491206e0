// Stand-in for the Google Mobile Ads SDK's internal zzewq, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public enum zzewq {
    TYPE_CREATIVE
}
