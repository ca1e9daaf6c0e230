/*
 * Builds the query-parameter map for an attraction search from its criteria. It follows the same
 * presence rules as the details query mapper but adds keyword, source, page and
 * classification-name keys. Attraction IDs go under a different key here. Only size is always
 * written. Every other key appears only when its criterion is non-null and, for text and lists,
 * non-empty.
 */
package com.dranotix.discoveryapi.mapper

import android.text.TextUtils

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttractionSearchCriteria

internal class AttractionSearchQueryMapper {

    fun fromAttractionSearchModel(searchAttraction: DiscoveryAttractionSearchCriteria): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (!searchAttraction.attractionIDList.isNullOrEmpty()) {
                val attractionsIds =
                    TextUtils.join(",", searchAttraction.attractionIDList)
                // Search uses "attractionId", whereas the details query uses "id" for the same
                // joined list.
                this["attractionId"] = attractionsIds
            }
            // Keyword and source are each added only when non-null and non-empty.
            searchAttraction.keywordsFilter?.takeIf { it.isNotEmpty() }?.let {
                this["keyword"] = searchAttraction.keywordsFilter.toString()
            }
            searchAttraction.source?.takeIf { it.isNotEmpty() }?.let {
                this["source"] = searchAttraction.source.toString()
            }
            // Size defaults to 20 when pageSize is null.
            this["size"] = (searchAttraction.pageSize ?: 20).toString()
            // Page is checked only for null, so a currentPage of 0 is still sent as "0".
            searchAttraction.currentPage?.let {
                this["page"] = searchAttraction.currentPage.toString()
            }
            searchAttraction.sortMethod?.takeIf { it.isNotEmpty() }?.let {
                this["sort"] = searchAttraction.sortMethod.toString()
            }
            if (!searchAttraction.classificationIdentifiers.isNullOrEmpty()) {
                val classificationIds =
                    TextUtils.join(",", searchAttraction.classificationIdentifiers)
                this["classificationId"] = classificationIds
            }
            // Names are comma-joined like the ID lists, e.g. [x, y] becomes "x,y". A null or empty
            // collection adds no key.
            if (!searchAttraction.classificationName.isNullOrEmpty()) {
                val classificationNames =
                    TextUtils.join(",", searchAttraction.classificationName)
                this["classificationName"] = classificationNames
            }
            searchAttraction.webDomain?.let {
                // Maps the market enum to its host string. This table must stay in step with the
                // one in the details query mapper.
                this["domain"] = when (searchAttraction.webDomain) {
                    TMMarketDomain.US -> "eventsite.example"
                    TMMarketDomain.CA -> "eventsite-ca.example"
                    TMMarketDomain.MX -> "eventsite-mx.example"
                    TMMarketDomain.UK -> "eventsite-uk.example"
                    TMMarketDomain.IE -> "eventsite-ie.example"
                    TMMarketDomain.AU -> "eventsite-au.example"
                    TMMarketDomain.NZ -> "eventsite-nz.example"
                }
            }
        }
    }
}
