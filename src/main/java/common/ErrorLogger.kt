/*
 * Forwards an error message and its throwable to Timber at error level.
 */
package common

import timber.log.Timber

object ErrorLogger {
    @JvmStatic
    fun log(message: String?, t: Throwable?) {
        Timber.e(t, message)
    }
}
