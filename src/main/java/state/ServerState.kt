package state

import com.app.repository.bean.ServerType
import com.app.repository.model.Server

/** The server the next connection uses, and how it was chosen. */
data class ServerState(@JvmField val type: ServerType, @JvmField val server: Server)
