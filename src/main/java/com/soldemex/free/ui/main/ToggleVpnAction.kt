/*
 * Suspending wrapper that toggles the VPN through the fragment's presenter.
 */
package com.soldemex.free.ui.main

class ToggleVpnAction(private val fragment: MainFragment) {

    suspend fun run() {
        fragment.vpnPresenter.toggleVpn()
    }
}
