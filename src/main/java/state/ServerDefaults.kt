package state

import com.app.repository.model.Server

object ServerDefaults {
    /** Stands for "no server known yet" (ServerType.None). */
    @JvmField
    val EMPTY = Server("", "", "", "", "", "", "", 0.0)
}
