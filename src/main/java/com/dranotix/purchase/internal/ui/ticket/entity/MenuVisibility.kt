package com.dranotix.purchase.internal.ui.ticket.entity

/**
 * Which toolbar items the ticket page shows.
 */
internal data class MenuVisibility(
    var showInfo: Boolean,
    var showCalendar: Boolean,
    var showShare: Boolean,
    var showFavorite: Boolean
)
