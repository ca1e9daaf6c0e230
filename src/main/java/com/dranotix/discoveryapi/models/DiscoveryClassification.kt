/*
 * Classification of an event as the app keeps it, each level an id and name.
 */
package com.dranotix.discoveryapi.models

import java.io.Serializable

data class DiscoveryClassificationItem(
    val id: String? = null,
    val name: String? = null
) : Serializable

/**
 * Serializable, as the Serializable DiscoveryEvent holds a list of these.
 */
data class DiscoveryClassification(
    val segment: DiscoveryClassificationItem? = null,
    val genre: DiscoveryClassificationItem? = null,
    val subGenre: DiscoveryClassificationItem? = null,
    val type: DiscoveryClassificationItem? = null,
    val subType: DiscoveryClassificationItem? = null,
    val primary: Boolean? = null
) : Serializable
