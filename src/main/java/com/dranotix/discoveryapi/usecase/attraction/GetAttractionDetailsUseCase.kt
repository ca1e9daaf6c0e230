/*
 * Fetches attractions for the given params and maps them to the app's model for the market. A
 * non-2xx reply becomes Resource.Error; a call that throws becomes Resource.Error in
 * SuspendUseCase.invoke.
 */
package com.dranotix.discoveryapi.usecase.attraction

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.mapper.AttractionDetailsQueryMapper
import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetAttractionDetailsUseCase(
    private val attractionDetailsRepository: DiscoveryAttractionService,
    private val attractionMapper: AttractionMapper,
    private val attractionDetailsQueryMapper: AttractionDetailsQueryMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryDetailsParams, List<DiscoveryAttraction>>(coroutineDispatcher) {
    override suspend fun execute(parameter: GetDiscoveryDetailsParams): Resource<List<DiscoveryAttraction>> {
        // Criteria, when given, select the attractions; otherwise the one id does.
        val query = parameter.attractionDetailsCriteria?.let { attractionDetailsQueryMapper.fromAttractionSearchModel(it) }
            ?: mapOf("id" to parameter.id)
        // Map plus keeps the right-hand value on a shared key, so a criteria or id entry replaces
        // that key from toQuery(), e.g. a criteria "source".
        val response = attractionDetailsRepository.getAttractionDetails(parameter.tmParams.toQuery() + query)
        return if (response.isSuccessful) {
            // A 2xx reply with no body or no _embedded still yields Success, with the mapper given
            // an empty list.
            Resource.Success(
                attractionMapper.mapFromDiscoveryAttractionDetailsDataList(
                    parameter.tmParams.market,
                    response.body()?.attractionsEmbedded?.attractions.orEmpty(),
                    parameter.prismicImage
                )
            )
        } else {
            // A 404, for example, gives the message "Attractions: HTTP 404".
            Resource.Error(Throwable("Attractions: HTTP ${response.code()}"))
        }
    }
}
