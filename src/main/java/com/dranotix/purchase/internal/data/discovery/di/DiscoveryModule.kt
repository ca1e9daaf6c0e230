/*
 * Registers the discovery factory, its market mapper and a discovery API client built from call
 * parameters, all as Koin singletons.
 */
package com.dranotix.purchase.internal.data.discovery.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.discovery.DiscoveryFactory
import com.dranotix.purchase.internal.data.discovery.mapper.MarketDomainMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The API client is a single, so only the key and market passed at its first resolution take
 * effect.
 */
internal val discoveryModule = module {

    // androidContext() fails unless Koin was started with an Android context.
    single { DiscoveryFactory(androidContext(), get()) }

    single { MarketDomainMapper() }

    // API key and market are passed as definition parameters
    single { parametersHolder ->
        TMDiscoveryAPI.Builder()
            .apiKey(parametersHolder.get<String>())
            .market(parametersHolder.get<TMMarketDomain>())
            .build()
    }
}
