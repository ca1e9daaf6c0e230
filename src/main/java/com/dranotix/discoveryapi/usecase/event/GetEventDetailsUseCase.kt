/*
 * Loads one event by id with the market's base query and maps the body to a DiscoveryEvent for
 * that market; failures come back as Resource.Error.
 */
package com.dranotix.discoveryapi.usecase.event

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetEventDetailsUseCase(
    private val eventRepository: DiscoveryEventService,
    private val eventMapper: EventMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryDetailsParams, DiscoveryEvent>(coroutineDispatcher) {
    override suspend fun execute(parameter: GetDiscoveryDetailsParams): Resource<DiscoveryEvent> {
        val response = eventRepository.getEventDetails(parameter.id, parameter.tmParams.toQuery())
        val body = response.body()
        // Success needs both a 2xx code and a body; a 204 with no body for id 42 gives Error
        // "Event 42: HTTP 204".
        return if (response.isSuccessful && body != null) {
            Resource.Success(eventMapper.mapFromEventDetails(parameter.tmParams.market, body))
        } else {
            Resource.Error(Throwable("Event ${parameter.id}: HTTP ${response.code()}"))
        }
    }
}
