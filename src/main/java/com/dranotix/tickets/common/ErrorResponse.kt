package com.dranotix.tickets.common

/**
 * A failed call of the tickets API: the HTTP status (or another code) and what went wrong.
 */
data class ErrorResponse(
    val statusCode: Int? = null,
    val description: String? = null
)
