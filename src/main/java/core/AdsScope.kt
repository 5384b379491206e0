/*
 * Makes ads.AdsScope available in the core package through an alias.
 */
package core

typealias AdsScope = ads.AdsScope
