/*
 * Fetches a configuration response by path and API key, or null.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

internal interface ConfigurationRepository {
    suspend fun fetchConfiguration(path: String, apiKey: String): ApigeeService.ApigeeResponse?
}
