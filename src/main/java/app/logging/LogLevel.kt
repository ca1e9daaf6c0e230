/*
 * Ordered logging levels, from NONE up to VERBOSE.
 */
package app.logging

enum class LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    companion object {
        @JvmStatic
        fun fromInt(index: Int) = values()[index]
    }
}
