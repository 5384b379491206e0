/*
 * Fills an InfoDialogFragment with reconnect title, message and cancel label, and makes its
 * confirm callback launch a mode change followed by a reconnect in AppScope.
 */
package com.soldemex.free.ui.main

import com.fastvpnfree.proxy.R
import app.AppScope
import app.ui.dialog.InfoDialogFragment
import kotlinx.coroutines.launch

class ConnectModeDialogConfig(
    private val fragment: MainFragment,
    private val mode: Int
) : (InfoDialogFragment) -> Unit {

    override fun invoke(dialog: InfoDialogFragment) {
        dialog.title = fragment.getString(R.string.disconnect_vpn_to_reconnect)
        dialog.message = fragment.getString(R.string.reconnect)
        dialog.buttonText = fragment.getString(R.string.cancel)
        dialog.onConfirm = {
            AppScope.launch {
                ChangeModeAndReconnectAction(fragment, mode).run()
            }
        }

    }
}
