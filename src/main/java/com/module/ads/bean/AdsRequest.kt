/*
 * Starts loading an ad waterfall for a placement as soon as it is built. After that load finishes,
 * it returns a Handle that exposes the target and price.
 */
package com.module.ads.bean

import android.content.Context
import com.module.ads.util.loadAdsWaterfall
import app.AppScope
import kotlinx.coroutines.async
import model.AdsTarget

class AdsRequest(
    val context: Context,
    val placement: String, val
callback: (AdsRequest) -> Unit
) {
    var adsTarget = AppScope.async {
        loadAdsWaterfall(placement, context)?.let {
            AdsTarget(it)
        }
    }

    suspend fun request(): Handle {
        adsTarget.await()
        return Handle()
    }

    inner class Handle {
        val request: AdsRequest
            get() = this@AdsRequest

        val target: AdsTarget? get() {
            callback.invoke(this@AdsRequest)
            // Handles come from request() only after the await, so the deferred is complete here;
            // getCompleted throws if it is not.
            val value = adsTarget.getCompleted()
            return value
        }

        fun getPrice(): Int {
            return if (adsTarget.isCompleted) {
                adsTarget.getCompleted()?.item?.price ?: 0
            } else {
                0
            }
        }
    }
}
