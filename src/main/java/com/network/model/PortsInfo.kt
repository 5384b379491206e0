/*
 * Immutable record of four Int values for one port entry nested inside CurrentServer.
 */
package com.network.model

import androidx.annotation.Keep

@Keep
data class PortsInfo(
    val port: Int,
    val status: Int,
    val times: Int,
    val type: Int
)
