/*
 * Exchanges an external token for a login across the given backend services, returning a nullable
 * string.
 */
package com.dranotix.authenticationsdk.internal.external.data.repositories

import com.dranotix.authenticationsdk.BackendService
import com.dranotix.authenticationsdk.TMApigeeConfig

interface ExternalRepository {
    suspend fun loginWithExternalToken(
        backendServices: List<BackendService>?,
        externalToken: String,
        config: TMApigeeConfig
    ): String?
}
