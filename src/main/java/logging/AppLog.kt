package logging

import timber.log.Timber

/**
 * Log calls of the purchase screens, written to Timber.
 */
object AppLog {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warning(message: String) = Timber.w(message)
}
