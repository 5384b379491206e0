package core

import ads.BannerAdLoader
import ads.InterstitialAdLoader
import ads.NativeAdLoader
import android.content.Context
import continuation.Resumable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import loaders.AdFetcher

/** The ad loaders by the source type the config names. */
object LoaderRegistry {
    val loaders: MutableMap<String, Loader> = hashMapOf(
        "banner" to Loader(BannerAdLoader()),
        "interstitial" to Loader(InterstitialAdLoader()),
        "native" to Loader(NativeAdLoader()),
    )

    class Loader(private val fetcher: AdFetcher<*>) {
        /** Starts the load on the main thread, as the ad network needs, and waits for its answer. */
        suspend fun load(context: Context, unitId: String, place: String?): Any? =
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine { continuation ->
                    fetcher.fetch(context, unitId, place, object : Resumable<Any?> {
                        override val context = continuation.context

                        override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
                    })
                }
            }
    }
}
