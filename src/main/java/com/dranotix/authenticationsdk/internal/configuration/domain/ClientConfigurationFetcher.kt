/*
 * Fetches the remote client configuration on a coroutine dispatcher and maps it into a
 * TMApigeeConfig. The request path is built from the environment and region, and the API key is
 * sent with it. A null repository response yields null rather than a config.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.configuration.data.ConfigurationRepository
import com.dranotix.authenticationsdk.internal.configuration.mappers.ApigeePathBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClientConfigurationFetcher(
    private val apiKey: String,
    private val environment: TMXDeploymentEnvironment,
    private val region: TMXDeploymentRegion,
    private val configurationRepository: ConfigurationRepository,
    private val apigeePathBuilder: ApigeePathBuilder,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    internal suspend fun fetchConfiguration(): TMApigeeConfig? {
        return withContext(dispatcher) {
            configurationRepository.fetchConfiguration(
                apigeePathBuilder.build(environment, region), apiKey
            )?.let {
                TMApigeeConfig.fromApigeeResponse(it)
            }
        }
    }
}
