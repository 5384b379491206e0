// Stand-in for the Google Mobile Ads SDK's internal t9_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class t9_2 {
}
