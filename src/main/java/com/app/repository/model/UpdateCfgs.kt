/*
 * Plain data holder for an update prompt, with a force flag and a target version.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
data class UpdateCfgs(
    val isforce: Boolean,
    val message: String,
    val packageName: String,
    val title: String,
    val version: Int
)
