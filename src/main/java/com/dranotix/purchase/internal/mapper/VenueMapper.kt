/*
 * Converts discovery venue records, singly or as a list, into analytics Venue objects. The nested
 * address, general info and box office blocks are flattened into top-level fields, and images go
 * to DiscoveryImageMetadataMapper. EventMapper uses the list form for an event's venues.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryImageMetadata
import com.dranotix.purchase.internal.analytics.Venue
import com.dranotix.voltron.datamodel.DiscoveryVenueDetailsData

internal class VenueMapper(
    private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper
) {

    /**
     * discoveryID defaults to an empty string when the id is missing. A null address, generalInfo
     * or boxOfficeInfo block makes each field read from it null, with no error.
     */
    fun mapFromDiscoveryVenueDetailsData(discoveryVenueDetailsData: DiscoveryVenueDetailsData): Venue {
        // The market and DMA lists drop null entries and entries whose id is null, empty or blank,
        // then keep only the ids. For example, markets with ids "12", " " and null give ["12"],
        // while a null markets list gives null.
        return Venue(
            discoveryID = discoveryVenueDetailsData.id() ?: "",
            hostID = discoveryVenueDetailsData.legacyId(),
            name = discoveryVenueDetailsData.name(),
            isActive = discoveryVenueDetailsData.active(),
            isDiscoverable = discoveryVenueDetailsData.isDiscoverable(),
            isTestVenue = discoveryVenueDetailsData.test(),
            addressLine1 = discoveryVenueDetailsData.address()?.line1(),
            addressLine2 = discoveryVenueDetailsData.address()?.line2(),
            city = discoveryVenueDetailsData.cityName(),
            stateCode = discoveryVenueDetailsData.stateCode(),
            postalCode = discoveryVenueDetailsData.postalCode(),
            countryCode = discoveryVenueDetailsData.countryCode(),
            countryName = discoveryVenueDetailsData.countryName(),
            latitude = discoveryVenueDetailsData.latitude(),
            longitude = discoveryVenueDetailsData.longitude(),
            timeZone = discoveryVenueDetailsData.timezone(),
            distance = discoveryVenueDetailsData.distance(),
            type = discoveryVenueDetailsData.type(),
            marketList = discoveryVenueDetailsData.markets()?.filter { !it?.id().isNullOrBlank() }?.map { it.id() ?: "" },
            dmaList = discoveryVenueDetailsData.dmas()?.filter { !it?.id().isNullOrBlank() }?.map { it.id() ?: "" },
            generalRules = discoveryVenueDetailsData.generalInfo()?.generalRule(),
            childRules = discoveryVenueDetailsData.generalInfo()?.childRule(),
            parkingDetails = discoveryVenueDetailsData.parkingDetail(),
            accessibleSeatingDetails = discoveryVenueDetailsData.accessibleSeatingDetail(),
            boxOfficeHours = discoveryVenueDetailsData.boxOfficeInfo()?.boxOfficeHours(),
            boxOfficePhoneNumber = discoveryVenueDetailsData.boxOfficeInfo()?.boxOfficePhoneNumber(),
            boxOfficePaymentDetails = discoveryVenueDetailsData.boxOfficeInfo()?.boxOfficePaymentDetails(),
            boxOfficeWillCallDetails = discoveryVenueDetailsData.boxOfficeInfo()?.boxOfficeWillCallDetails(),
            imageMetadataArray = discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(discoveryVenueDetailsData.imageList())
        )
    }

    fun mapFromDiscoveryVenueDetailsDataList(discoveryVenueDetailsDataList: List<DiscoveryVenueDetailsData>?): List<Venue>? {
        // Null input returns null; otherwise venues keep their source order.
        return discoveryVenueDetailsDataList?.map { mapFromDiscoveryVenueDetailsData(it) }
    }
}
