package ads

import android.app.Activity
import com.module.ads.AdsRequestManager
import com.module.ads.bean.AdsRequest
import com.module.ads.request

object AdsManager {
    /** Starts loading the ad of [place] ahead of the screen that shows it. */
    fun create(activity: Activity, place: String): AdsRequest = AdsRequestManager.submit(activity, place)

    /** The first of [places] whose ad loads, or null when none fills. */
    suspend fun request(activity: Activity, places: List<String>): AdsRequest.Handle? {
        if (places.isEmpty()) return null
        return try {
            places.map { AdsRequestManager.submit(activity, it) }.request()
        } catch (e: NoSuchElementException) {
            null
        }
    }
}
