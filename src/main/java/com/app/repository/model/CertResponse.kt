/*
 * Holds a status and message along with login credentials and OpenVPN and strongSwan config
 * strings.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
data class CertResponse(
    val ovpn: String,
    val password: String,
    val strongswan: String,
    val message: String,
    val status: Int,
    val username: String,
    val remoteId: String
)
