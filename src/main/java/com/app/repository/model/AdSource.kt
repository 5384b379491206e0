/*
 * Holds one ad source's identifiers plus its weight and close-size numbers.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
data class AdSource(
    val closeSize: Int,
    val placeId: String,
    val type: String,
    val weight: Int
)
