/*
 * Exposes the VPN tunnel state, connection mode, server lists and server choices to the UI as
 * LiveData. The tunnel state comes from VpnPresenter.publicState. fetchVpsList fills servers and
 * proServers from vpsManager and moves uiState through Loading to Failure or Success. changeMode
 * writes the mode to the preferences DataStore, and connectMode reads it back. Construction starts
 * a non-update fetch at once.
 */
package com.soldemex.free.vpn

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.app.repository.manager.VpsManager
import com.app.repository.model.Server
import com.soldemex.free.base.UiState
import com.soldemex.free.ext.getNavCountFlow
import com.soldemex.free.store.PreferencesStore
import com.module.vpncore.base.VPN
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import prefs.PreferencesKeys
import resource.Resource

class VpnViewModel constructor(
    private val dataStore: PreferencesStore,
    private val vpsManager: VpsManager
) : ViewModel() {

    val vpnState = VpnPresenter.publicState.asLiveData().map {
        // Once the tunnel is active or has failed to connect, the server status in vpsManager is
        // uploaded. This runs inside the map, so only while vpnState has an observer.
        if (it.isActive || it == VPN.VPNState.CONNECT_FAIL) {
            viewModelScope.launch { vpsManager.uploadVpsStatus() }
        }
        it
    }

    val connectMode = dataStore.getNavCountFlow().asLiveData()

    val uiState = MutableLiveData<UiState>()
    val servers = MutableLiveData<List<Server>>()
    val proServers = MutableLiveData<List<Server>>()

    val currentServer = vpsManager.fastServer.asLiveData()

    val vpsStatus = vpsManager.currentServer.asLiveData()

    fun fetchVpsList(isUpdate: Boolean) {
        viewModelScope.launch {
            uiState.value = UiState.Loading
            // first() takes a single emission and then stops collecting, so later values from the
            // same flow never reach servers or proServers.
            val result = vpsManager.getVpsModel(isUpdate).first()
            when (result) {
                is Resource.ErrorResource -> {
                    uiState.value = UiState.Failure
                }
                is Resource.SuccessResource -> {
                    result.data.let {
                        servers.value = it!!.servers
                        proServers.value = it.pro_servers
                        uiState.value = UiState.Success
                    }
                }
            }
        }
    }

    /**
     * The Job is returned so a caller can wait for the preference write to finish, or cancel it.
     */
    fun changeMode(mode: Int): Job {
        return viewModelScope.launch {
            dataStore.dataStore.edit {
                it[PreferencesKeys.CONNECT_MODE] = mode
            }
        }
    }

    init {
        vpsManager.selectedServer.asLiveData()
        fetchVpsList(false)
    }
}
