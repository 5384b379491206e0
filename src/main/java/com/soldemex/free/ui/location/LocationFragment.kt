/*
 * Shows the location screen. Once the view binding exists, it registers back-press, toolbar
 * navigation and menu handlers and shows the default time zone's long name. It then subscribes two
 * observers to the view model's state and location LiveData, and loads a map page in a WebView
 * with JavaScript enabled. Each resume passes the ads container and a medium ad layout to
 * showAdsIfLoaded under the "AD_REPORT" key.
 */
package com.soldemex.free.ui.location

import androidx.fragment.app.viewModels
import com.soldemex.free.ext.showAdsIfLoaded
import com.soldemex.free.store.PreferencesStore
import com.fastvpnfree.proxy.R
import app.binding.LocationFragmentBinding
import app.location.inject.HiltLocationFragment
import app.location.inject.LocationBackPressedCallback
import app.location.inject.LocationObserver
import app.location.inject.Sequence
import app.location.inject.LocationWebViewClient
import app.ui.listener.NavigationClickListener
import java.util.TimeZone
import javax.inject.Inject

class LocationFragment : HiltLocationFragment<LocationFragmentBinding>() {

    @Inject
    lateinit var store: PreferencesStore

    /**
     * Scoped to this fragment; its init already starts the fetch, and LiveData hands each new
     * observer the latest value it holds.
     */
    val viewModel: LocationViewModel by viewModels()

    private val mapsUrl: String =
        "https://www.google.com/maps/@?api=1&map_action=map"

    override fun onResume() {
        super.onResume()
        // binding can be null here, and then null is passed as the container.
        showAdsIfLoaded(
            "AD_REPORT",
            true,
            binding?.adsLayout,
            R.layout.layout_ads_medium
        )
    }


    override fun onBindingCreated(binding: LocationFragmentBinding) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed rather
        // than the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LocationBackPressedCallback(this@LocationFragment))

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this@LocationFragment))

        binding.toolbar.setOnMenuItemClickListener(Sequence(this@LocationFragment))

        // false selects the standard-time name, even while daylight saving time is in effect.
        binding.locationDetail.timezone.text =
            TimeZone.getDefault().getDisplayName(false, TimeZone.LONG)

        // Both observers share the same binding, and only the second argument differs between
        // them.
        observe(viewModel.uiState, LocationObserver(binding, 0))
        observe(viewModel.locationLiveData, LocationObserver(binding, 1))

        binding.locationView.webView.settings.javaScriptEnabled = true
        binding.locationView.webView.webViewClient = LocationWebViewClient()
        binding.locationView.webView.loadUrl(mapsUrl)
    }
}
