/*
 * Awaits the view model's mode change, then reconnects through the presenter, without logging.
 */
package com.soldemex.free.ui.main

class ModeChangeAction(
    private val fragment: MainFragment,
    private val mode: Int
) {
    suspend fun run() {
        val viewModel = fragment.vpnViewModel
        viewModel.changeMode(mode).join()
        fragment.vpnPresenter.reconnect()
    }
}
