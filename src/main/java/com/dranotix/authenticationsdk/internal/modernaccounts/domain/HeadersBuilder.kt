package com.dranotix.authenticationsdk.internal.modernaccounts.domain

/**
 * Headers of the account requests: the API key, the backend and the client ids.
 */
internal class HeadersBuilder(private val consumerKey: String) {
    fun build(
        backend: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        language: String,
        caller: String
    ): MutableMap<String, String> = mutableMapOf(
        "X-API-Key" to consumerKey,
        "x-tmx-backend" to backend,
        "x-tmx-client-id" to clientId,
        "x-tmx-placement-id" to placementId,
        "x-tmx-integrator-id" to integratorId,
        "Accept-Language" to language,
        "x-tmx-caller" to caller
    )
}
