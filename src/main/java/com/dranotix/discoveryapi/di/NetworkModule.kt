/*
 * Builds the discovery network stack with Koin, bound inside the TMDiscoveryAPI scope so that each
 * scope instance gets its own providers, client, Retrofit and services. The interceptor feeds a
 * named OkHttpClient, that client and the endpoint provider feed a named Retrofit, and that
 * Retrofit creates the three service interfaces.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.category.ApiUserAgentProvider
import com.dranotix.discoveryapi.ApiEndPointProvider
import com.dranotix.discoveryapi.ApiKeyInterceptor
import com.dranotix.discoveryapi.ApiKeyProvider
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.promoted.PromotedAdLinkProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * These qualifier names keep this client, interceptor and Retrofit apart from other unqualified or
 * differently named bindings of the same types.
 */
const val DISCOVERY_HTTP_CLIENT = "discoveryOkHttpClient"
const val DISCOVERY = "discovery"
const val DISCOVERY_RETROFIT = "discoveryRetrofit"
val networkModule: Module = module {
    scope<TMDiscoveryAPI> {
        scoped<ApiEndPointProvider>{ ApiEndPointProvider() }
        scoped<PromotedAdLinkProvider>{ PromotedAdLinkProvider() }
        scoped<ApiUserAgentProvider>{ ApiUserAgentProvider() }
        scoped<ApiKeyProvider>{ ApiKeyProvider("") }
        scoped(named(DISCOVERY)){ApiKeyInterceptor(get(),get()) }
        scoped<OkHttpClient>(named(DISCOVERY_HTTP_CLIENT)){provideOkHttpClient(get(named(DISCOVERY)))}
        // The unqualified get() resolves the scoped ApiEndPointProvider declared above.
        scoped<Retrofit>(named(DISCOVERY_RETROFIT)){provideDiscoveryRetrofit(get(named(DISCOVERY_HTTP_CLIENT)),get())}
        scoped{ provideEventService(get(named(DISCOVERY_RETROFIT))) }
        scoped{ provideAttractionService(get(named(DISCOVERY_RETROFIT))) }
        scoped{ provideVenueService(get(named(DISCOVERY_RETROFIT))) }
    }
}

/**
 * The endpoint must be a bare host without a scheme, because the scheme is prepended here; the
 * trailing slash is added because Retrofit rejects base URLs that lack one.
 */
private fun provideDiscoveryRetrofit(
    okHttpClient: OkHttpClient,
    apiEndPointProvider: ApiEndPointProvider
) = Retrofit.Builder()
    .baseUrl("https://${apiEndPointProvider.discoveryEndpoint}/")
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create())
    .build()

internal fun provideOkHttpClient(apiKeyInterceptor: ApiKeyInterceptor): OkHttpClient =
    OkHttpClient.Builder().apply {
        // Logging is added first, so it records each request before apiKeyInterceptor runs and
        // logs the response after it returns; at BODY level it logs full headers and bodies.
        addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        addInterceptor(apiKeyInterceptor)
    }.build()

/**
 * Retrofit generates the implementation from the interface's annotations, and the same pattern is
 * used for the attraction and venue services below.
 */
private fun provideEventService(retrofit: Retrofit): DiscoveryEventService = retrofit.create(
    DiscoveryEventService::class.java
)

private fun provideAttractionService(retrofit: Retrofit): DiscoveryAttractionService = retrofit.create(
    DiscoveryAttractionService::class.java
)

private fun provideVenueService(retrofit: Retrofit): DiscoveryVenueService = retrofit.create(
    DiscoveryVenueService::class.java
)
