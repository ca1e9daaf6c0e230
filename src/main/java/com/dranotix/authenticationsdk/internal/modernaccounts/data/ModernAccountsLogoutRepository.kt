/*
 * Posts a logout for one access token to the account service and reports whether the server
 * accepted it.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ModernAccountsLogoutRepository(
    private val service: ModernAccountsService,
    private val consumerKey: String
) {
    /**
     * The blocking Retrofit execute runs on the IO dispatcher. The result is true only for a
     * successful HTTP status, and false for a refused call or a thrown exception.
     */
    suspend fun logout(
        accessToken: String,
        backend: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            service.logout(
                consumerKey,
                accessToken,
                mapOf(
                    "backend" to backend,
                    "lang" to language,
                    "client_id" to clientId,
                    "placement_id" to placementId,
                    "integrator_id" to integratorId
                )
            ).execute().isSuccessful
        } catch (e: Exception) {
            // The exception is logged and turned into false rather than rethrown.
            Timber.e(e)
            false
        }
    }
}
