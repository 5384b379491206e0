package com.soldemex.free.vpn

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import app.api.VpsApi
import app.network.HttpClientProvider_ProvideHttpClientFactory
import app.network.RetrofitProvider_RetrofitFactory
import app.vpn.VpnStateManager
import com.app.repository.manager.VpsManager
import com.app.repository.source.VpsRepository
import com.google.gson.Gson
import com.module.vpncore.base.VPN
import com.module.vpncore.base.VpnControl
import com.soldemex.free.store.PreferencesStore
import kotlinx.coroutines.runBlocking
import model.ConnectTask
import model.ProfileInfo
import monitor.TrafficMonitor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferencesKeys
import traffic.TrafficStats
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnPresenterTest {
    private var disconnects = 0
    private val manager = VpnStateManager.Holder.INSTANCE

    private val controller = object : VpnControl {
        override fun isPrepared() = true
        override fun getState(): VPN.VPNState = manager.state
        override fun startVpn(name: String?) = true
        override fun connect(tasks: MutableList<ConnectTask>?) {}
        override fun restart() {}
        override fun updateProfiles(infos: MutableList<ProfileInfo>?) {}
        override fun disconnect() {
            disconnects++
        }
    }

    @Test
    fun exceedingTheFlowOrTheTimeLimitDisconnects() {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferencesStore(context)
        val api = RetrofitProvider_RetrofitFactory.retrofit(
            HttpClientProvider_ProvideHttpClientFactory.provideHttpClient(), Gson()
        ).create(VpsApi::class.java)
        VpnPresenter(controller, VpsManager(VpsRepository(api, context), context, store, Gson()), store)

        // Just over 2 GB used against a limit of 2 GB, time unlimited.
        connectWith(store, flowGb = 2, minutes = -1)
        TrafficMonitor.traffic.value = TrafficStats(2L shl 30, 1, 0, 0)
        awaitDisconnect()

        // Connected 61 minutes against 60, hardly any traffic.
        connectWith(store, flowGb = 2, minutes = 60)
        manager.connectedAt = SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(61)
        TrafficMonitor.traffic.value = TrafficStats(10, 10, 0, 0)
        awaitDisconnect()

        // Within both limits nothing happens.
        connectWith(store, flowGb = 2, minutes = 60)
        TrafficMonitor.traffic.value = TrafficStats(20, 20, 0, 0)
        Thread.sleep(4000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(disconnects == 0)
    }

    private fun connectWith(store: PreferencesStore, flowGb: Int, minutes: Int) {
        runBlocking {
            store.dataStore.edit {
                it[PreferencesKeys.flowLimit] = flowGb
                it[PreferencesKeys.timeLimit] = minutes
            }
        }
        // Each state settles before the next, so the presenter ends the last count and starts anew.
        for (state in listOf(VPN.VPNState.NOT_CONNECTED, VPN.VPNState.CONNECTED)) {
            manager.setState(state)
            repeat(6) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        TrafficMonitor.traffic.value = TrafficStats(0, 0, 0, 0)
        disconnects = 0
    }

    private fun awaitDisconnect() {
        val end = System.currentTimeMillis() + 10000
        while (disconnects == 0) {
            assertTrue("not disconnected", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
