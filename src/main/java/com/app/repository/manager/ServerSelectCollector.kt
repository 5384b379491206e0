/*
 * Maps changes of the selected server onto the shared server state. A selection always wins, and
 * clearing it falls back to the known fast server, or to the initial None state when there is no
 * fast server yet.
 */
package com.app.repository.manager

import com.app.repository.bean.ServerType
import com.app.repository.model.Server
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import state.ServerState

internal class ServerSelectCollector(
    private val manager: VpsManager,
    private val state: MutableStateFlow<ServerState>
) : FlowCollector<Server?> {
    override suspend fun emit(value: Server?) {
        if (value == null) {
            val fastServer = manager.fastServer.value
            if (fastServer == null) {
                state.value = manager.initialServer
            } else {
                state.value = ServerState(ServerType.Fast, fastServer)
            }
        } else {
            state.value = ServerState(ServerType.Selected, value)
        }
    }
}
