/*
 * Closes the location screen. It reads the exit-ads flag from the fragment's preferences store,
 * which defaults to true. If the flag is set and a ready ad exists for the exit placement, it
 * shows that ad fullscreen and then finishes the host activity. requireActivity throws if the
 * fragment is detached.
 */
package com.soldemex.free.ui.location

import app.ads.listener.AdsListener
import app.ads.util.AdsUtils
import constants.AdPlacements
import prefs.PreferencesKeys
import com.module.ads.bean.AdsRequest
import com.module.ads.ext.showFullscreen
import kotlinx.coroutines.flow.first

class LocationFragmentNavigateUp(private val fragment: LocationFragment) {
    // Shows a fullscreen ad, when enabled, and then closes the activity.
    suspend fun run() {
        val store = fragment.store
        val flow = store.getValue(PreferencesKeys.EXIT_ADS_ENABLED, true)
        // Suspends until the store emits once, then stops collecting.
        val exitAdsEnabled = flow.first()
        if (exitAdsEnabled) {
            val onHandleAds: List<AdsRequest.Handle>? =
                AdsUtils.readyAds(AdsUtils.findRequests(fragment.requireActivity(), arrayOf(AdPlacements.EXIT)))
            if (onHandleAds != null) {
                val ad = AdsUtils.firstAd(onHandleAds)
                if (ad != null) {
                    // Both listener callbacks are empty, so finishing does not wait for the ad to
                    // close.
                    ad.showFullscreen(fragment.requireActivity(), fragment.requireActivity().lifecycle, object : AdsListener {
                        override fun onLoaded(isLoaded: Boolean) {
                        }

                        override fun onClosed() {
                        }
                    })
                }
            }
        }
        // Reached on every path, so the activity closes whether or not an ad was shown.
        fragment.requireActivity().finish()
    }
}
