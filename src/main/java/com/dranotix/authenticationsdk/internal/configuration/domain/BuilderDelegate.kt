/*
 * Sets up the SDK's networking and component graph from a TMAuthentication.Builder. A base
 * Retrofit client is built from the builder's environment, region and coroutine scope, and is used
 * only to fetch the remote configuration. If that fetch fails, the method returns null and injects
 * nothing. On success it rebuilds the client with the configuration and an authenticator, creates
 * the component provider, and links the provider's refresh-token wrapper back to the
 * authenticator. It then injects the provider into the builder and returns the configuration.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import android.content.Context
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeConfigurationRepository
import com.dranotix.authenticationsdk.internal.configuration.mappers.ApigeePathBuilder
import com.dranotix.authenticationsdk.internal.di.ComponentProvider
import com.dranotix.authenticationsdk.internal.di.RefreshTokenWrapperProvider
import com.dranotix.authenticationsdk.internal.login.domain.AuthenticatorProvider
import com.dranotix.authenticationsdk.internal.networking.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class BuilderDelegate {

    internal suspend fun build(
        applicationContext: Context,
        builder: TMAuthentication.Builder
    ): TMApigeeConfig? {
        // The device identifier is read, or created and saved, here and later passed to the
        // component provider.
        val uniqueId = UniqueIdGenerator(applicationContext).uniqueId
        val client = RetrofitClient.Builder()
            .environment(builder.environment)
            .region(builder.region)
            .coroutineScope(builder.coroutineScope)
            .build()
        val fetcher = ClientConfigurationFetcher(
            builder.apiKey,
            builder.environment,
            builder.region,
            ApigeeConfigurationRepository(client.getRetrofit(applicationContext)),
            ApigeePathBuilder()
        )
        val config = fetcher.fetchConfiguration()
        if (config == null) {
            Timber.d("Configuration request failure")
            return null
        } else {
            // Build the configured client and inject the component graph into the builder
            withContext(Dispatchers.IO) {
                // The container starts empty and goes to the authenticator first, because the
                // provider that supplies the wrapper needs a client that already carries this
                // authenticator.
                val refreshTokenContainer = RefreshTokenContainer()
                val authenticator = AuthenticatorProvider(
                    config, builder.coroutineScope, refreshTokenContainer
                )
                val configuredClient = client.newBuilder()
                    .configuration(config)
                    .authenticator(authenticator.authenticator)
                    .build()
                val compProvider = ComponentProvider(
                    config,
                    configuredClient.getRetrofit(applicationContext, false),
                    applicationContext
                ).provides(
                    builder.apiKey,
                    uniqueId,
                    builder.environment,
                    builder.colors
                )
                // The cast requires the provided component to also implement
                // RefreshTokenWrapperProvider; otherwise a ClassCastException is thrown here.
                refreshTokenContainer.refreshTokenWrapper =
                    (compProvider as RefreshTokenWrapperProvider).refreshTokenWrapper
                compProvider.injectAuthenticationBuilder(builder)
            }
        }
        return config
    }
}
