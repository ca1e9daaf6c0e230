/*
 * Loads an event list from the market's base query plus caller filters, mapping the reply to
 * DiscoveryEvents for that market.
 */
package com.dranotix.discoveryapi.usecase.event

import com.dranotix.discoveryapi.mapper.EventListMapper
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams
import kotlinx.coroutines.CoroutineDispatcher

internal class GetEventListUseCase(
    private val eventRepository: DiscoveryEventService,
    private val eventListMapper: EventListMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Pair<TMDiscoveryParams, Map<String, String>>, List<DiscoveryEvent>>(coroutineDispatcher) {
    override suspend fun execute(parameter: Pair<TMDiscoveryParams, Map<String, String>>): Resource<List<DiscoveryEvent>> {
        val (tmParams, query) = parameter
        // On a key in both maps the caller's filter wins, e.g. a "source" entry replaces the
        // market's sources.
        val response = eventRepository.getEventList(tmParams.toQuery() + query)
        return if (response.isSuccessful) {
            // The body may be null even on a 2xx reply; the mapper receives it as is.
            Resource.Success(eventListMapper.mapFromEventList(tmParams.market, response.body()))
        } else {
            Resource.Error(Throwable("Events: HTTP ${response.code()}"))
        }
    }
}
