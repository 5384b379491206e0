package com.module.ads

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.module.ads.bean.AdsRequest
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

// Reports a cached ad that is still the one cached for its place after 12 hours
internal suspend fun cacheAd(place: String, adsRequest: AdsRequest) {
    // Twelve hours is 43,200,000 ms.
    delay(TimeUnit.HOURS.toMillis(12L))
    val existAdRequest = AdsRequestManager.cache[place]
    // Equality means no newer request replaced this one; the entry is only reported, not removed.
    if (existAdRequest == adsRequest) {
        Firebase.analytics.logEvent("AD_EXPIRED_REMOVE") {
            param("place", adsRequest.placement)
        }
    }
}
