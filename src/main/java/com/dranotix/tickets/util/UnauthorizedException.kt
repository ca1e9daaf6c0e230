package com.dranotix.tickets.util

/**
 * Thrown when the member's session is missing or expired and a new login is needed.
 */
class UnauthorizedException(message: String? = null) : Exception(message)
