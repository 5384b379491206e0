/*
 * Lets code in app.config refer to constants.AdPlacements under the name AdPlacement.
 */
package app.config

typealias AdPlacement = constants.AdPlacements
