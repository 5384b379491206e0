// Stand-in for the Google Mobile Ads AdLoader client plumbing (the builder call, its listener
// adapters, the request and its conversion): a native load fills with a placeholder ad whose
// headline and body name the unit (see adsdk.StandInAdNetwork).
package adclient

import adsdk.AdEventCallback
import adsdk.StandInAdNetwork
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads2.NativeAdImpl
import com.google.android.gms.internal.ads.n_2
import com.google.android.gms.internal.ads.w3_2
import nativeads.LoadedNativeAd

object UiThreadUtil {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
}

class StubFactory

object ClientRegistry {
    @JvmField
    val factory = StubFactory()
}

class NativeLoadedAdapter(@JvmField val listener: LoadedNativeAd.OnLoadedListener)

class ListenerAdapter(@JvmField val callback: AdEventCallback)

class RequestBuilder {
    @JvmField
    val deviceIds = ArrayList<String>()
}

class NativeRequest(builder: RequestBuilder) {
    val deviceIds: List<String> = ArrayList(builder.deviceIds)
}

object RequestConverter {
    fun convert(context: Context, request: NativeRequest): NativeRequest = request
}

/** The service a built loader sends its request to. */
interface LoadService {
    @Throws(android.os.RemoteException::class)
    fun X(request: NativeRequest)
}

class NativeLoaderCall(factory: StubFactory, context: Context, private val unitId: String, options: w3_2) {
    fun create(context: Context, flag: Boolean): Any = Builder(unitId)

    private class Builder(private val unitId: String) : n_2, LoadService {
        private var loaded: NativeLoadedAdapter? = null
        private var events: ListenerAdapter? = null

        override fun Q2(adapter: NativeLoadedAdapter) {
            loaded = adapter
        }

        override fun E1(adapter: ListenerAdapter) {
            events = adapter
        }

        override fun b(): LoadService = this

        override fun X(request: NativeRequest) {
            val listener = events?.callback
            StandInAdNetwork.answer {
                if (!StandInAdNetwork.fills(unitId)) {
                    listener?.onAdFailedToLoad(StandInAdNetwork.noFill())
                    return@answer
                }
                val ad = NativeAdImpl(Placeholder(unitId), null, listener)
                loaded?.listener?.onLoaded(ad)
                listener?.onAdLoaded()
            }
        }
    }

    private class Placeholder(private val unitId: String) : NativeAdImpl.Delegate {
        override fun getHeadline() = unitId
        override fun getBody() = "Placeholder ad of $unitId"
        override fun getCallToAction() = "Open"
        override fun getMediaContent(): Any? = null
    }
}
