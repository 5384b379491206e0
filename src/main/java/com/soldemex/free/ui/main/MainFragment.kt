/*
 * Hosts the home screen. It wires the toolbar, slide menu, country row, VPN button and
 * connect-mode control to handler objects that receive this fragment, and renders view-model state
 * through observers. VPN work goes through vpnPresenter, whose scope this fragment cancels in
 * onDestroy. Ads show on resume and before the report screen opens, and a connection still
 * starting is dropped when the fragment pauses.
 */
package com.soldemex.free.ui.main

import ads.AdsHelper
import adsapi.AdsCallback
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.binding.MainFragmentBinding
import com.soldemex.free.ext.showAdsIfLoaded
import com.soldemex.free.ui.location.LocationActivity
import com.soldemex.free.ui.report.ReportActivity
import com.soldemex.free.vpn.VpnPresenter
import com.soldemex.free.vpn.VpnViewModel
import com.fastvpnfree.proxy.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.module.ads.ext.showFullscreen
import com.module.vpncore.base.VPN
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import app.ui.mainmenu.BaseHiltFragment
import app.ui.mainmenu.CountryModeObserver
import app.ui.mainmenu.DebouncedClickListener
import app.ui.mainmenu.HomeClickListener
import app.ui.mainmenu.MainBackPressedCallback
import app.ui.mainmenu.MainEventHandler
import app.ui.mainmenu.MainMenuAdapter
import app.ui.mainmenu.MainSlideMenuItem
import app.ui.mainmenu.MenuItemClickHandler
import app.ui.mainmenu.DeferredCallback
import app.ui.mainmenu.VpnButtonClickListener

class MainFragment : BaseHiltFragment<MainFragmentBinding>() {

    /**
     * Must be assigned before initLayout runs, because initLayout, onPause and onDestroy all read
     * it without a check.
     */
    lateinit var vpnPresenter: VpnPresenter
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    val vpnViewModel: VpnViewModel by activityViewModels()

    @JvmField
    var vpnState: VPN.VPNState? = null
    @JvmField
    var reportPending: Boolean = false

    /**
     * Registered during construction because the Activity Result API requires registration before
     * the fragment starts. MainEventHandler with code 1 receives the result.
     */
    val reportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainEventHandler(this, 1))

    override fun initLayout(binding: ViewBinding) {
        binding as MainFragmentBinding
        Firebase.analytics.logEvent("Home_show", null)

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            MainBackPressedCallback(binding, this)
        )
        observe(vpnPresenter.vpnStateEvent, MainEventHandler(this, 0))

        // The first value is the item id passed to MenuItemClickHandler. Ids 2 and 4 do not appear
        // in this list.
        val slideList = mutableListOf(
            MainSlideMenuItem(
                0,
                R.drawable.ic_i_share,
                R.string.share,
            ),
            MainSlideMenuItem(
                1,
                R.drawable.ic_i_contact,
                R.string.contact_us,
            ),
            MainSlideMenuItem(
                3,
                R.drawable.ic_i_privacy,
                R.string.privacy_policy,
            ),

            MainSlideMenuItem(
                5,
                R.drawable.ic_i_location,
                R.string.ip_location,
            ),
            MainSlideMenuItem(
                6,
                R.drawable.ic_i_about,
                R.string.about_us,
            )
        )

        binding.slideLayout.apply {
            slideMenu.adapter = MainMenuAdapter(slideList)
                .apply {
                    onMyItemClickListener = MenuItemClickHandler(this, this@MainFragment)
                }
            closeSlide.setOnClickListener(HomeClickListener(this@MainFragment, 1))
        }

        binding.mainLayout.apply {
            toolbar.setNavigationOnClickListener(HomeClickListener(this@MainFragment, 0))
            toolbar.setOnMenuItemClickListener(
                MainEventHandler(this@MainFragment, 2)
            )

            // This shared cell lets the listener keep its last click time between calls. -1 means
            // no click yet, and 2000L is passed as its interval.
            val lastCountryClickTime = Ref.LongRef()
            lastCountryClickTime.element = -1L
            currentCountry.root.setOnClickListener(
                DebouncedClickListener(lastCountryClickTime, 2000L, this@MainFragment)
            )
            // Same pattern as the country row, but with its own cell and a 1000L interval.
            val lastVpnBtnClickTime = Ref.LongRef()
            lastVpnBtnClickTime.element = -1L
            vpnButton.setOnClickListener(
                VpnButtonClickListener(lastVpnBtnClickTime, 1000L, this@MainFragment)
            )


            connectMode.onConnectModeClickListener =
                MainEventHandler(this@MainFragment, 3)

            observe(
                vpnViewModel.vpsStatus,
                CountryModeObserver(this, 0)
            )

            observe(
                vpnViewModel.vpnState,
                DeferredCallback(this, this@MainFragment)
            )

            observe(
                vpnViewModel.connectMode,
                CountryModeObserver(this, 1)
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // binding may be null at this point, so the ads container is reached through safe calls.
        showAdsIfLoaded(
            "AD_HOME",
            true,
            (binding as MainFragmentBinding?)?.mainLayout?.adsLayout,
            R.layout.layout_ads_small
        )
    }

    override fun onPause() {
        super.onPause()
        // Reads the presenter's static publicState rather than vpnViewModel.vpnState. A connection
        // still starting is dropped whenever this screen pauses.
        if (VpnPresenter.publicState.value == VPN.VPNState.CONNECTING) {
            vpnPresenter.vpnController.disconnect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines launched in that scope after this call will not run, so the presenter is
        // finished for this fragment.
        vpnPresenter.scope.cancel()
    }

    /**
     * While the view model reports CONNECTING, this shows a short toast and returns true so
     * callers return early. Otherwise it returns false and does nothing else.
     */
    fun blockIfConnecting(): Boolean {
        return if (vpnViewModel.vpnState.value == VPN.VPNState.CONNECTING) {
            Toast.makeText(requireContext(), R.string.vpn_connecting_no_allow_msg, Toast.LENGTH_SHORT).show()
            true
        } else false
    }

    fun openLocationScreen() {
        if (blockIfConnecting()) return
        startActivity(Intent(requireActivity(), LocationActivity::class.java))
    }

    fun showReportOrAd() {

        // If readyAds or firstAd yields null, or showFullscreen returns false, the expression ends
        // in false and the report screen opens at once. If an ad is shown, ReportActivity opens
        // from onAdClosed instead, whatever loaded is.
        val shown = AdsHelper.readyAds(AdsHelper.findRequests(requireActivity(), arrayOf("AD_CONNECT", "AD_START")))
            ?.let { AdsHelper.firstAd(it) }
            ?.showFullscreen(
                requireActivity(),
                viewLifecycleOwner.lifecycle,
                object : AdsCallback {
                    override fun onAdClosed(loaded: Boolean) {
                        startActivity(Intent(requireContext(), ReportActivity::class.java))
                    }

                })
            ?: false
        if (!shown)
            startActivity(Intent(requireContext(), ReportActivity::class.java))
    }

    companion object {
        const val defaultCode = 0
    }
}
