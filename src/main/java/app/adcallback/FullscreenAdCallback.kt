/*
 * Names callback.AdCallback as FullscreenAdCallback here; it is the same type, so any AdCallback
 * fits.
 */
package app.adcallback

typealias FullscreenAdCallback = callback.AdCallback
