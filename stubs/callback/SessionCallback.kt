// Stand-in for the Google Mobile Ads SDK's mediation callback that reports an AdError, which no registry
// serves. Kotlin, because it names a first-commit class, which the Java stand-ins are compiled without.
package callback

import com.google.android.gms.ads.AdError

interface SessionCallback {
    fun onAdError(adError: AdError)
}
