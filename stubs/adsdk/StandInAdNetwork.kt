// Stand-in for the Google Mobile Ads network, which can't be had here: it decides whether a load
// request fills (any unit id it knows: every non-empty id, unless a test has made it unknown) and
// delivers every answer once, on the main thread.
package adsdk

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.LoadAdError

object StandInAdNetwork {
    private val unknownIds = HashSet<String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** A known unit id fills with a placeholder ad; an empty or unknown id does not. */
    @JvmStatic
    fun fills(unitId: String?): Boolean = !unitId.isNullOrEmpty() && unitId !in unknownIds

    /** For tests: the network no longer knows [unitId]. */
    @JvmStatic
    fun forget(unitId: String) {
        unknownIds.add(unitId)
    }

    @JvmStatic
    fun noFill(): LoadAdError = LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null)

    @JvmStatic
    fun answer(block: Runnable) {
        mainHandler.post(block)
    }
}
