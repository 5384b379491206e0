/*
 * Groups the request and response bodies of one call. The two Server lists are var, so callers can
 * replace them after Gson parses the response.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
interface VpsModel {
    @Keep
    data class Request(
        val aid: String?,
        val lang: String,
        val pkg: String,
        val sdk: Int,
        val ver: Long
    )

    @Keep
    data class Response(
        val cert_url: String?,
        val cert_ver: Int,
        val message: String?,
        var pro_servers: List<Server>,
        var servers: List<Server>,
        val status: Int
    )
}
