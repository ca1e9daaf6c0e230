/*
 * Turns attraction-details criteria into a flat string map of query parameters. Each key is added
 * only when its criterion is set, except size, which is always present.
 */
package com.dranotix.discoveryapi.mapper

import android.text.TextUtils

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsCriteria

internal class AttractionDetailsQueryMapper {

    fun fromAttractionSearchModel(searchAttraction: DiscoveryAttractionDetailsCriteria): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // isNullOrEmpty skips both null and empty lists, so no empty "id" value is sent. IDs
            // are comma-joined, e.g. [a, b] becomes "a,b".
            if (!searchAttraction.attractionIDList.isNullOrEmpty()) {
                val attractionsIds =
                    TextUtils.join(",", searchAttraction.attractionIDList)
                this["id"] = attractionsIds
            }
            // A null page size falls back to 20.
            this["size"] = (searchAttraction.pageSize ?: 20).toString()

            // An empty sort value is treated like null and leaves "sort" out.
            searchAttraction.sortMethod?.takeIf { it.isNotEmpty() }?.let {
                this["sort"] = searchAttraction.sortMethod.toString()
            }
            if (!searchAttraction.classificationIdentifiers.isNullOrEmpty()) {
                val classificationIds =
                    TextUtils.join(",", searchAttraction.classificationIdentifiers)
                this["classificationId"] = classificationIds
            }
            searchAttraction.webDomain?.let {
                // The when has no else, so it must list every TMMarketDomain constant. A new enum
                // constant stops this compiling until it gets a host here. A null webDomain leaves
                // "domain" out.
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
