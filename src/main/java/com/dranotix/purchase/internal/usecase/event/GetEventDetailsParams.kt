/*
 * Bundles an event ID with the discovery parameters that go with it.
 */
package com.dranotix.purchase.internal.usecase.event

import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams

internal data class GetEventDetailsParams(
    val eventId: String,
    val discoveryParams: DiscoveryParams,
)
