package format

import android.content.res.Resources

object TextFormatter {
    /**
     * A byte count as short text in the resources' locale: bytes in steps of 1024 (B, KB, MB, GB),
     * or with speed a per-second rate in bits in steps of 1000 (bit/s, kbit/s, Mbit/s, Gbit/s).
     */
    @JvmStatic
    fun format(bytes: Long, speed: Boolean, res: Resources): CharSequence {
        val value = if (speed) bytes * 8 else bytes
        val unit = if (speed) 1000.0 else 1024.0
        val units = if (speed) arrayOf("bit/s", "kbit/s", "Mbit/s", "Gbit/s") else arrayOf("B", "KB", "MB", "GB")
        var scaled = value.coerceAtLeast(0).toDouble()
        var exp = 0
        while (scaled >= unit && exp < units.size - 1) {
            scaled /= unit
            exp++
        }
        val locale = res.configuration.locales[0]
        return if (exp == 0) String.format(locale, "%.0f %s", scaled, units[0])
        else String.format(locale, "%.1f %s", scaled, units[exp])
    }
}
