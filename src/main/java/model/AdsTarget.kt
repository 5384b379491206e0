package model

import adsdk.BannerAdView
import android.content.Context
import app.ads.AppOpenAdRenderer
import app.ads.BannerAdRenderer
import app.ads.NativeAdRenderer
import callback.AdCallback
import holders.NativeAdHolder
import renderer.AdRenderer

/** A loaded ad ready to be shown once, with the renderer its format needs. */
class AdsTarget(val item: AdItem) {
    private val renderer: AdRenderer = when (item.ad) {
        is NativeAdHolder -> NativeAdRenderer()
        is BannerAdView -> BannerAdRenderer()
        else -> AppOpenAdRenderer()
    }

    /** Only a native ad goes full screen through the ad dialog; the others show themselves. */
    val config = Config(item.ad is NativeAdHolder)

    private var shown = false

    fun isLoaded(): Boolean = !shown

    fun getAd(): Any? = item.ad

    fun show(context: Context, container: AdContainer?, callback: AdCallback): Boolean =
        renderer.renderItem(item, context, container, callback).also { if (it) shown = true }

    class Config(val enable: Boolean?)
}

typealias AdsLoader = AdsTarget
