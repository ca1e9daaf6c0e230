package com.dranotix.purchase.action

/**
 * Why ticket selection ended.
 */
enum class TMTicketSelectionEndReason {
    CheckoutBegan,
    TicketSelectionError,
    UserDismissedTicketSelection
}
