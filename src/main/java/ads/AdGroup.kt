package ads

/** The ad sources of one place, as the config gives them. */
class AdGroup(val adPlace: String, adSources: List<AdUnit>) {
    val sources = adSources
}

/**
 * One ad source: the loader it needs by [name] (its type), its [priority] (its weight; higher is
 * tried first), the [unitId] (the place id) and the [extras] (its close size).
 */
class AdUnit(val name: String, val priority: Int, val unitId: String, val extras: Int)
