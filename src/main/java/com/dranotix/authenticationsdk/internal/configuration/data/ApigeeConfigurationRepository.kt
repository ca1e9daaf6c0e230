package com.dranotix.authenticationsdk.internal.configuration.data

import retrofit2.Retrofit
import timber.log.Timber

/**
 * Reads the client configuration of an API key from the configuration endpoint; null on any
 * failure.
 */
internal class ApigeeConfigurationRepository(retrofit: Retrofit) : ConfigurationRepository {

    private val service = retrofit.create(ApigeeService::class.java)

    override suspend fun fetchConfiguration(path: String, apiKey: String): ApigeeService.ApigeeResponse? =
        try {
            val response = service.fetchConfiguration(path.removePrefix("/"), apiKey).execute()
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
}
