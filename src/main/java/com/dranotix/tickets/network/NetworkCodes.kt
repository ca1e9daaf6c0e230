package com.dranotix.tickets.network

object NetworkCodes {
    const val NO_RESPONSE = -1
    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404

    /**
     * True for a 4xx status: the request itself was refused, so sending it again does not help.
     */
    @JvmStatic
    fun isClientError(statusCode: Int): Boolean = statusCode in 400..499
}
