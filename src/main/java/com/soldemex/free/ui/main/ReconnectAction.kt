/*
 * Suspending wrapper that asks the fragment's presenter to reconnect.
 */
package com.soldemex.free.ui.main

class ReconnectAction(private val fragment: MainFragment) {
    suspend fun run() {
        fragment.vpnPresenter.reconnect()
    }
}
