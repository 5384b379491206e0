/*
 * Groups one ad placement's sources with its on/off switch.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
data class AdCfg(
    val adPlace: String,
    val adSource: List<AdSource>,
    val adSwitch: Boolean
)
