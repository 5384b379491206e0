package adcache

import ads.AdGroup
import java.util.concurrent.ConcurrentHashMap

/** The ad places of the current config by upper-case name, as the ad waterfall reads them. */
object AdConfigCache {
    val adGroups: MutableMap<String, AdGroup> = ConcurrentHashMap()
}
