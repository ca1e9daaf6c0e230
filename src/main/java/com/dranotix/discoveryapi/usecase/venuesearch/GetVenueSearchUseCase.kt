/*
 * Runs a venue search. The request's search params are turned into a query map, the venue service
 * is called with it, and the returned venues are mapped with the request's market into
 * DiscoveryVenue models. The result is wrapped in a Resource, and the dispatcher is handed to
 * SuspendUseCase.
 */
package com.dranotix.discoveryapi.usecase.venuesearch

import com.dranotix.discoveryapi.entity.GetDiscoveryVenueSearchParams
import com.dranotix.discoveryapi.mapper.VenueMapper
import com.dranotix.discoveryapi.mapper.VenueSearchQueryMapper
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetVenueSearchUseCase(
    private val eventRepository: DiscoveryVenueService,
    private val venueMapper: VenueMapper,
    private val venueSearchQueryMapper: VenueSearchQueryMapper,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<GetDiscoveryVenueSearchParams, List<DiscoveryVenue>>(
    coroutineDispatcher
) {
    override suspend fun execute(parameter: GetDiscoveryVenueSearchParams): Resource<List<DiscoveryVenue>> {
        val venueSearchQueryMap = venueSearchQueryMapper.fromVenueSearchModel(parameter.discoveryVenueSearchParams)
        val response =
            eventRepository.getVenueSearchDetails(
                venueSearchQueryMap,
            )
        // A success with no body or no embedded venues still counts as success, and null is passed
        // to the mapper, which decides what that becomes.
        return if (response.isSuccessful) {
            Resource.Success(
                venueMapper.mapFromDiscoveryVenueDetailsDataList(
                    market = parameter.market,
                    discoveryVenueDetails = response.body()?.venuesEmbedded?.venues
                ),
            )
        } else {
            // Failed responses carry no data, only the error body's text.
            Resource.Error(Throwable(response.errorBody()?.string()), null)
        }
    }
}
