/*
 * Callbacks the host app implements to follow a fan through ticket selection, checkout, purchase
 * and the screens' menus and sub-pages. Every callback carries the event concerned. None has a
 * default body, so an implementation must override all eight.
 */
package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.TMPurchaseOrder

/**
 * What the fan does in the purchase screens, for the host app's analytics.
 */
interface TMPurchaseUserAnalyticsListener {
    fun onTicketSelectionStarted(event: DiscoveryEvent)

    /**
     * Closes the span opened by onTicketSelectionStarted, with the reason it ended.
     */
    fun onTicketSelectionFinished(event: DiscoveryEvent, reason: TMTicketSelectionEndReason)

    fun onCheckoutStarted(event: DiscoveryEvent)

    /**
     * Closes the span opened by onCheckoutStarted, with the reason it ended.
     */
    fun onCheckoutFinished(event: DiscoveryEvent, reason: TMCheckoutEndReason)

    /**
     * Receives the completed order as a TMPurchaseOrder.
     */
    fun onTicketPurchased(event: DiscoveryEvent, order: TMPurchaseOrder)

    fun onManageMyTicketsOpened(event: DiscoveryEvent)

    fun onMenuItemSelected(event: DiscoveryEvent, menuItem: TMPurchaseMenuItem)

    fun onSubPageOpened(event: DiscoveryEvent, subPage: TMPurchaseSubPage)
}
