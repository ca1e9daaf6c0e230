package com.dranotix.tickets.network

object NetworkCodes {
    const val NO_RESPONSE = -1
    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404
}
