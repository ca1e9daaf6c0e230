/*
 * Runs an attraction search by mapping the search parameters to query parameters and calling the
 * service with them and the market's domain string. It then turns the HTTP response into a
 * Resource: mapped attractions on success, or the error body wrapped in a Throwable otherwise. The
 * dispatcher is only passed up to SuspendUseCase.
 */
package com.dranotix.discoveryapi.usecase.attractionsearch

import com.dranotix.discoveryapi.entity.GetDiscoveryAttractionSearchParams
import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.AttractionSearchQueryMapper
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.utils.toDomainQueryString
import kotlinx.coroutines.CoroutineDispatcher

internal class GetAttractionSearchUseCase(
    private val attractionRepository: DiscoveryAttractionService,
    private val attractionMapper: AttractionMapper,
    private val attractionSearchQueryMapper: AttractionSearchQueryMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryAttractionSearchParams, List<DiscoveryAttraction>>(coroutineDispatcher) {

    override suspend fun execute(parameter: GetDiscoveryAttractionSearchParams): Resource<List<DiscoveryAttraction>> {
        val queryParameters = attractionSearchQueryMapper.fromAttractionSearchModel(
            parameter.discoveryAttractionSearchParams
        )

        return attractionRepository.getAttractionSearchDetails(queryParameters, parameter.market.toDomainQueryString())
            .let {
                // A successful response with no body, or with no embedded attractions, still
                // yields Success, holding null rather than an empty list.
                if (it.isSuccessful) {
                    Resource.Success(
                        it.body()?.attractionsEmbedded?.attractions?.let { attractionData ->
                            attractionMapper.mapFromDiscoveryAttractionDetailsDataList(
                                parameter.market,
                                attractionData,
                                null
                            )
                        }
                    )
                } else {
                    // The message is the error body's string form, so a response without an error
                    // body gives the message "null".
                    Resource.Error(error = Throwable("${it.errorBody()}"), null)
                }
            }
    }
}
