/*
 * Changes the view model's mode, waits for that job to finish, then has the presenter reconnect.
 */
package com.soldemex.free.ui.main

import logging.Logger

class ChangeModeAndReconnectAction(
    private val fragment: MainFragment,
    private val mode: Int
) {
    suspend fun run() {
        Logger.log("确认切换协议")
        val viewModel = fragment.vpnViewModel
        viewModel.changeMode(mode).join()
        Logger.log("开始重新连接")
        fragment.vpnPresenter.reconnect()
    }
}
