/*
 * Immutable record of one server's ping time and address strings, collected in PingModel.
 */
package com.network.model

import androidx.annotation.Keep

@Keep
data class ServersStatus(
    val pingTime: Int,
    val serverAlias: String,
    val serverCountry: String,
    val serverIp: String
)
