package com.dranotix.purchase.action

/**
 * A toolbar item of the purchase screen.
 */
enum class TMPurchaseMenuItem {
    CalendarButton,
    FavoriteButton,
    InfoButton,
    ShareButton
}
