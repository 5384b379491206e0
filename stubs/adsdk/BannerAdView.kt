// Stand-in for the Google Mobile Ads AdView, AdSize and AdRequest (see StandInAdNetwork): a filled
// banner shows the unit id as its placeholder content.
package adsdk

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView

open class BannerAdView(context: Context) : FrameLayout(context) {
    private var listener: AdEventCallback? = null
    private var adSize: BannerSize? = null
    private var adUnitId: String? = null

    fun setAdListener(listener: AdEventCallback?) {
        this.listener = listener
    }

    fun setAdSize(size: BannerSize) {
        adSize = size
    }

    fun setAdUnitId(unitId: String) {
        adUnitId = unitId
    }

    /**
     * The request is ignored here: a missing unit id reports no fill and a missing size still
     * fills, where AdView throws IllegalStateException for either.
     */
    fun loadAd(request: LoadRequest) {
        val unitId = adUnitId
        StandInAdNetwork.answer {
            if (!StandInAdNetwork.fills(unitId)) {
                listener?.onAdFailedToLoad(StandInAdNetwork.noFill())
                return@answer
            }
            val height = adSize?.height?.takeIf { it > 0 }
            removeAllViews()
            addView(TextView(context).apply { text = unitId },
                LayoutParams(MATCH_PARENT, height?.let { (it * resources.displayMetrics.density).toInt() } ?: MATCH_PARENT))
            setOnClickListener { listener?.onAdAction() }
            listener?.onAdLoaded()
        }
    }
}

class BannerView(context: Context) : BannerAdView(context)

class BannerSize(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var adjusted = false

    companion object {
        @JvmField
        val PRIMARY = BannerSize(320, 50)

        @JvmField
        val FALLBACK = BannerSize(0, 0)
    }
}

class LoadRequest(builder: Builder) {
    class Builder
}
