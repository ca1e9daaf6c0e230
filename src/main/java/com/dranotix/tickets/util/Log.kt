/*
 * Forwards each level to android.util.Log, turning a null message into an empty string.
 */
package com.dranotix.tickets.util

/**
 * SDK logger: hands every message to android.util.Log under the caller's tag.
 */
object Log {

    /**
     * JvmOverloads gives Java callers a two-argument form without the throwable. The same holds
     * for i, w and e below.
     */
    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.d(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.i(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.w(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String?, throwable: Throwable? = null) {
        android.util.Log.e(tag, message.orEmpty(), throwable)
    }
}
