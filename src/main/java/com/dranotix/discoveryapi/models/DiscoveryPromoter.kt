/*
 * The promoter of an event, with id, name and description.
 */
package com.dranotix.discoveryapi.models

import java.io.Serializable

data class DiscoveryPromoter(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null
) : Serializable
