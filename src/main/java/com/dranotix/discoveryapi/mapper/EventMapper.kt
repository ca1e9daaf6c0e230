/*
 * Builds a DiscoveryEvent from one Discovery event response, copying scalar fields and delegating
 * nested parts to eight mappers, with the market passed to those that resolve host ids. Missing
 * parts become null fields rather than empty lists.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.DiscoveryEventDetailsResponse

/**
 * Turns a Discovery API event into a DiscoveryEvent.
 */
internal class EventMapper(
    private val attractionMapper: AttractionMapper,
    private val venueMapper: VenueMapper,
    private val imageMetadataMapper: DiscoveryImageMetadataMapper,
    private val classificationMapper: DiscoveryClassificationMapper,
    private val dateRangeMapper: DiscoveryDateRangeMapper,
    private val priceRangeMapper: DiscoveryPriceRangeMapper,
    private val promoterMapper: DiscoveryPromoterMapper,
    private val legacyIdMapper: LegacyIdMapper
) {
    fun mapFromEventDetails(market: TMMarketDomain, event: DiscoveryEventDetailsResponse): DiscoveryEvent {
        // Start is read once; when dates or start is missing, all seven start fields become null.
        val start = event.dates?.start
        // hostID is the references entry keyed by the market's Discovery API domain, so an event
        // without that reference gets a null host id.
        return DiscoveryEvent(
            hostID = legacyIdMapper.fromReferences(market, event.references),
            discoveryID = event.id,
            name = event.name,
            startDate = start?.dateTime,
            localStartDate = start?.localDate,
            localStartTime = start?.localTime,
            timeTBA = start?.timeTBA,
            dateTBA = start?.dateTBA,
            dateTBD = start?.dateTBD,
            noSpecificTime = start?.noSpecificTime,
            spanMultipleDays = event.dates?.spanMultipleDays,
            url = event.url,
            locale = event.locale,
            type = event.type,
            info = event.info,
            pleaseNote = event.pleaseNote,
            attractions = event.embedded?.attractions?.let {
                // Reached only when embedded attractions exist, so their absence gives null; the
                // third argument is null.
                attractionMapper.mapFromDiscoveryAttractionDetailsDataList(market, it, null)
            },
            venues = venueMapper.mapFromDiscoveryVenueDetailsDataList(market, event.embedded?.venues),
            images = imageMetadataMapper.mapFromDiscoveryImageDataList(event.images),
            classifications = classificationMapper.mapFromDiscoveryClassificationDataList(event.classifications),
            priceRanges = priceRangeMapper.mapFromPriceRangeDataList(event.priceRanges),
            promoter = promoterMapper.mapFromPromoterData(event.promoter),
            publicSale = dateRangeMapper.mapFromSale(event.sales?.publicSale),
            presales = dateRangeMapper.mapFromSales(event.sales?.presales)
        )
    }
}
