/*
 * Turns a DiscoveryEvent into subtitle data that callers read through two LiveData getters.
 * setSubtitle first derives a start LocalDateTime with getDate, then picks one case. A missing
 * start date or multiple dates posts only a text id. Timed-entry and ordinary events post a
 * SubtitleDate with the date, the first venue's time zone and name, and the local start time. Each
 * call writes to only one of the two holders, so an observer must watch both, and the other holder
 * keeps its previous value.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.extension.hasMultipleDatesAndTimes
import com.dranotix.purchase.internal.extension.isStartDateMissing
import com.dranotix.purchase.internal.extension.isTimedEntry
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleDate
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleText
import logging.Logger
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal class SubtitleDateFormatterImpl : SubtitleDateFormatter {
    private val subtitleTextMutableLiveData = MutableLiveData<Int>()
    private val subtitleDateMutableLiveData = MutableLiveData<SubtitleDate>()

    override fun setSubtitle(discoveryEvent: DiscoveryEvent) {
        // Only the first venue is used; an absent or empty venue list gives a null time zone and a
        // null venue name.
        val timeZone = discoveryEvent.venues?.getOrNull(0)?.timeZone
        val subtitleDate: LocalDateTime? =
            getDate(discoveryEvent.startDate, discoveryEvent.localStartDate)
        val startTime = discoveryEvent.localStartTime
        // Branch order matters: an event whose start date is missing reports TBA even if it also
        // has multiple dates.
        when {
            discoveryEvent.isStartDateMissing() -> subtitleTextMutableLiveData.postValue(SubtitleText.TBA.id)
            discoveryEvent.hasMultipleDatesAndTimes() -> subtitleTextMutableLiveData.postValue(SubtitleText.MULTIPLE_DATES.id)
            discoveryEvent.isTimedEntry() -> {
                val subtitle =
                    SubtitleDate(SubtitleText.TIMED_ENTRY.id,
                        subtitleDate,
                        timeZone,
                        discoveryEvent.venues?.getOrNull(
                            0
                        )?.name,
                        startTime)
                subtitleDateMutableLiveData.postValue(subtitle)
            }
            else -> {
                val subtitle =
                    SubtitleDate(SubtitleText.DEFAULT_DATE.id,
                        subtitleDate, timeZone, discoveryEvent.venues?.getOrNull(0)?.name, startTime)
                subtitleDateMutableLiveData.postValue(subtitle)
            }
        }
    }

    // Combines the local start date with the time of the zoned start date; falls back to the local date alone.
    private fun getDate(startDate: String?, localStartDate: String?): LocalDateTime? {
        var result: LocalDateTime? = null
        try {
            // toLocalDateTime keeps the wall-clock time written in startDate's own offset, so an
            // input ending in T19:30Z yields 19:30 whatever the venue's zone. A null or malformed
            // string throws and is caught below.
            val startDateTime = ZonedDateTime.parse(startDate).toLocalDateTime()
            result =
                LocalDateTime.of(LocalDate.parse(localStartDate, DateTimeFormatter.ISO_LOCAL_DATE), startDateTime.toLocalTime())
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
        if (null == result) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            try {
                // This fallback gives midnight on the local date. If it fails too, the result
                // stays null.
                result = LocalDate.parse(localStartDate, formatter).atStartOfDay()
            } catch (e: Exception) {
                Logger.error(e.toString())
            }
        }

        return result
    }

    override fun getSubtitleTextLiveDate(): LiveData<Int> {
        return subtitleTextMutableLiveData
    }

    override fun getSubtitleDateLiveData(): LiveData<SubtitleDate> {
        return subtitleDateMutableLiveData
    }
}
