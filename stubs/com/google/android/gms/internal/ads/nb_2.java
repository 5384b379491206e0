// Stand-in for the Google Mobile Ads SDK's internal nb_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface nb_2 {
    void b(boolean hasAd);
}
