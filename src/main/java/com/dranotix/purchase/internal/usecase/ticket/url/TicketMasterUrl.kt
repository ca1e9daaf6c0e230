package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import java.net.URI

/**
 * Builds the address of the ticket selection page of an event.
 */
internal interface TicketMasterUrl {
    fun build(
        tmMarketDomain: TMMarketDomain,
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        discoveryID: String?
    ): URI
}
