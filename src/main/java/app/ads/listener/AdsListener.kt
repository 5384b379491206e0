/*
 * Names callback.AdCallback as AdsListener in this package; no wrapper is added.
 */
package app.ads.listener

typealias AdsListener = callback.AdCallback
