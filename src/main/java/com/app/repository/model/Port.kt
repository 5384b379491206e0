/*
 * Pairs a protocol type with a port string and makes the pair Parcelable, so it can pass between
 * Android components. writeToParcel and CREATOR must handle type before port.
 */
package com.app.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Port(
    val type: String,
    val port: String
) : Parcelable {
    fun isTcp(): Boolean {
        // The match ignores case, so "TCP" and "Tcp" both return true.
        return "tcp".equals(type, ignoreCase = true)
    }

    fun isUdp(): Boolean {
        return "udp".equals(type, ignoreCase = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(port)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Port> = object : Parcelable.Creator<Port> {
            override fun createFromParcel(source: Parcel): Port {
                // The !! throws if either string was written as null.
                return Port(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<Port?> {
                return arrayOfNulls(size)
            }
        }
    }
}
