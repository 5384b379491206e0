/*
 * Starts and stops the VPN from the UI and cuts the connection when a usage limit is reached. The
 * companion copies the state manager's state into rawState and republishes it as publicState,
 * hiding disconnected states while a reconnect is in progress. Each presenter watches rawState,
 * and on every CONNECTED it starts a counter that samples traffic every three seconds until
 * publicState leaves connected. toggleVpn either disconnects an active VPN or picks a connect mode
 * from the stored nav count and connects to the current server. reconnect disconnects, waits for a
 * disconnected state, then toggles again.
 */
package com.soldemex.free.vpn

import monitor.StateFlowListener
import monitor.TrafficMonitor
import androidx.lifecycle.MutableLiveData
import app.vpn.VpnStateManager
import com.app.repository.bean.ServerType
import com.app.repository.manager.VpsManager
import com.app.repository.model.Port
import com.app.repository.model.Server
import com.soldemex.free.ext.getNavCountFlow
import com.soldemex.free.store.PreferencesStore
import com.module.vpncore.VpnType
import com.module.vpncore.base.VPN.VPNState
import com.module.vpncore.base.VpnControl
import android.os.SystemClock
import app.AppScope
import logging.LogUtil
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.sample
import prefs.PreferencesKeys
import model.ConnectTask
import model.ProfileInfo
import resource.Resource
import java.util.concurrent.TimeUnit

class VpnPresenter(
	val vpnController: VpnControl,
	private val vpsManager: VpsManager,
	private val dataStore: PreferencesStore
) {
	companion object {
		/**
		 * Shared by every presenter in the process, and it is the source for both publicState and
		 * the limit counter.
		 */
		val rawState = MutableStateFlow(VPNState.NOT_CONNECTED)

		init {
			// register for state changes and take over the current state right away
			val manager = VpnStateManager.Holder.INSTANCE
			val listener = StateFlowListener(rawState)
			manager.stateListeners.add(listener)
			listener.onStateChanged(manager.state)
		}

		private val mutablePublicState = MutableStateFlow(rawState.value)
		val publicState: StateFlow<VPNState> = mutablePublicState
		/**
		 * Set and cleared only by reconnect, and read by the publishing collector below.
		 */
		var reconnecting = false

		init {
			// Published in the same main-thread turn as the raw state, so a limit counter that
			// starts on CONNECTED already reads it as published.
			AppScope.scope.launch(Dispatchers.Main.immediate) {
				rawState.collect {
					// while reconnecting, disconnected states are not published
					if (!reconnecting || !it.isDisconnected()) {
						mutablePublicState.value = it
					}
				}
			}
		}
	}

	val scope = CoroutineScope(SupervisorJob())

	init {
		scope.launch {
			rawState.collect {
				if (it == VPNState.CONNECTED) {
					// The counter is launched on its own so this collector keeps receiving states,
					// and every CONNECTED emission starts a fresh counter.
					scope.launch {
						startVpnCount()
					}
					LogUtil.d("连接成功，开始计时")
				}
			}
		}
	}

	private suspend fun startVpnCount() {
		coroutineScope {
			// The flow limit is stored in gigabytes, so a stored 2 becomes 2147483648 bytes. The
			// default of -1 gives a negative limit, which the check below treats as no limit.
			val mxFlow = dataStore.getValue(PreferencesKeys.flowLimit, -1).first() * 1024L * 1024 * 1024
			val mxT = dataStore.getValue(PreferencesKeys.timeLimit, -1).first()
			val job = coroutineContext.job
			launch {
				// This cancels the whole scope, which is the only way the endless sample
				// collection below stops.
				publicState.first { !it.isConnected() }
				job.cancel()
			}
			TrafficMonitor.traffic.sample(3000)
				.collect {
					val usedFlow = it.received + it.sent
					// Elapsed connection time is measured on the elapsedRealtime clock, starting
					// from the manager's connectedAt.
					val usedTime = SystemClock.elapsedRealtime() - VpnStateManager.Holder.INSTANCE.connectedAt
					val timeLimit = TimeUnit.MINUTES.toMillis(mxT.toLong())
					LogUtil.d("当前使用状态，使用时间$usedTime,限制时间$timeLimit, 使用流量$usedFlow, 限制流量$mxFlow")
					// && binds tighter than ||, so each limit applies only when it is positive. A
					// stored time limit of 30 minutes gives 1800000 ms.
					if (mxFlow > 0 && usedFlow > mxFlow || timeLimit > 0 && usedTime > timeLimit) {
						vpnController.disconnect()
					}
				}
		}
	}

	private suspend fun waitConnect(): VPNState {
		// Suspends until the attempt ends, either connected or disconnected.
		return rawState
			.first { it.isDisconnected() || it.isConnected() }
	}

	private suspend fun connect(list: List<ProfileInfo>, type: String): VPNState {
		// The engine is started only when the type differs from the one already running.
		if (vpnSettings.vpnName != type) {
			vpnController.startVpn(type)
		}
		vpnController.updateProfiles(list)
		vpnController.restart()
		return waitConnect()
	}

	/**
	 * Returns at most one profile, built from a randomly chosen port, and an empty list when the
	 * server has none.
	 */
	private fun pickRandomPort(server: Server, portList: List<Port>): List<ProfileInfo> {
		return portList.map { ProfileInfo(server.alisa_name, server.host, it.port, it.isUdp(), 15) }
			.randomOrNull()
			?.let { listOf(it) }
			?: emptyList()
	}

	private suspend fun startConnect(connectMode: Int, server: Server) {
		Firebase.analytics
			.logEvent("Vpn_connect_start", null)
		// Mode 0 hands the controller three tasks: OpenVPN over UDP, IKEv2 on tports, and OpenVPN
		// over TCP. Modes 1 to 3 each use one of these. Any other value starts nothing.
		when (connectMode) {
			0 -> {
				val profileUdp = pickRandomPort(server, server.oports.filter { it.isUdp() })
				val profileTcp = pickRandomPort(server, server.tports)
				val profileTcpOpvpn = pickRandomPort(server, server.oports.filter { it.isTcp() })

				val realityList: MutableList<ConnectTask> = profileUdp.run {
					mutableListOf(
						ConnectTask(
							VpnType.OpenVPN.type,
							this
						),

						ConnectTask(
							VpnType.IKEV2.type,
							profileTcp
						),
						ConnectTask(
							VpnType.OpenVPN.type,
							profileTcpOpvpn
						)
					)
				}

				vpnController.connect(realityList)

				waitConnect()
			}

			1 -> {
				val profileUdp = pickRandomPort(server, server.oports.filter { it.isUdp() })
				connect(profileUdp, VpnType.OpenVPN.type)
			}

			2 -> {
				val profileTcpOpvpn = pickRandomPort(server, server.oports.filter { it.isTcp() })
				connect(profileTcpOpvpn, VpnType.OpenVPN.type)
			}

			3 -> {
				val profileTcp = pickRandomPort(server, server.tports)
				connect(profileTcp, VpnType.IKEV2.type)
			}
		}
	}

	private val vpnSettings: VpnStateManager = VpnStateManager.Holder.INSTANCE

	val vpnStateEvent = MutableLiveData<Boolean>()

	suspend fun toggleVpn() {
		// Only a successful location result whose country_short is CN, in any case, raises the
		// event instead of connecting.
		if (vpsManager.locationModelHolder.getData(false).value.let {
				it is Resource.SuccessResource && "CN".equals(
					it.data.country_short,
					ignoreCase = true
				)
			}) {
			vpnStateEvent.value = true
			return
		}
		// Taps while a connection is in progress are ignored.
		if (vpnController.state.isConnecting()) return

		if (vpnController.state.isActive()) {
			Firebase.analytics
				.logEvent("Vpn_disconnect_click", null)
			vpnController.disconnect()
			return
		}

		val value = vpsManager.currentServer.value
		if (value.type == ServerType.None) return
		val server = value.server
		val connectNav = dataStore.getNavCountFlow().first()
		withContext(Dispatchers.Main) { startConnect(connectNav, server) }
	}

	suspend fun reconnect() {
		// The flag is raised before disconnecting so that the intermediate disconnected state
		// never reaches publicState.
		reconnecting = true
		if (vpnController.state.isActive()) {
			vpnController.disconnect()
		}
		// If the VPN was not active, this returns as soon as rawState already shows a disconnected
		// state.
		rawState.first { it.isDisconnected() }
		reconnecting = false
		toggleVpn()
	}
}
