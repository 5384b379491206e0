package model

/**
 * One loaded ad: the source [name] it came from, its [price] (the source's priority), the [ad]
 * itself, the [place] it was loaded for and the source's [extras].
 */
class AdItem(val name: String?, val price: Int, val ad: Any, val place: String?, val extras: Any?)

typealias AdResult = AdItem
