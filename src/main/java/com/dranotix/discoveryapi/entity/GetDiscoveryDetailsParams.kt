/*
 * Identifies one Discovery item by id, with optional attraction criteria and image, and the market
 * parameters for the request.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsCriteria
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams

data class GetDiscoveryDetailsParams(
    val id: String,
    val attractionDetailsCriteria: DiscoveryAttractionDetailsCriteria?,
    val tmParams: TMDiscoveryParams,
    val prismicImage: String?
)
