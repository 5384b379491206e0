/*
 * A second debug-level pass-through to Timber, the same as LogUtil.d.
 */
package logging

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String?) {
        Timber.d(message)
    }
}
