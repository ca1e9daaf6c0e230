/*
 * Declares a suspending login that exchanges an external token and client settings for a list of
 * string pairs.
 */
package com.dranotix.authenticationsdk.internal.external.data.datasources

interface ExternalDataSource {

    suspend fun loginWithExternalToken(
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        externalToken: String,
        createExternalGuestUser: Boolean
    ): List<Pair<String, String>>
}
