// Stand-in for the Google Mobile Ads FullScreenContentCallback (see StandInAdNetwork).
package adsdk

import com.google.android.gms.ads.AdError

abstract class FullScreenContentListener {
    /** The ad was shown and dismissed. */
    open fun onCompleted() {}

    open fun onFailed(error: AdError) {}
}
