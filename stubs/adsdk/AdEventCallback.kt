// Stand-in for the Google Mobile Ads AdListener (see StandInAdNetwork).
package adsdk

import com.google.android.gms.ads.LoadAdError

abstract class AdEventCallback {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}

    /** A click on the ad. */
    open fun onAdAction() {}
}

/** The same listener as the renderers subclass it: a click arrives as onAdEvent. */
abstract class AdEventListener : AdEventCallback() {
    open fun onAdEvent() {}

    override fun onAdAction() = onAdEvent()
}
