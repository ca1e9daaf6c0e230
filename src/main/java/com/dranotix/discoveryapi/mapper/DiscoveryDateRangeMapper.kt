/*
 * Turns sale periods into date ranges holding a name and parsed start and end dates.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryDateRange
import com.dranotix.discoveryapi.models.DiscoverySaleResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DiscoveryDateRangeMapper {
    fun mapFromSale(sale: DiscoverySaleResponse?): DiscoveryDateRange? =
        sale?.let { DiscoveryDateRange(it.name, parseDate(it.startDateTime), parseDate(it.endDateTime)) }

    /**
     * Keeps one range per sale, since a non-null sale always maps to a range; a null list gives
     * null.
     */
    fun mapFromSales(sales: List<DiscoverySaleResponse>?): List<DiscoveryDateRange>? = sales?.mapNotNull { mapFromSale(it) }

    /**
     * Reads an ISO 8601 UTC date ("2026-01-31T19:00:00Z"); null when absent or malformed.
     */
    fun parseDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        return try {
            // Only a literal trailing Z matches, so "2026-01-31T19:00:00.000Z" or an offset such
            // as "+01:00" yields null. A new formatter is built per call, so none is shared across
            // threads.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(value)
        } catch (e: ParseException) {
            null
        }
    }
}
