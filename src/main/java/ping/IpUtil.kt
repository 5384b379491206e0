package ping

import cache.PingCache
import com.app.repository.manager.PingManager
import kotlinx.coroutines.coroutineScope
import java.net.InetSocketAddress
import java.net.Socket

object IpUtil {
    /** The port a ping connects to: OpenVPN's. */
    const val PING_PORT = 1194

    private const val TIMEOUT_MS = 2000

    /**
     * The time in ms a TCP connection to host:port takes to open. Throws when the host does not
     * accept it within the timeout.
     */
    fun ping(host: String, port: Int = PING_PORT): Double {
        val start = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(host, port), TIMEOUT_MS) }
        return (System.nanoTime() - start) / 1_000_000.0
    }

    /** The last ping of host in ms, -1 when it has none. */
    @JvmStatic
    fun getPing(host: String): Int = PingCache.pingResults[host] ?: -1

    /** Pings every host and returns once each has answered or failed. */
    suspend fun startPing(hosts: Set<String>) = coroutineScope {
        PingManager.startPing(this, hosts).join()
    }
}
