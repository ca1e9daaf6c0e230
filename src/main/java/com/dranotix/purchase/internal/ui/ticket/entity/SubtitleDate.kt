/*
 * Builds a ticket's subtitle text from its start date, local start time, zone and venue. When
 * parts are missing or fail to format, it falls back to the venue alone or to the date alone.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

import android.content.Context
import androidx.annotation.StringRes
import logging.Logger
import com.dranotix.retail.R
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal data class SubtitleDate(
        @StringRes val dateFormatId: Int,
        val startDate: LocalDateTime?,
        val zoneIdString: String?,
        val venueName: String?,
        val localStartTime: String?
) {
    fun toString(context: Context): String {
        // The pattern is built outside both try blocks, so an invalid pattern string throws to the
        // caller instead of falling back.
        val dateFormat = DateTimeFormatter.ofPattern(context.getString(dateFormatId))

        // If the date cannot be formatted, the venue name alone is shown
        var resultToDisplay: String? = venueName?.let {
            try {
                val formattedLocalDate = formatDate(dateFormat)
                context.getString(R.string.tm_purchase_subtitle, formattedLocalDate, venueName)
            } catch (e: Exception) {
                Logger.log(e.toString())
                it
            }
        }
        // Without a venue only the date is shown
        if (resultToDisplay == null) {
            resultToDisplay = try {
                formatDate(dateFormat) ?: ""
            } catch (e: Exception) {
                Logger.log(e.toString())
                ""
            }
        }
        return resultToDisplay
    }

    private fun formatDate(dateFormat: DateTimeFormatter): String? {
        // A null zone, date or time makes one of these calls throw, and the callers catch it. For
        // example, time "19:30" with zone "UTC" is formatted as that moment using the resource
        // pattern.
        val zoneId: ZoneId = ZoneId.of(zoneIdString)
        val localDate = ZonedDateTime.of(
                startDate?.toLocalDate(), LocalTime.parse(localStartTime), zoneId
        ).format(dateFormat)
        return localDate
    }
}
