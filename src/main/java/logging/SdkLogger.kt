package logging

import timber.log.Timber

/**
 * Error log of the authentication SDK, written to Timber.
 */
object SdkLogger {
    fun error(message: String) = Timber.e(message)
}
