/*
 * Supplies the report screen's data: traffic and speed values as MutableLiveData, the current
 * server and rated flag converted from flows, and an elapsed-connection-time stream. On creation
 * it registers a VpnStatsListener with the shared VpnStateManager and primes it with the current
 * byte counters. onCleared removes that listener. onRatingBarClick stores IS_RATED = true, and
 * ratedLiveData then reflects the change.
 */
package com.soldemex.free.ui.report

import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import prefs.PreferencesKeys
import app.report.VpnStatsListener
import com.soldemex.free.vpn.VpnPresenter
import app.vpn.VpnStateManager
import com.app.repository.manager.VpsManager
import com.soldemex.free.store.PreferencesStore
import com.module.vpncore.base.VPN
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    vpsManager: VpsManager,
    val store: PreferencesStore
) : ViewModel() {
    @JvmField val download = MutableLiveData<Long>()
    @JvmField val upload = MutableLiveData<Long>()
    @JvmField val downloadSpeed = MutableLiveData<Long>()
    @JvmField val uploadSpeed = MutableLiveData<Long>()
    val serverLiveData = vpsManager.currentServer.asLiveData()
    val ratedLiveData = store.getValue(PreferencesKeys.IS_RATED, false).asLiveData()

    // Ticks every second while connected, otherwise emits the elapsed time once
    val vpnTimeLive = VpnPresenter.publicState.asLiveData().switchMap {
        // connectedAt is read again on each state change. For example, connectedAt 10000 and
        // elapsedRealtime 75000 emit 65000 ms.
        val connectedAt = VpnStateManager.Holder.INSTANCE.connectedAt
        if (VpnPresenter.publicState.value == VPN.VPNState.CONNECTED) {
            liveData {
                // The loop ends when the builder's coroutine is cancelled, either when switchMap
                // moves to a new source or after the stream stays unobserved.
                while (coroutineContext.isActive) {
                    emit(SystemClock.elapsedRealtime() - connectedAt)
                    delay(1000L)
                }
            }
        } else {
            liveData {
                emit(SystemClock.elapsedRealtime() - connectedAt)
            }
        }
    }


    private val vpnStateListener = VpnStatsListener(this)

    init {
        val vpnStateManager = VpnStateManager.Holder.INSTANCE
        vpnStateManager.statisticsListeners.add(vpnStateListener)
        // The listener is called once with the current counters, so values are present before the
        // next traffic update.
        vpnStateListener.onTrafficUpdate(
            vpnStateManager.rxBytes,
            vpnStateManager.txBytes,
            vpnStateManager.lastRxBytes,
            vpnStateManager.lastTxBytes
        )
    }

    override fun onCleared() {
        // Without this removal, the singleton manager would keep referencing the listener and,
        // through it, this view model.
        VpnStateManager.Holder.INSTANCE.statisticsListeners.remove(vpnStateListener)
    }

    fun onRatingBarClick() {
        viewModelScope.launch {
            // The write is cancelled if the view model is cleared before it completes.
            store.dataStore.edit {
                it[PreferencesKeys.IS_RATED] = true
            }
        }
    }

}
