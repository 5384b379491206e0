/*
 * Forwards messages to Timber; warn and severe pass the Throwable first, as Timber's overloads
 * expect.
 */
package util

import timber.log.Timber

object AppLog {
    @JvmStatic
    fun debug(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(message: String?) {
        Timber.e(message)
    }

    @JvmStatic
    fun warn(message: String?, t: Throwable?) {
        Timber.w(t, message)
    }

    @JvmStatic
    fun severe(message: String?, t: Throwable?) {
        Timber.e(t, message)
    }
}
