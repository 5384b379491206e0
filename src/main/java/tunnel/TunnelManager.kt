package tunnel

/** The listeners of the current tunnel; VpsManager clears them after each status report. */
class TunnelManager {
    val tunnelListeners: MutableList<Any> = mutableListOf()

    object Holder {
        val instance = TunnelManager()
    }
}
