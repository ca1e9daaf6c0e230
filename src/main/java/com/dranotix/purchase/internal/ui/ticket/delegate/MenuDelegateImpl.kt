/*
 * Holds the toolbar menu state for one purchase screen and turns menu clicks into LiveData signals
 * plus analytics callbacks. setMenuListeners has to run before setData for the favourite state to
 * be posted, and memberInfo falls back to an empty MemberInfo whenever it is unset. Handlers skip
 * analytics, favourite and share work when no event has been set. The flag kept by
 * setFavoritesState is separate from the favourite LiveData, and clicks never change it.
 */
package com.dranotix.purchase.internal.ui.ticket.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.foundation.FavoritesStateUtil
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.internal.ui.ticket.entity.MenuVisibility
import com.dranotix.purchase.internal.ui.ticket.mapper.MenuVisibilityMapper
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener

internal class MenuDelegateImpl(
    private val menuVisibilityMapper: MenuVisibilityMapper
) : MenuDelegate {

    private var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration? = null
    private var tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
    private var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    private var tmPurchaseSharingListener: TMPurchaseSharingListener? = null
    private val favoriteMutableLiveData = MutableLiveData<Boolean>()
    private val infoMutableLiveData = MutableLiveData<Unit>()
    private val calendarMutableLiveData = MutableLiveData<Unit>()
    private val shareMutableLiveData = MutableLiveData<String>()
    private val refreshMenuMutableLiveData = MutableLiveData<Unit>()
    private var discoveryEvent: DiscoveryEvent? = null
    override var memberInfo: MemberInfo? = null
    private var shareUrl: String = ""
    override var menuVisibility: MenuVisibility? = null
        private set
    /**
     * Passed to the mapper in setMenuListeners. Nothing in this class assigns it, so the first
     * mapping gets false until refreshMenu sets the calendar flag from the configuration.
     */
    private var showCalendar = false

    private var favoritesState = false

    override fun setFavoritesState(isFavorite: Boolean) {
        favoritesState = isFavorite
    }

    override fun getFavoritesState(): Boolean = favoritesState

    override fun setData(discoveryEvent: DiscoveryEvent, url: String) {
        this.discoveryEvent = discoveryEvent
        this.shareUrl = url
        // postValue lets setData run off the main thread, and the value reaches observers later on
        // the main thread. Without a favourites listener nothing is posted, and observers keep
        // their previous value.
        tmPurchaseFavoritesListener?.let {
            favoriteMutableLiveData.postValue(
                it.isEventInFavorites(discoveryEvent, memberInfo ?: MemberInfo())
            )
        }
    }

    override fun setMenuListeners(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        tmPurchaseFavoritesListener: TMPurchaseFavoritesListener?,
        tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
        tmPurchaseSharingListener: TMPurchaseSharingListener?
    ) {
        this.tmPurchaseWebsiteConfiguration = tmPurchaseWebsiteConfiguration
        this.tmPurchaseFavoritesListener = tmPurchaseFavoritesListener
        this.tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener
        this.tmPurchaseSharingListener = tmPurchaseSharingListener
        // Rebuilt on every call, which replaces any calendar flag that refreshMenu set earlier.
        menuVisibility = menuVisibilityMapper.fromPurchaseWebsiteConfiguration(
            tmPurchaseWebsiteConfiguration,
            showCalendar
        )
    }

    override fun getFavoriteLiveData(): LiveData<Boolean> = favoriteMutableLiveData

    override fun getInfoLiveData(): LiveData<Unit> = infoMutableLiveData

    override fun getCalendarLiveData(): LiveData<Unit> = calendarMutableLiveData

    /**
     * Yields an empty string when no event is set or no sharing listener exists.
     */
    override fun getShareText(): String =
        discoveryEvent?.let { tmPurchaseSharingListener?.getShareTextForEvent(it) }.orEmpty()

    override fun getShareLiveData(): LiveData<String> = shareMutableLiveData

    override fun getRefreshMenuLiveData(): LiveData<Unit> = refreshMenuMutableLiveData

    override fun refreshMenu() {
        // Changes the existing MenuVisibility in place. Before setMenuListeners it is null and
        // only the refresh signal is posted; a null configuration hides the calendar.
        menuVisibility?.showCalendar =
            tmPurchaseWebsiteConfiguration?.showCalendarToolbarButton ?: false
        refreshMenuMutableLiveData.postValue(Unit)
    }

    override fun onCalendarMenuItemClicked() {
        // Assigning value directly needs the main thread. The signal fires even without an event,
        // but analytics needs one.
        calendarMutableLiveData.value = Unit
        discoveryEvent?.let {
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(
                it,
                TMPurchaseMenuItem.CalendarButton
            )
        }
    }

    override fun onFavoriteMenuItemClicked() {
        discoveryEvent?.let {
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(
                it,
                TMPurchaseMenuItem.FavoriteButton
            )
        }
        tmPurchaseFavoritesListener?.let { purchaseFavoritesListener ->

            val discoveryEvent = discoveryEvent
            // The local copy lets the compiler smart-cast the mutable field. A fresh lookup
            // decides between removing and adding, so the toggle follows the listener, not
            // favoritesState.
            if (discoveryEvent != null) {
                if (purchaseFavoritesListener.isEventInFavorites(discoveryEvent, memberInfo ?: MemberInfo())) {
                    // The LiveData changes only when the listener invokes the completion lambda.
                    // These lambdas assign value directly, so they must be invoked on the main
                    // thread.
                    purchaseFavoritesListener.onEventRemovedFromFavorites(
                        discoveryEvent,
                        memberInfo ?: MemberInfo()
                    ) { favoriteMutableLiveData.value = false }
                } else {
                    purchaseFavoritesListener.onEventAddedInFavorites(
                        discoveryEvent,
                        memberInfo ?: MemberInfo()
                    ) {
                        // Only the add path also records the change in FavoritesStateUtil.
                        favoriteMutableLiveData.value = true
                        FavoritesStateUtil.setUpdatedFavoritesForDiscoveryEvent(true)
                    }
                }
            }
        }
    }

    override fun onInfoMenuItemClicked() {
        infoMutableLiveData.value = Unit
        discoveryEvent?.let {
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(
                it,
                TMPurchaseMenuItem.InfoButton
            )
        }
    }

    override fun onShareMenuItemClicked() {
        // For example, share text "Concert" and URL "u" give "Concert u"; with no sharing listener
        // the value is " u". Nothing is emitted when no event is set.
        discoveryEvent?.let { purchaseEvent ->
            shareMutableLiveData.value =
                "${tmPurchaseSharingListener?.getShareTextForEvent(purchaseEvent).orEmpty()} $shareUrl"
        }

        discoveryEvent?.let {
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(
                it,
                TMPurchaseMenuItem.ShareButton
            )
        }
    }
}
