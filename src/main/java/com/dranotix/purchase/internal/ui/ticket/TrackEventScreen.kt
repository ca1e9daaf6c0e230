/*
 * Sends a Google Analytics screen event for the purchase page, built from the loaded event details
 * and app IDs; it returns at once when no event details are loaded.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import timber.log.Timber

internal suspend fun PurchaseViewModel.trackEventScreen() {
    val event = eventDetails ?: return
    val tracker = googleAnalyticsTracker
    val screenName = ScreenName.PURCHASE_PAGE
    val analyticsEvent = Event.EDP
    val eventId = event.discoveryID
    // Only the first venue is used; with null or empty venues both venue values stay null.
    val venueId = event.venues?.firstOrNull()?.discoveryID
    val eventName = event.name
    // isUserLoggedIn's result is appended to a fixed prefix, so the login status is sent as one
    // string.
    val loginStatus = "Login Status: " + isUserLoggedIn()
    val venueName = event.venues?.firstOrNull()?.name
    val appInstallerId = analyticAppIDs?.appInstallerID
    val appId = analyticAppIDs?.appID
    // Arguments are positional: appInstallerId fills two slots, and both callbacks only log.
    tracker.trackData(
        GoogleAnalyticsConfiguration(
            null, appInstallerId, appInstallerId, appId, screenName, analyticsEvent, eventId,
            null, null, null, eventName, null, venueName, venueId, null, loginStatus
        ),
        { Timber.d("Purchase Fragment - Google Analytics Succeeded") },
        { Timber.d("Purchase Fragment - Google Analytics Failed") }
    )
}
