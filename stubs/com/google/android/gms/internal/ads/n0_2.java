// Stand-in for the Google Mobile Ads SDK's internal n0_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class n0_2 {
}
