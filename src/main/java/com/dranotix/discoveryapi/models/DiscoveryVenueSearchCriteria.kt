/*
 * Options for a venue search: keyword, venue ids, paging, sort and country code, each optional.
 */
package com.dranotix.discoveryapi.models

data class DiscoveryVenueSearchCriteria(
    val keyword: String? = null,
    val venueIDList: List<String>? = null,
    val pageSize: Int? = null,
    val currentPage: Int? = null,
    val sortMethod: String? = null,
    val countryCode: String? = null
)
