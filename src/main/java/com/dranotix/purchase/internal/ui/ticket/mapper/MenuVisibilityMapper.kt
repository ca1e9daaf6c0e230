package com.dranotix.purchase.internal.ui.ticket.mapper

import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.ui.ticket.entity.MenuVisibility

internal class MenuVisibilityMapper {
    /**
     * Info and share are always offered; the calendar only when asked for and configured.
     */
    fun fromPurchaseWebsiteConfiguration(
        configuration: TMPurchaseWebsiteConfiguration?,
        showCalendar: Boolean
    ): MenuVisibility = MenuVisibility(
        showInfo = true,
        showCalendar = showCalendar && configuration?.showCalendarToolbarButton == true,
        showShare = true,
        showFavorite = true
    )
}
