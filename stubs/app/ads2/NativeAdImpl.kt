// Stand-in for the Google Mobile Ads native ad implementation (see adsdk.StandInAdNetwork): its
// assets come from the delegate, and a click is reported to the listener of the load.
package app.ads2

import adsdk.AdEventCallback
import android.graphics.drawable.Drawable
import android.os.RemoteException
import nativeads.LoadedNativeAd

class NativeAdImpl(
    @JvmField val delegate: Delegate,
    @JvmField val icon: NativeIcon?,
    private val listener: AdEventCallback?
) : LoadedNativeAd() {

    fun performClick() {
        listener?.onAdAction()
    }

    interface Delegate {
        @Throws(RemoteException::class)
        fun getHeadline(): String?

        @Throws(RemoteException::class)
        fun getBody(): String?

        @Throws(RemoteException::class)
        fun getCallToAction(): String?

        @Throws(RemoteException::class)
        fun getMediaContent(): Any?
    }
}

class NativeIcon(@JvmField val drawable: Drawable?)

class MediaContentImpl(@JvmField val content: Any)
