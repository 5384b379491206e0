// Stand-in for the Google Mobile Ads InterstitialAd and its load callback (see
// adsdk.StandInAdNetwork).
package interstitial

import adsdk.LoadRequest
import adsdk.StandInAdNetwork
import android.content.Context
import com.google.android.gms.ads.LoadAdError

class FullScreenAd private constructor(unitId: String) : fullscreen.FullScreenAd(unitId) {
    companion object {
        @JvmStatic
        fun load(context: Context, unitId: String, request: LoadRequest, callback: FullScreenAdLoadCallback) {
            // context and request go unused, and the answer comes from StandInAdNetwork where the
            // SDK would request an ad from the network.
            StandInAdNetwork.answer {
                if (StandInAdNetwork.fills(unitId)) callback.onLoaded(FullScreenAd(unitId))
                else callback.onLoadFailed(StandInAdNetwork.noFill())
            }
        }
    }
}

abstract class FullScreenAdLoadCallback {
    open fun onLoaded(ad: Any) {}

    open fun onLoadFailed(error: LoadAdError) {}
}
