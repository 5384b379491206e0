package com.module.ads

import ads.AdsScope
import android.content.Context
import com.module.ads.bean.AdsRequest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One request per place, kept until its ad is taken or expires, and the job that keeps it. */
object AdsRequestManager {
    val cache: MutableMap<String, AdsRequest> = ConcurrentHashMap()
    val cacheJobs: MutableMap<String, Job> = ConcurrentHashMap()

    /** The request's ad was taken (or expired): drop it and request the place again. */
    fun submitTask(request: AdsRequest) {
        dropCachedAd(request)
        submit(request.context, request.placement)
    }

    /** The cached request of [place], or a new one that starts loading now. */
    fun submit(context: Context, place: String): AdsRequest =
        cache[place] ?: AdsRequest(context, place, ::submitTask).also { request ->
            cache[place] = request
            cacheJobs[place] = AdsScope.launch {
                request.request()
                cacheAd(place, request)
                submitTask(request)
            }
        }
}
