package com.app.repository.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.app.repository.convert.PortListTypeAdapter
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Server(
    val alisa_name: String,
    val city: String,
    val country: String,
    val country_name: String,
    val group_name: String,
    val host: String,
    val icon: String,
    val load: Double,
    @JsonAdapter(PortListTypeAdapter::class)
    val oports: List<Port> = emptyList(),
    @JsonAdapter(PortListTypeAdapter::class)
    val tports: List<Port> = emptyList()
) : Parcelable
