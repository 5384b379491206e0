/*
 * Names callback.AdCallback as AdsCallback in adsapi; the two are one type.
 */
package adsapi

typealias AdsCallback = callback.AdCallback
