/*
 * Converts Discovery venue responses into DiscoveryVenue models, resolving the host id from the
 * venue's references for the given market and flattening nested city, state, country, address and
 * location.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.models.DiscoveryVenueDetailsResponse

internal class VenueMapper(
    private val imageMetadataMapper: DiscoveryImageMetadataMapper,
    private val legacyIdMapper: LegacyIdMapper
) {
    /**
     * State prefers the state code over the name; coordinates arrive as strings, so "40.75" gives
     * 40.75 while "" or a non-number gives null; only the first address line is kept.
     */
    fun mapFromDiscoveryVenueDetails(market: TMMarketDomain, venue: DiscoveryVenueDetailsResponse): DiscoveryVenue =
        DiscoveryVenue(
            discoveryID = venue.id,
            hostID = legacyIdMapper.fromReferences(market, venue.references),
            name = venue.name,
            timeZone = venue.timezone,
            city = venue.city?.name,
            state = venue.state?.stateCode ?: venue.state?.name,
            countryCode = venue.country?.countryCode,
            postalCode = venue.postalCode,
            address = venue.address?.line1,
            latitude = venue.location?.latitude?.toDoubleOrNull(),
            longitude = venue.location?.longitude?.toDoubleOrNull(),
            images = imageMetadataMapper.mapFromDiscoveryImageDataList(venue.images),
            url = venue.url
        )

    /**
     * A null list stays null.
     */
    fun mapFromDiscoveryVenueDetailsDataList(
        market: TMMarketDomain,
        discoveryVenueDetails: List<DiscoveryVenueDetailsResponse>?
    ): List<DiscoveryVenue>? = discoveryVenueDetails?.map { mapFromDiscoveryVenueDetails(market, it) }
}
