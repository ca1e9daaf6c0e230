/*
 * Data holder for one nullable tracking URL, compared and copied by value.
 */
package com.dranotix.promoted.model

internal data class PromotedJSON(
    val trackingUrl: String?
)
