/*
 * Immutable data class describing one server, with its per-port PortsInfo entries nested as a
 * list.
 */
package com.network.model

import androidx.annotation.Keep

@Keep
data class CurrentServer(
    val auto: Int,
    val pingTime: Int,
    val portsInfo: List<PortsInfo>,
    val serverAlias: String,
    val serverCountry: String,
    val serverIp: String
)
