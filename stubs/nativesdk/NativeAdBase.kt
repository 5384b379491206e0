// Stand-in for the Google Mobile Ads NativeAd type as the native ad views take it.
package nativesdk

abstract class NativeAdBase
