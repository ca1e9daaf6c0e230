/*
 * Builds the ticket selection URL as a string by choosing between two URL builders.
 */
package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl

internal class GetTicketSelectionUrlUseCase(private val ccpUrl: CCPUrl, private val iccpUrl: ICCPUrl) {

    fun getUrl(
        tmMarketDomain: TMMarketDomain,
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        hostID: String?
    ): String {
        // The builder is picked from the website configuration's hostType, not from the
        // tmMarketDomain argument: US or CA hosts use CCPUrl, and every other host type uses
        // ICCPUrl. All four inputs go unchanged to whichever builder runs, and its result is
        // converted with toString.
        return if (tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.US ||
            tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.CA
        ) {
            return ccpUrl.build(tmMarketDomain, tmPurchase, tmPurchaseWebsiteConfiguration, hostID)
                .toString()
        } else {
            iccpUrl.build(tmMarketDomain, tmPurchase, tmPurchaseWebsiteConfiguration, hostID)
                .toString()
        }
    }
}
