/*
 * Sets the contract a ticket screen uses for its toolbar menu. The caller supplies the event,
 * share link, listeners and website configuration, and menu clicks come back as LiveData signals
 * for observers to act on. menuVisibility says which items show, and refreshMenu asks observers to
 * redraw it.
 */
package com.dranotix.purchase.internal.ui.ticket.delegate

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.ui.ticket.entity.MenuVisibility
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener

internal interface MenuDelegate {
    fun setData(discoveryEvent: DiscoveryEvent, url: String)
    var memberInfo: MemberInfo?
    fun setMenuListeners(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        tmPurchaseFavoritesListener: TMPurchaseFavoritesListener?,
        tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
        tmPurchaseSharingListener: TMPurchaseSharingListener?
    )

    /**
     * Gives only the event's share text; the share click is what appends the URL passed to
     * setData.
     */
    fun getShareText(): String

    /**
     * Whether the event is in the fan's favourites, as last shown in the menu.
     */
    fun setFavoritesState(isFavorite: Boolean)

    /**
     * Returns the value last passed to setFavoritesState, not a fresh favourites lookup.
     */
    fun getFavoritesState(): Boolean
    fun getShareLiveData(): LiveData<String>
    fun getFavoriteLiveData(): LiveData<Boolean>
    fun getInfoLiveData(): LiveData<Unit>
    fun getCalendarLiveData(): LiveData<Unit>
    fun getRefreshMenuLiveData(): LiveData<Unit>
    val menuVisibility: MenuVisibility?
    fun onCalendarMenuItemClicked()
    fun onFavoriteMenuItemClicked()
    fun onInfoMenuItemClicked()
    fun onShareMenuItemClicked()
    fun refreshMenu()
}
