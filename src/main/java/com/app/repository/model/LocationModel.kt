/*
 * Holds one IP geolocation result, with latitude and longitude kept as strings rather than
 * numbers.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
data class LocationModel(
    val city: String,
    val country_long: String, // 国家名称
    val country_short: String, // 国家名称短
    val ip: String,
    val latitude: String, // 纬度
    val longitude: String, // 经度
    val region: String, // 区域
    val result: Boolean,
    val status: Int
)
