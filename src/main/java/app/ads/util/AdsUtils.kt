/*
 * Another name for the ads.AdsHelper object; calls reach the same singleton.
 */
package app.ads.util

typealias AdsUtils = ads.AdsHelper
