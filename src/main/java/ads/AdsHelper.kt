package ads

import android.app.Activity
import com.module.ads.AdsRequestManager
import com.module.ads.bean.AdsRequest
import model.AdsTarget

/** Picks a ready ad: the places' requests, those already loaded, the best of them. */
object AdsHelper {
    /** The cached requests of [places]; a place with none starts loading now, for next time. */
    fun findRequests(activity: Activity, places: Array<String>): List<AdsRequest> =
        places.map { AdsRequestManager.submit(activity, it) }

    /** Handles of the requests whose ad has loaded and is not shown yet, or null when there is none. */
    fun readyAds(requests: List<AdsRequest>): List<AdsRequest.Handle>? =
        requests.filter { it.adsTarget.isCompleted && it.adsTarget.getCompleted()?.isLoaded() == true }
            .map { it.Handle() }
            .ifEmpty { null }

    /** The ad of the highest price, taken out of the cache. */
    fun firstAd(handles: List<AdsRequest.Handle>): AdsTarget? = handles.maxByOrNull { it.getPrice() }?.target
}
