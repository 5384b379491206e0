// Stand-in for the Google Mobile Ads SDK's internal mb_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface mb_2 {
    Object d_4(Object input);
}
