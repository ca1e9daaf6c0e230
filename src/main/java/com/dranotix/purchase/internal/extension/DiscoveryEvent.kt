/*
 * Derives date and timing flags from a DiscoveryEvent's nullable fields. A null Boolean counts as
 * false, and a timed entry accepts two spellings.
 */
package com.dranotix.purchase.internal.extension

import com.dranotix.discoveryapi.models.DiscoveryEvent

internal fun DiscoveryEvent.hasMultipleDatesAndTimes() = spanMultipleDays == true && seriesMaster == false

internal fun DiscoveryEvent.isStartDateMissing() = dateTBA == true || dateTBD == true

internal fun DiscoveryEvent.isTimedEntry() = (hostEventType != null &&
    (hostEventType == "TIMED_ENTRY" || hostEventType == "TIMEDENTRY"))
