/*
 * Lets code in package ads refer to com.module.ads.AdsRequestManager by its short name.
 */
package ads

typealias AdsRequestManager = com.module.ads.AdsRequestManager
