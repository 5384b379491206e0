/*
 * Immutable record pairing app and device fields with a list of ServersStatus entries.
 */
package com.network.model

import androidx.annotation.Keep

@Keep
data class PingModel(
    val aid: String,
    val country: String,
    val lang: String,
    val pkg: String,
    val plmn: String,
    val sdk: Int,
    val serversStatus: List<ServersStatus>,
    val simCountryIos: String,
    val ver: Int,
    val bvpn: Boolean,
    val adid: String,
    val timestamp: Long
)
