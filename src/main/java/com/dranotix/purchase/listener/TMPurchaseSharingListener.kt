package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent

interface TMPurchaseSharingListener {
    /**
     * The text shared with the event's address.
     */
    fun getShareTextForEvent(event: DiscoveryEvent): String
}
