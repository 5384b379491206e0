/*
 * Names model.AdContainer as AdViewConfig in adview; the two are one type.
 */
package adview

typealias AdViewConfig = model.AdContainer
