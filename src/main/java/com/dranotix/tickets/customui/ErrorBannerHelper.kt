package com.dranotix.tickets.customui

import android.content.Context
import android.view.ViewGroup
import com.dranotix.tickets.R
import com.dranotix.tickets.util.DateUtil

/**
 * Builds the error banners of the events screens and keeps the time of the last successful
 * update per screen.
 */
object ErrorBannerHelper {
    private const val PREFS = "tickets_last_update"

    enum class ErrorType {
        ERROR_BANNER_NO_CONNECTION,
        ERROR_BANNER_GET_EVENTS_FAILED,
        ERROR_BANNER_GET_TICKETS_FAILED
    }

    /**
     * Milliseconds of the last update stored under [key], 0 when there is none.
     */
    @JvmStatic
    fun getLastUpdate(context: Context?, key: String): Long =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getLong(key, 0L) ?: 0L

    @JvmStatic
    fun setLastUpdate(context: Context, key: String, time: Long = System.currentTimeMillis()) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, time).apply()
    }

    /**
     * A banner for the error: no connection offers no retry; a failed request offers a retry,
     * unless it was already retried. The second line tells when the data was last updated.
     */
    @JvmStatic
    fun makeErrorBanner(
        parent: ViewGroup,
        errorType: ErrorType,
        statusCode: Int,
        lastUpdate: Long,
        repeated: Boolean,
        callback: (() -> Unit)?,
        vShift: Int
    ): TmxSnackbar? {
        val context = parent.context
        val line1 = when (errorType) {
            ErrorType.ERROR_BANNER_NO_CONNECTION -> context.getString(R.string.tickets_error_banner_no_connection)
            else -> context.getString(R.string.tickets_error_banner_request_failed)
        }
        val line2 = if (lastUpdate > 0) {
            context.getString(
                R.string.tickets_refresh_quota_line_1,
                DateUtil.makeIntervalTimeText(context, System.currentTimeMillis() - lastUpdate)
            )
        } else {
            ""
        }
        val buttonType =
            if (errorType == ErrorType.ERROR_BANNER_NO_CONNECTION || repeated) TmxSnackbar.ButtonType.BUTTON_OK
            else TmxSnackbar.ButtonType.BUTTON_RETRY
        return TmxSnackbar.make(parent, line1, line2, statusCode.toDouble(), buttonType, vShift, callback)
    }
}
