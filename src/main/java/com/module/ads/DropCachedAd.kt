package com.module.ads

import com.module.ads.bean.AdsRequest

// Drops the ad cached for this placement and cancels its pending task
internal fun dropCachedAd(request: AdsRequest) {
    val placement = request.placement
    // The pending task is cancelled only when an ad was cached for the placement.
    if (AdsRequestManager.cache.containsKey(placement)) {
        AdsRequestManager.cache.remove(placement)
        AdsRequestManager.cacheJobs.remove(placement)?.cancel()
    }
}
