/*
 * Give Gson the shape of event, venue and attraction replies; the use cases pass these to mappers
 * that build the app's Discovery models. Property names match JSON keys except where
 * @SerializedName reads another key, such as "_embedded" or "public". Every field is nullable and
 * defaults to null, so a key the API leaves out stays null. List and search replies wrap their
 * results one level deeper, under "_embedded".
 */
package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

/*
 * Discovery API (v2) JSON bodies, as Gson reads them.
 */

data class DiscoveryImageResponse(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val ratio: String? = null,
    val fallback: Boolean? = null
)

/**
 * One level of a classification; all five levels of DiscoveryClassificationResponse share this
 * shape.
 */
data class DiscoveryClassificationItemResponse(
    val id: String? = null,
    val name: String? = null
)

/**
 * One classification of an event or attraction; primary is kept as sent, and any level may be
 * missing.
 */
data class DiscoveryClassificationResponse(
    val primary: Boolean? = null,
    val segment: DiscoveryClassificationItemResponse? = null,
    val genre: DiscoveryClassificationItemResponse? = null,
    val subGenre: DiscoveryClassificationItemResponse? = null,
    val type: DiscoveryClassificationItemResponse? = null,
    val subType: DiscoveryClassificationItemResponse? = null
)

data class DiscoveryPriceRangeResponse(
    val type: String? = null,
    val currency: String? = null,
    val min: Double? = null,
    val max: Double? = null
)

data class DiscoveryPromoterResponse(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null
)

/**
 * localDate, localTime and dateTime stay raw strings; no date parsing happens at this level.
 */
data class DiscoveryStartResponse(
    val localDate: String? = null,
    val localTime: String? = null,
    val dateTime: String? = null,
    val dateTBD: Boolean? = null,
    val dateTBA: Boolean? = null,
    val timeTBA: Boolean? = null,
    val noSpecificTime: Boolean? = null
)

data class DiscoveryDatesResponse(
    val start: DiscoveryStartResponse? = null,
    val timezone: String? = null,
    val spanMultipleDays: Boolean? = null
)

/**
 * One sale window; start and end stay strings here, while DiscoveryDateRange holds them as Date.
 */
data class DiscoverySaleResponse(
    val name: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null
)

/**
 * Sales of an event: at most one public sale and any number of presales.
 */
data class DiscoverySalesResponse(
    @SerializedName("public") val publicSale: DiscoverySaleResponse? = null,
    val presales: List<DiscoverySaleResponse>? = null
)

/**
 * City, state, country and address are nested objects in the venue JSON, each read with only the
 * keys shown.
 */
data class DiscoveryCityResponse(val name: String? = null)

data class DiscoveryStateResponse(val name: String? = null, val stateCode: String? = null)

data class DiscoveryCountryResponse(val name: String? = null, val countryCode: String? = null)

data class DiscoveryAddressResponse(val line1: String? = null, val line2: String? = null)

/**
 * Coordinates arrive as strings; DiscoveryVenue holds latitude and longitude as Double.
 */
data class DiscoveryLocationResponse(val latitude: String? = null, val longitude: String? = null)

/**
 * A venue as both venue endpoints and an event's _embedded block return it; references is a string
 * map kept as sent.
 */
data class DiscoveryVenueDetailsResponse(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val locale: String? = null,
    val timezone: String? = null,
    val postalCode: String? = null,
    val city: DiscoveryCityResponse? = null,
    val state: DiscoveryStateResponse? = null,
    val country: DiscoveryCountryResponse? = null,
    val address: DiscoveryAddressResponse? = null,
    val location: DiscoveryLocationResponse? = null,
    val images: List<DiscoveryImageResponse>? = null,
    val references: Map<String, String>? = null
)

data class DiscoveryAttractionDetailsResponse(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val type: String? = null,
    val locale: String? = null,
    val active: Boolean? = null,
    @SerializedName("discoverable") val isDiscoverable: Boolean? = null,
    val test: Boolean? = null,
    val images: List<DiscoveryImageResponse>? = null,
    val classifications: List<DiscoveryClassificationResponse>? = null,
    val references: Map<String, String>? = null
)

/**
 * The _embedded block of an event, carrying its venues and attractions as full objects.
 */
data class DiscoveryEventEmbeddedResponse(
    val venues: List<DiscoveryVenueDetailsResponse>? = null,
    val attractions: List<DiscoveryAttractionDetailsResponse>? = null
)

data class DiscoveryEventDetailsResponse(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val url: String? = null,
    val locale: String? = null,
    val info: String? = null,
    val pleaseNote: String? = null,
    val test: Boolean? = null,
    val images: List<DiscoveryImageResponse>? = null,
    val dates: DiscoveryDatesResponse? = null,
    val sales: DiscoverySalesResponse? = null,
    val classifications: List<DiscoveryClassificationResponse>? = null,
    val promoter: DiscoveryPromoterResponse? = null,
    val priceRanges: List<DiscoveryPriceRangeResponse>? = null,
    val references: Map<String, String>? = null,
    @SerializedName("_embedded") val embedded: DiscoveryEventEmbeddedResponse? = null
)

/**
 * Unlike the other lists, attraction elements are nullable, so a JSON null in the array stays a
 * null element.
 */
data class DiscoveryAttractionsEmbedded(val attractions: List<DiscoveryAttractionDetailsResponse?>? = null)

/**
 * Attraction search reply; attractionsEmbedded is null when the reply has no _embedded key.
 */
data class DiscoveryAttractionSearchResponse(
    @SerializedName("_embedded") val attractionsEmbedded: DiscoveryAttractionsEmbedded? = null
)

data class DiscoveryVenuesEmbedded(val venues: List<DiscoveryVenueDetailsResponse>? = null)

data class DiscoveryVenueSearchResponse(
    @SerializedName("_embedded") val venuesEmbedded: DiscoveryVenuesEmbedded? = null
)

data class DiscoveryEventsEmbedded(val events: List<DiscoveryEventDetailsResponse>? = null)

/**
 * Event list reply; eventsEmbedded?.events gives the events, null when _embedded is absent.
 */
data class DiscoveryEventListResponse(
    @SerializedName("_embedded") val eventsEmbedded: DiscoveryEventsEmbedded? = null
)
