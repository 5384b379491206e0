/*
 * Sends one debug-level message to Timber, so callers don't call Timber directly.
 */
package logging

import timber.log.Timber

object LogUtil {
    @JvmStatic
    fun d(message: String?) {
        Timber.d(message)
    }
}
