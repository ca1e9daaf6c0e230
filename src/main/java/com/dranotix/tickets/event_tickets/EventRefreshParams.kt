package com.dranotix.tickets.event_tickets

/**
 * What a refresh of the events list needs: the connectivity and member state at the time of the
 * request, the time of the last update, and the texts of the refresh-quota banner.
 */
data class EventRefreshParams(
    val isOnline: Boolean,
    val isDirty: Boolean,
    val lastUpdate: Long,
    val makeIntervalTimeText: (Long) -> String,
    val subscribeLastUpdatedText: (String) -> String,
    val subscribeRetryAfterText: String
) {
    val isDeviceConnected: Boolean
        get() = isOnline

    val regetMemberInfoIfDirty: Boolean
        get() = isDirty

    val lastUpdated: Long
        get() = lastUpdate

    val bannerLine1: (String) -> String
        get() = subscribeLastUpdatedText

    val bannerLine2: String
        get() = subscribeRetryAfterText
}
