/*
 * Builds the analytics Event from a discovery event record. Scalar fields are copied directly,
 * nested date and host-settings values are read through safe calls, and each nested record or list
 * goes to one of seven injected mappers. AttractionMapper and VenueMapper also convert images, so
 * images are mapped at event, attraction and venue level. AttractionMapper also converts
 * classifications, at attraction level.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.Attraction
import com.dranotix.purchase.internal.analytics.DiscoveryClassification
import com.dranotix.purchase.internal.analytics.DiscoveryDateRange
import com.dranotix.purchase.internal.analytics.DiscoveryImageMetadata
import com.dranotix.purchase.internal.analytics.DiscoveryPriceRange
import com.dranotix.purchase.internal.analytics.DiscoveryPromoter
import com.dranotix.purchase.internal.analytics.Event
import com.dranotix.purchase.internal.analytics.Venue
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

/**
 * imageMetadataMapper and discoveryClassificationMapper here handle only the event's own images
 * and classifications. Attractions and venues convert theirs through the mappers held by
 * AttractionMapper and VenueMapper.
 */
internal class EventMapper(
    private val attractionMapper: AttractionMapper,
    private val venueMapper: VenueMapper,
    private val imageMetadataMapper: DiscoveryImageMetadataMapper,
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryDateRangeMapper: DiscoveryDateRangeMapper,
    private val priceRangeMapper: DiscoveryPriceRangeMapper,
    private val promoterMapper: DiscoveryPromoterMapper
) {

    /**
     * Only id and name default to an empty string; every other value, including legacyId, may be
     * null. A missing dates() block makes all six date fields null. dateTBA, dateTBD and timeTBA
     * come from the start date only.
     */
    fun mapFromDiscoveryEventDetailsData(discoveryEventDetailsData: DiscoveryEventDetailsData): Event {
        // The visibility range, the public on-sale range and the promoter are always objects,
        // possibly with all-null fields, because their mappers accept null. The list fields stay
        // null when the source list is null. For example, an event with no promoter gets a
        // DiscoveryPromoter with id, name and description all null, but one with no price ranges
        // gets priceRanges = null.
        return Event(
            id = discoveryEventDetailsData.id() ?: "",
            legacyId = discoveryEventDetailsData.legacyId(),
            name = discoveryEventDetailsData.name() ?: "",
            startDateTime = discoveryEventDetailsData.dates()?.eventStartData()?.dateTime(),
            endDateTime = discoveryEventDetailsData.dates()?.eventEndData()?.dateTime(),
            timezone = discoveryEventDetailsData.dates()?.timezone(),
            spanMultipleDays = discoveryEventDetailsData.dates()?.spanMultipleDays(),
            dateTBA = discoveryEventDetailsData.dates()?.eventStartData()?.dateTBA(),
            dateTBD = discoveryEventDetailsData.dates()?.eventStartData()?.dateTBD(),
            timeTBA = discoveryEventDetailsData.dates()?.eventStartData()?.timeTBA(),
            active = discoveryEventDetailsData.isActive(),
            visible = discoveryEventDetailsData.isVisible(),
            discoverable = discoveryEventDetailsData.isDiscoverable(),
            test = discoveryEventDetailsData.test(),
            onSaleStatusCode = discoveryEventDetailsData.onSaleStatusCode(),
            type = discoveryEventDetailsData.type(),
            eventType = discoveryEventDetailsData.hostSettings()?.eventType(),
            domain = discoveryEventDetailsData.domain(),
            locale = discoveryEventDetailsData.locale(),
            info = discoveryEventDetailsData.info(),
            pleaseNote = discoveryEventDetailsData.pleaseNote(),
            url = discoveryEventDetailsData.url(),
            resaleSoftLanding = discoveryEventDetailsData.isResaleSoftLanding(),
            eventDistance = discoveryEventDetailsData.distance(),
            discoveryEventVisibility = discoveryDateRangeMapper.mapFromPublicSalesData(discoveryEventDetailsData.visibilityDateRange()),
            publicOnSaleDateRange = discoveryDateRangeMapper.mapFromPublicSalesData(discoveryEventDetailsData.publicOnSaleDateRange()),
            discoveryDateRangeList = discoveryDateRangeMapper.mapFromPublicSalesDataList(discoveryEventDetailsData.preSaleDateRangeList()),
            priceRanges = priceRangeMapper.mapFromPriceRangeDataList(discoveryEventDetailsData.priceRanges()),
            promoter = promoterMapper.mapFromPromoterData(discoveryEventDetailsData.promoter()),
            classifications = discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(discoveryEventDetailsData.classification()),
            imageMetadata = imageMetadataMapper.mapFromDiscoveryImageDataList(discoveryEventDetailsData.images()),
            attraction = attractionMapper.mapFromDiscoveryAttractionDetailsDataList(discoveryEventDetailsData.attractionDataList()),
            venue = venueMapper.mapFromDiscoveryVenueDetailsDataList(discoveryEventDetailsData.venueDataList())
        )
    }
}
