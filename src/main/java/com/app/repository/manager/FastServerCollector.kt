/*
 * Forwards each newly found fast server into the shared server state, but keeps a user selection
 * in place whenever one is present. Null emissions change nothing.
 */
package com.app.repository.manager

import com.app.repository.bean.ServerType
import com.app.repository.model.Server
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import state.ServerState

internal class FastServerCollector(
    private val manager: VpsManager,
    private val state: MutableStateFlow<ServerState>
) : FlowCollector<Server?> {
    override suspend fun emit(value: Server?) {
        if (value != null) {
            val selectedServer = manager.selectedServer.value
            // Fast applies only while selectedServer is null; otherwise the selected server is
            // written back.
            if (selectedServer == null) {
                state.value = ServerState(ServerType.Fast, value)
            } else {
                state.value = ServerState(ServerType.Selected, selectedServer)
            }
        }
    }
}
