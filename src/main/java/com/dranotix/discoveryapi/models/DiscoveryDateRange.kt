/*
 * A named sale period of an event, with optional start and end dates.
 */
package com.dranotix.discoveryapi.models

import java.io.Serializable
import java.util.Date

data class DiscoveryDateRange(
    val name: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null
) : Serializable
