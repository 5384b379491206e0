/*
 * Checks IpUtil's TCP ping and the ranking that HostPingComparator builds from PingCache. A closed
 * port makes ping throw. A host with no answer is recorded as -1, and such hosts sort after hosts
 * that answered.
 */
package com.app.repository.manager

import apiserver.ApiServer
import cache.PingCache
import com.app.repository.model.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ping.IpUtil
import java.net.InetAddress
import java.net.ServerSocket

class PingManagerTest {
    /**
     * The host goes into both the first and sixth constructor arguments, and every other field is
     * empty.
     */
    private fun server(host: String) = Server(host, "", "", "", "", host, "", 0.0)

    @Test
    fun pingTimesTcpConnectsAndRanksHostsWithoutAnswerLast() = runBlocking {
        // Binding port 0 and closing the socket at once gives a loopback port with no listener.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertThrows(Exception::class.java) { IpUtil.ping("127.0.0.1", closedPort) }

        // The API server answers pings on 127.0.0.1; nothing listens on 127.0.0.2.
        val api = ApiServer.start(0)
        try {
            // PingCache is static, so it is cleared to hold only this test's results.
            PingCache.pingResults.clear()
            // The results are read right after this call, so startPing has recorded them before it
            // returns.
            IpUtil.startPing(setOf("127.0.0.2", "127.0.0.1"))
            assertTrue(IpUtil.getPing("127.0.0.1") >= 0)
            assertEquals(-1, IpUtil.getPing("127.0.0.2"))
            // The unanswered host is put first, so the comparator has to move it.
            val ranked = listOf(server("127.0.0.2"), server("127.0.0.1")).sortedWith(HostPingComparator())
            assertEquals(listOf("127.0.0.1", "127.0.0.2"), ranked.map { it.host })
        } finally {
            api.stop()
            PingCache.pingResults.clear()
        }
    }
}
