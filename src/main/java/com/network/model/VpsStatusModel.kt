/*
 * Immutable record with the same app and device fields as PingModel, but holding one nested
 * CurrentServer and an ip string instead of a ServersStatus list.
 */
package com.network.model

import androidx.annotation.Keep

@Keep
data class VpsStatusModel(
    val aid: String,
    val country: String,
    val currentServer: CurrentServer,
    val ip: String,
    val lang: String,
    val pkg: String,
    val plmn: String,
    val sdk: Int,
    val simCountryIos: String,
    val ver: Int,
    val bvpn: Boolean,
    val adid: String,
    val timestamp: Long
)
