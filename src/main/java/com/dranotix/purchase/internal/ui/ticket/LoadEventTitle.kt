/*
 * Fetches event details; only non-null data sets the title, subtitle and toolbar event.
 */
package com.dranotix.purchase.internal.ui.ticket

internal suspend fun PurchaseViewModel.loadEventTitle(eventId: String) {
    fetchEventDetails(eventId).data?.let {
        setTitleAndSubtitle(it)
        setEventForToolbar(it)
    }
}
