/*
 * Immutable named date range whose start and end stay unparsed strings; every property accepts
 * null.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

@Keep
data class DiscoveryDateRange
    (
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val dateTBD: Boolean?,
    val url: String?,
    val description: String?
)
