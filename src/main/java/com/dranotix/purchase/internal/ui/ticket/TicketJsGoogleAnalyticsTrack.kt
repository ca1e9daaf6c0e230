/*
 * Reports that the smart queue page was viewed. If the model has event details, it tells the user
 * analytics listener that the EdpSmartQueue sub page opened, then sends a purchase-page SQ event
 * to Google Analytics using the two logging callbacks. It then writes a debug line if a host token
 * exists and the params map is not empty. Callers run it as a suspend function by invoking the
 * instance.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.action.TMPurchaseSubPage
import timber.log.Timber

internal class TicketJsGoogleAnalyticsTrack(
    private val model: PurchaseViewModel,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke() {
            model.eventDetails?.let { eventDetails ->
                model.tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                    eventDetails,
                    TMPurchaseSubPage.EdpSmartQueue
                )
                // Venue fields come from the first venue only, so a null or empty venues list
                // leaves both null. The product action carries the login state, for example "Login
                // Status: true".
                model.googleAnalyticsTracker.trackData(
                    GoogleAnalyticsConfiguration(
                        screenName = ScreenName.PURCHASE_PAGE,
                        event = Event.SQ,
                        eventId = eventDetails.discoveryID,
                        venueId = eventDetails.venues?.getOrNull(0)?.discoveryID,
                        artistName = eventDetails.name,
                        venueName = eventDetails.venues?.getOrNull(0)?.name,
                        productAction = "Login Status: ${model.isUserLoggedIn()}",
                        clientAppName = model.analyticAppIDs?.appInstallerID,
                        clientAppID = model.analyticAppIDs?.appInstallerID,
                        sdkAppID = model.analyticAppIDs?.appID
                    ),
                    GoogleAnalyticsSuccessCallback,
                    GoogleAnalyticsFailureCallback
                )
            }
            // This check only logs and changes no state.
            if (!model.tmAuthentication.getToken(AuthSource.HOST)
                    .isNullOrEmpty() && params.isNotEmpty()
            ) {
                Timber.d("PurchaseViewModel didViewQueueIt while login status is true")
            }
    }
}
