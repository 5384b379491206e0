// Stand-in for the Google Mobile Ads network, which can't be had here: it decides whether a load
// request fills and delivers every answer once, on the main thread.
package adsdk

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.d_2

object StandInAdNetwork {
    private val unitIdShape = Regex("ca-app-pub-\\d+/\\d+")
    private val mainHandler = Handler(Looper.getMainLooper())

    /** A unit id of the network's shape fills with a placeholder ad; an empty or unknown id does not. */
    @JvmStatic
    fun fills(unitId: String?): Boolean = unitId != null && unitIdShape.matches(unitId)

    @JvmStatic
    fun noFill(): d_2 = d_2(3, "No fill.", "com.google.android.gms.ads", null, null)

    @JvmStatic
    fun answer(block: Runnable) {
        mainHandler.post(block)
    }
}
