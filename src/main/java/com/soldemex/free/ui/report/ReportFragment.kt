/*
 * Runs the report screen. When the binding is ready it registers a back-press callback, logs a
 * "Report_show" analytics event, resets the rating bar and connects the toolbar, rating bar and
 * five view-model LiveData streams to their handler objects. onResume shows an ad in the ads
 * container if one is loaded. onNavigateUp reads the SHOW_ADS preference (default true), may show
 * a fullscreen ad for the Report placement, and then finishes the activity.
 */
package com.soldemex.free.ui.report

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adcallback.FullscreenAdCallback
import app.ads.AdsHelper
import app.binding.ReportFragmentBinding
import app.config.AdPlacement
import prefs.PreferencesKeys
import app.location.inject.RatingListener
import app.ui.listener.NavigationClickListener
import app.report.HiltFragmentBase
import app.report.ReportBackCallback
import app.report.ReportDispatcher
import app.report.ReportObserver
import app.ui.mainmenu.DeferredCallback
import com.soldemex.free.ext.showAdsIfLoaded
import com.soldemex.free.store.PreferencesStore
import com.fastvpnfree.proxy.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.module.ads.ext.showFullscreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportFragment : HiltFragmentBase<ReportFragmentBinding>() {
    @Inject
    lateinit var store: PreferencesStore
    val viewModel by viewModels<ReportViewModel>()

    override fun onResume() {
        super.onResume()
        // The binding is nullable here, so the ad container is passed with a safe call.
        showAdsIfLoaded("AD_REPORT", true, binding?.adsLayout, R.layout.layout_ads_medium)
    }

    override fun onBindingReady(binding: ReportFragmentBinding) {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a re-created view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ReportBackCallback(this)
        )
        Firebase.analytics.logEvent("Report_show", null)
        // The rating is reset before the listener is attached on the next lines, so this reset
        // cannot fire the listener.
        binding.ratingBar.rating = 0f
        binding.topActionBar.setNavigationOnClickListener(NavigationClickListener(this))
        binding.ratingBar.setOnRatingBarChangeListener(RatingListener(this))
        // Each ReportObserver gets its own index: 0 for the rated flag, 1 for the server and 2 for
        // the connection time.
        observe(viewModel.ratedLiveData, ReportObserver(binding, DEFAULT_INDEX))
        observe(viewModel.serverLiveData, ReportObserver(binding, 1))
        observe(viewModel.vpnTimeLive, ReportObserver(binding, 2))
        observe(viewModel.downloadSpeed, ReportDispatcher(binding, this))
        observe(viewModel.uploadSpeed, DeferredCallback(binding, this))
    }

    fun onNavigateUp() {
        // The preference read suspends, so it runs in lifecycleScope, which cancels it if the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Show a fullscreen ad before leaving, if ads are enabled
            if (store.getValue(PreferencesKeys.SHOW_ADS, true).first()) {
                // If any step returns null, the safe-call chain skips the ad.
                AdsHelper.readyAds(AdsHelper.findRequests(requireActivity(), arrayOf(AdPlacement.Report)))
                    ?.let { AdsHelper.firstAd(it) }
                    ?.showFullscreen(
                        requireActivity(),
                        requireActivity().lifecycle,
                        object : FullscreenAdCallback {}
                    )
            }
            // This runs in every case, including when SHOW_ADS is false or no ready ad is found.
            requireActivity().finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
