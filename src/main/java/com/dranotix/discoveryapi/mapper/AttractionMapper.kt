/*
 * Converts attraction-details responses into DiscoveryAttraction models and hands images,
 * classifications and references to the injected mappers. The list entry point drops null entries.
 * It maps each remaining entry with the same market domain and prismicImage value, so every
 * attraction in one result carries the same prismicImage.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsResponse
import com.dranotix.discoveryapi.utils.extractIDFromParameterURL
import com.dranotix.discoveryapi.utils.getPathValue

internal class AttractionMapper(
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper,
    private val legacyIDMapper: LegacyIdMapper
) {
    private fun mapFromDiscoveryAttractionDetailsData(
        marketDomain: TMMarketDomain,
        discoveryAttractionDetailsData: DiscoveryAttractionDetailsResponse,
        prismicImage: String?
    ): DiscoveryAttraction {

        // The artist ID is read from the response URL's "/artist/" path value. It is null when the
        // URL is null, has no such value, or extraction yields nothing.
        val artistId = discoveryAttractionDetailsData.url?.let {
            it.getPathValue("/artist/")?.let { id ->
                id.extractIDFromParameterURL()
            }
        }

        return DiscoveryAttraction(
            internalId = discoveryAttractionDetailsData.id,
            legacyId = artistId ?: legacyIDMapper.fromReferences(
                marketDomain, discoveryAttractionDetailsData.references
            ),
            name = discoveryAttractionDetailsData.name,
            isActive = discoveryAttractionDetailsData.active,
            isDiscoverable = discoveryAttractionDetailsData.isDiscoverable,
            isTest = discoveryAttractionDetailsData.test,
            type = discoveryAttractionDetailsData.type,
            locale = discoveryAttractionDetailsData.locale,
            prismicImage = prismicImage,
            images = discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(
                discoveryAttractionDetailsData.images
            ),
            classifications = discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(
                discoveryAttractionDetailsData.classifications
            ),
            url = discoveryAttractionDetailsData.url
        )
    }

    fun mapFromDiscoveryAttractionDetailsDataList(
        marketDomain: TMMarketDomain,
        discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsResponse?>,
        prismicImage: String?
    ): List<DiscoveryAttraction> {
        // mapNotNull together with the inner let skips null responses. The output can be shorter
        // than the input, and the non-null entries keep their order.
        return discoveryAttractionDetailsDataList.mapNotNull { detailsData ->
            detailsData?.let {
                mapFromDiscoveryAttractionDetailsData(
                    marketDomain,
                    detailsData,
                    prismicImage
                )
            }
        }
    }
}
