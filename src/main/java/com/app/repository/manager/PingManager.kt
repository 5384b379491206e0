/*
 * Pings every server address in parallel and stores each rounded time in the shared PingCache
 * results.
 */
package com.app.repository.manager

import cache.PingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ping.IpUtil
import kotlin.math.roundToInt

object PingManager {
    //开启ping
    fun startPing(scope: CoroutineScope, server: Set<String>) = scope.launch {
        server.forEach {
            // Each server gets its own IO child coroutine, so one failure is only logged.
            launch(Dispatchers.IO) {
                try {
                    val pingTime = IpUtil.ping(it).roundToInt()
                    PingCache.pingResults[it] = pingTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
