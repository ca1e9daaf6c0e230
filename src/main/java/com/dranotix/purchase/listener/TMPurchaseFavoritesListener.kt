/*
 * Callback contract for adding, removing and querying an event in a member's favorites; add and
 * remove report their outcome through a Boolean callback, while the query returns its answer
 * directly.
 */
package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo

interface TMPurchaseFavoritesListener {
    fun onEventAddedInFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo,
        onSuccessfullOperation: (Boolean) -> Unit
    )
    fun onEventRemovedFromFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo,
        onSuccessfullOperation: (Boolean) -> Unit
    )
    fun isEventInFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo,
    ) : Boolean
}
