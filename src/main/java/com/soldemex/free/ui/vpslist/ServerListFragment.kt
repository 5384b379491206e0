/*
 * Runs the server picker screen. It binds the toolbar, pull-to-refresh, a fast-server entry and a
 * node adapter, then feeds three VpnViewModel streams to their observers. Picking a server stores
 * it in vpsManager.selectedServer and finishes the activity with RESULT_OK; if the VPN is
 * connected, a confirm dialog comes first. Back and up go through onNavigateUp, which may show an
 * exit fullscreen ad before finishing. Refresh fetches the list at once unless the VPN is
 * connected, in which case it asks to disconnect first.
 */
package com.soldemex.free.ui.vpslist

import android.app.Activity
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBinding
import app.binding.ServerListBinding
import app.hilt.HiltFragmentBase
import app.location.inject.Sequence
import app.report.ReportDispatcher
import app.ui.dialog.InfoDialogFragment
import app.ui.mainmenu.ServerItemObserver
import app.vpn.VpnStateManager
import com.app.repository.manager.VpsManager
import config.AdsPlacement
import prefs.PreferencesKeys
import com.soldemex.free.store.PreferencesStore
import listitem.ServerItemDecoration
import node.ServerNode
import com.soldemex.free.ui.vpslist.adapter.ServerNodeAdapter
import com.soldemex.free.vpn.VpnPresenter
import com.soldemex.free.vpn.VpnViewModel
import com.fastvpnfree.proxy.R
import callback.AdListener
import com.module.ads.ext.showFullscreen
import ads.AdsHelper
import com.module.vpncore.base.VPN
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServerListFragment : HiltFragmentBase<ServerListBinding>() {
    @Inject
    lateinit var vpnPresenter: VpnPresenter

    @Inject
    lateinit var vpsManager: VpsManager

    @Inject
    lateinit var store: PreferencesStore

    /**
     * Scoped to the host activity, so this fragment shares the same VpnViewModel instance as the
     * activity and any other fragment in it.
     */
    private val vpnViewModel by activityViewModels<VpnViewModel>()

    override fun bindView(viewBinding: ViewBinding) {
        viewBinding as ServerListBinding
        // Tied to viewLifecycleOwner, so the callback is removed with the view. System back takes
        // the same ad-showing path as the toolbar's navigation icon.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { onNavigateUp(true) }
        viewBinding.toolbar.setNavigationOnClickListener {
            onNavigateUp(true)
        }
        viewBinding.toolbar.setOnMenuItemClickListener {
            onRefresh()
            true
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        viewBinding.fastServer.foldIcon.isVisible = false
        viewBinding.fastServer.root.setBackgroundResource(R.drawable.shape_bg_fast_server)
        // The fast server entry selects no specific server
        viewBinding.fastServer.root.setOnClickListener {
            onServerSelected(null, null)
        }
        val adapter = ServerNodeAdapter()
        // The adapter hands over an optional callback along with the node. checkout invokes that
        // callback before the selection is stored.
        adapter.clickHandler = { callback, node ->
            onServerSelected(callback, node)
        }
        viewBinding.serverList.adapter = adapter
        viewBinding.serverList.addItemDecoration(
            ServerItemDecoration(requireContext())
        )
        viewBinding.serverList.itemAnimator = DefaultItemAnimator().apply {
            this.supportsChangeAnimations = true
        }
        observe(vpnViewModel.uiState, Sequence(viewBinding))
        observe(vpnViewModel.currentServer, ServerItemObserver(viewBinding, this))
        observe(vpnViewModel.servers, ReportDispatcher(this, adapter))
    }

    fun onServerSelected(callback: (() -> Unit)?, node: ServerNode?) {
        // The order is callback, then selection, then result and finish. For the fast-server entry
        // node is null, so null is written to selectedServer.
        fun checkout() {
            callback?.invoke()
            vpsManager.selectedServer.value = node?.server
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        // While connected, checkout runs only from the dialog's onConfirm. In every other state it
        // runs at once.
        if (VpnStateManager.Holder.INSTANCE.state == VPN.VPNState.CONNECTED) {
            val dialog = InfoDialogFragment().apply {
                title = this@ServerListFragment.getString(R.string.disconnect_vpn_to_reconnect)
                message = this@ServerListFragment.getString(R.string.disconnect)
                buttonText = this@ServerListFragment.getString(R.string.cancel)
                onConfirm = { checkout() }
            }
            dialog.show(parentFragmentManager, "CheckoutServer")
        } else {
            checkout()
        }
    }

    fun onNavigateUp(needShowAd: Boolean) {
        lifecycleScope.launch {
            // With needShowAd false the preference read is skipped and the activity finishes
            // immediately.
            if (!needShowAd) {
                requireActivity().finish()
                return@launch
            }
            // first() reads one current value of the flow. The default of true means a missing key
            // still leads to an ad.
            if (store.getValue(PreferencesKeys.SHOW_AD, true).first()) {
                val req = AdsHelper.readyAds(
                    AdsHelper.findRequests(
                        requireActivity(),
                        arrayOf(AdsPlacement.EXIT)
                    )
                )
                req?.let {
                    // If no ready request or no ad comes back, nothing is shown and control falls
                    // through to finish.
                    val ad = AdsHelper.firstAd(req) ?: return@let
                    ad.showFullscreen(
                        requireActivity(),
                        requireActivity().lifecycle,
                        object : AdListener {
                            // Both listener callbacks are empty, so closing or rewarding the ad
                            // triggers nothing here.
                            override fun onAdClosed() {}

                            override fun onAdRewarded(isRewarded: Boolean) { }
                        }
                    )
                }
            }
            // Reached after the ad branch whatever its outcome, so the screen always closes.
            requireActivity().finish()
        }
    }

    fun onRefresh() {
        if (VpnStateManager.Holder.INSTANCE.state != VPN.VPNState.CONNECTED) {
            vpnViewModel.fetchVpsList(true)
            return
        }
        (binding as ServerListBinding?)?.refreshLayout?.isRefreshing = false
        val dialog = InfoDialogFragment()
        dialog.setup {
            it.title = getString(R.string.do_you_want_to_disconnect)
            it.message = getString(R.string.reconnect)
            it.buttonText = getString(R.string.cancel)
            it.onConfirm = {
                lifecycleScope.launch {
                    // Runs in lifecycleScope. The list is refetched 800 ms after disconnect()
                    // returns.
                    vpnPresenter.vpnController.disconnect()
                    delay(800L)
                    vpnViewModel.fetchVpsList(true)
                }
            }
        }
        dialog.show(parentFragmentManager, "Disconnect")
    }

    override fun onDestroy() {
        super.onDestroy()
        // As on the home screen: the presenter's limit counter ends with the screen.
        vpnPresenter.scope.cancel()
    }
}
