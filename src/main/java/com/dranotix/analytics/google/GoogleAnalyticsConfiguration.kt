package com.dranotix.analytics.google

/**
 * detail configuration for google analytics query
 */
internal data class GoogleAnalyticsConfiguration(
    val clientAppVersion: String? = null,
    val clientAppName: String? = null,
    val clientAppID: String? = null,
    val sdkAppID: String? = null,
    val screenName: ScreenName? = null,
    val event: Event? = null,
    val eventId: String? = null,
    val eventDate: String? = null,
    val transactionId: String? = null,
    val transactionRevenue: Double? = null,
    val artistName: String? = null,
    val artistId: String? = null,
    val venueName: String? = null,
    val venueId: String? = null,
    val product: Product? = null,
    val productAction: String? = null,
)
