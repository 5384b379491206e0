/*
 * Holds one server entry that Gson builds from JSON and that Android passes between components as
 * a Parcelable. Gson fills each property by its JSON name, and the two port lists go through
 * PortListTypeAdapter. writeToParcel and CREATOR handle the same ten fields in the same fixed
 * order, so any field added to one must be added to the other at the same position.
 */
package com.app.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.app.repository.convert.PortListTypeAdapter
import com.google.gson.annotations.JsonAdapter

@Keep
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
) : Parcelable {
    /**
     * Returns zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alisa_name)
        out.writeString(city)
        out.writeString(country)
        out.writeString(country_name)
        out.writeString(group_name)
        out.writeString(host)
        out.writeString(icon)
        out.writeDouble(load)
        // writeTypedList writes the size and then each Port, so Port must be Parcelable.
        out.writeTypedList(oports)
        out.writeTypedList(tports)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Server> = object : Parcelable.Creator<Server> {
            override fun createFromParcel(source: Parcel): Server {
                // Each !! throws if a null string was written, for example if reflection left a
                // non-null property null.
                return Server(
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readDouble(),
                    source.createTypedArrayList(Port.CREATOR)!!, source.createTypedArrayList(Port.CREATOR)!!
                )
            }

            override fun newArray(size: Int): Array<Server?> {
                return arrayOfNulls(size)
            }
        }
    }
}
