package com.dranotix.tickets.network

/**
 * Receives the outcome of a [TmxNetworkRequest]: the response body, or the HTTP status code (-1
 * when there was no response) and the error text.
 */
interface TmxNetworkRequestListener {
    fun onResponse(response: String?)

    fun onError(statusCode: Int, error: String?)
}
