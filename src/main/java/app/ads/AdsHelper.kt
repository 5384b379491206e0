/*
 * Lets app.ads code use the ads.AdsHelper object under its short name.
 */
package app.ads

typealias AdsHelper = ads.AdsHelper
