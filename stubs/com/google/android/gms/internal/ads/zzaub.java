// Stand-in for the Google Mobile Ads SDK's internal zzaub, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzaub {
}
