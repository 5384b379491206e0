package com.app.repository.manager

import com.app.repository.model.Server
import ping.IpUtil

/**
 * Orders servers by their current ping, lowest first, reading IpUtil on every comparison.
 */
internal class HostPingComparator : Comparator<Server> {
    override fun compare(o1: Server, o2: Server): Int {
        return compareValues(IpUtil.getPing(o1.host), IpUtil.getPing(o2.host))
    }
}
