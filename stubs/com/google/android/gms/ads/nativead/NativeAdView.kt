// Stand-in for the Google Mobile Ads NativeAdView and MediaView: a tap on a registered asset view
// is reported as a click on the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ads2.MediaContentImpl
import app.ads2.NativeAdImpl
import nativesdk.NativeAdBase

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val assetViews = ArrayList<View>()

    /**
     * Unlike the SDK, a second view for one asset doesn't replace the first.
     */
    fun setIconView(view: View) {
        assetViews.add(view)
    }

    fun setHeadlineView(view: View) {
        assetViews.add(view)
    }

    fun setBodyView(view: View) {
        assetViews.add(view)
    }

    fun setCallToActionView(view: View) {
        assetViews.add(view)
    }

    fun setMediaView(view: MediaView) {
        assetViews.add(view)
    }

    fun setNativeAd(ad: NativeAdBase) {
        for (view in assetViews) {
            view.setOnClickListener { (ad as? NativeAdImpl)?.performClick() }
        }
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var content: MediaContentImpl? = null

    /**
     * Stored only; the SDK's MediaView displays it.
     */
    fun setMediaContent(content: MediaContentImpl) {
        this.content = content
    }
}
