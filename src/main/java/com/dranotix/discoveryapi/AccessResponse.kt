/*
 * Holds a start and an end date-time string, each with a flag marking it approximate.
 */
package com.dranotix.discoveryapi

internal data class AccessResponse(
    var startDateTime: String? = null,
    var startApproximate: Boolean = false,
    var endDateTime: String? = null,
    var endApproximate: Boolean = false,
)
