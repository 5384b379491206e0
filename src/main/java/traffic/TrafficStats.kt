package traffic

/** One sample of the tunnel's traffic: byte totals and per-second rates in each direction. */
data class TrafficStats(
    val download: Long,
    val upload: Long,
    val downloadSpeed: Long,
    val uploadSpeed: Long
)
