package logging

import timber.log.Timber

/**
 * Log of the authentication screens, written to Timber.
 */
class Log private constructor() {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    companion object {
        val instance = Log()
    }
}
