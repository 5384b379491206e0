/*
 * Wraps one certificate version; @Keep preserves the cert_ver field name.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
data class CertRequest(
    val cert_ver: Int
)
