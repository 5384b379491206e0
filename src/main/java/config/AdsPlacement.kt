/*
 * Lets config code refer to the placement constants by this name.
 */
package config

typealias AdsPlacement = constants.AdPlacements
