/*
 * Loads one venue by id and maps it for the given market, which is used only in mapping, not in
 * the request.
 */
package com.dranotix.discoveryapi.usecase.venue

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.mapper.VenueMapper
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetVenueDetailsUseCase(
    private val venueRepository: DiscoveryVenueService,
    private val venueMapper: VenueMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Pair<TMMarketDomain, String>, DiscoveryVenue>(coroutineDispatcher) {
    override suspend fun execute(parameter: Pair<TMMarketDomain, String>): Resource<DiscoveryVenue> {
        val (market, id) = parameter
        // Unlike the event calls, no base query from TMDiscoveryParams is sent.
        val response = venueRepository.getVenueDetails(id)
        val body = response.body()
        // A 2xx reply without a body still fails, e.g. as "Venue 7: HTTP 204"; a thrown call
        // failure is caught by SuspendUseCase.invoke.
        return if (response.isSuccessful && body != null) {
            Resource.Success(venueMapper.mapFromDiscoveryVenueDetails(market, body))
        } else {
            Resource.Error(Throwable("Venue $id: HTTP ${response.code()}"))
        }
    }
}
