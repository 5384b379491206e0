package com.app.repository.manager

import com.app.repository.model.Server
import ping.IpUtil

/**
 * Orders servers by their current ping, lowest first and hosts without one (-1) last, reading
 * IpUtil on every comparison.
 */
internal class HostPingComparator : Comparator<Server> {
    override fun compare(o1: Server, o2: Server): Int {
        return compareValues(rank(o1), rank(o2))
    }

    private fun rank(server: Server): Int {
        return IpUtil.getPing(server.host).takeIf { it >= 0 } ?: Int.MAX_VALUE
    }
}
