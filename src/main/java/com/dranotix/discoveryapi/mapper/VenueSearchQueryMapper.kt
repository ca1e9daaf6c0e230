/*
 * Turns venue search criteria into query parameters, adding each optional one only when present
 * and non-empty, with the page size always set.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryVenueSearchCriteria

class VenueSearchQueryMapper {
    fun fromVenueSearchModel(criteria: DiscoveryVenueSearchCriteria): Map<String, String> =
        mutableMapOf<String, String>().apply {
            criteria.keyword?.takeIf { it.isNotEmpty() }?.let { this["keyword"] = it }
            // Ids are joined with commas, so ["a","b"] becomes "a,b".
            criteria.venueIDList?.takeIf { it.isNotEmpty() }?.let { this["id"] = it.joinToString(",") }
            // Defaults to 20, so keyword "rock" alone gives keyword=rock and size=20.
            this["size"] = (criteria.pageSize ?: 20).toString()
            // Page 0 is kept, as only null is skipped.
            criteria.currentPage?.let { this["page"] = it.toString() }
            criteria.sortMethod?.takeIf { it.isNotEmpty() }?.let { this["sort"] = it }
            criteria.countryCode?.takeIf { it.isNotEmpty() }?.let { this["countryCode"] = it }
        }
}
