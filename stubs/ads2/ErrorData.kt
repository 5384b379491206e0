// Stand-in for the Google Mobile Ads SDK's internal error record (zze, here ErrorData), which no registry
// serves: it converts to the public AdError (com.google.android.gms.ads.AdError). Kotlin, because it names a
// first-commit class, which the Java stand-ins are compiled without.
package ads2

import com.google.android.gms.ads.AdError

class ErrorData(
    @JvmField val code: Int,
    @JvmField val message: String,
    @JvmField val domain: String,
    @JvmField val cause: ErrorData?,
    @JvmField val extra: Any?
) {
    fun toError(): AdError = AdError(code, message, domain, cause?.toError())
}
