// Stand-in for the Google Mobile Ads NativeAd and its OnNativeAdLoadedListener.
package nativeads

import nativesdk.NativeAdBase

abstract class LoadedNativeAd : NativeAdBase() {
    fun interface OnLoadedListener {
        fun onLoaded(ad: LoadedNativeAd)
    }
}
