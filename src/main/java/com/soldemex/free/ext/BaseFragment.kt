/*
 * Clears the ad container, then shows an ad for the given place unless today's click count has
 * reached the stored limit. The limit check and the click counting come from the DataStore
 * extensions. When the shown ad is clicked, the click is recorded and the same function runs again
 * on the same container, if the fragment still has a view.
 */
package com.soldemex.free.ext

import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import adview.AdViewConfig

import app.AppScope

import base.BaseFragment

import callback.AdCallback

import com.soldemex.free.store.PreferencesStore
import com.module.ads.AdsRequestManager

import kotlinx.coroutines.launch

fun <T : ViewBinding> BaseFragment<T>.showAdsIfLoaded(
    place: String,
    clickRemove: Boolean,
    group: ViewGroup?,
    adLayout: Int
) {

    // Clearing first keeps a re-run after a click from stacking a second ad in the same container.
    // A null group skips this step.
    group?.removeAllViews()

    viewLifecycleOwner.lifecycleScope.launch {
        val preferencesStore = PreferencesStore(requireContext())
        // Once today's clicks reach the limit, nothing is requested and the container stays empty.
        val nearClickLimitEvent = isNavLimit(preferencesStore)
        if (nearClickLimitEvent) {
            return@launch
        }

        val activity = requireActivity()

        val request = AdsRequestManager.submit(activity, place)

        // If no target is returned for this place, nothing is shown.
        val target = request.request().target ?: return@launch

        target.show(
            requireActivity(),
            AdViewConfig(parent = group, adLayout = adLayout),
            object : AdCallback {
                override fun onAdClicked() {
                    // Count the click, then load the ad into the same container again
                    AppScope.scope.launch {
                        // The click is stored before the reload, so the reload's own isNavLimit
                        // check already sees the new count.
                        preferencesStore.addOnceNavClick()
                        // Without a view (destroyed meanwhile) there is no container to reload.
                        (viewLifecycleOwnerLiveData.value ?: return@launch).lifecycleScope.launch {
                            showAdsIfLoaded(place, clickRemove, group, adLayout)
                        }.join()
                    }
                }
            })
    }
}
