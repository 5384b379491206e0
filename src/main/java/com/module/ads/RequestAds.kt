package com.module.ads

import com.module.ads.bean.AdsRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/**
 * Multiple Ads providers request ads concurrently
 *
 * As long as there is one ads provider request succeeded,
 * returns the succeeded ads provider request
 */
internal suspend fun List<AdsRequest>.request(): AdsRequest.Handle = coroutineScope {
    // An empty list would make first wait on nothing, so it fails early.
    if (isEmpty()) throw RuntimeException("List<AdsRequest> is empty")
    val requestFlows = map { request ->
        flow {
            val ads = request.request()
            emit(ads)
        }
    }
    // Takes the first handle with a loaded ad; first cancels the other requests, and throws if
    // none qualify.
    val ads = requestFlows.merge().first {
        it.request.adsTarget.getCompleted()?.isLoaded() == true
                && it.request.adsTarget.getCompleted()?.getAd() != null
    }
    ads
}
