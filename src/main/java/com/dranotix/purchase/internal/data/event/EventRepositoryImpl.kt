/*
 * Repository implementation that forwards event-detail requests straight to the remote data
 * source.
 */
package com.dranotix.purchase.internal.data.event

import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.purchase.internal.data.event.datasource.EventRemoteDataSource
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

internal class EventRepositoryImpl(
    private val eventRemoteDataSource: EventRemoteDataSource,
) : EventRepository {

    /**
     * Adds no caching or mapping, so any exception from the data source reaches the caller
     * unchanged.
     */
    override suspend fun getEventDetails(
        eventId: String,
        discoveryParams: DiscoveryParams
    ): DiscoveryEventDetailsData? =
        eventRemoteDataSource.getEventDetails(eventId, discoveryParams)
}
