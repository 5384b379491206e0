package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * The last ping time in ms of each host, written by PingManager.
 */
object PingCache {
    val pingResults: MutableMap<String, Int> = ConcurrentHashMap()
}
