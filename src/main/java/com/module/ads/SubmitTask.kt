package com.module.ads

import cache.AdsCache
import com.module.ads.bean.AdsRequest

// Drops the ad cached for this placement and cancels its pending task
private fun cacheNewAd(request: AdsRequest) {
    val placement = request.placement
    // The pending task is cancelled only when an ad was cached for the placement.
    if (AdsCache.cachedAds.containsKey(placement)) {
        AdsCache.cachedAds.remove(placement)
        AdsCache.submitTasks.remove(placement)?.cancel()
    }
}
