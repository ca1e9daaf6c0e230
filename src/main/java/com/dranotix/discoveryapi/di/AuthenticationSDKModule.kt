package com.dranotix.discoveryapi.di

import com.dranotix.authenticationsdk.TMAuthentication
import org.koin.dsl.module

/**
 * Registers an unbuilt Builder as a single, so only the first request's key is used.
 */
val authenticationSDKModule = module {

    // The API key is passed in as a definition parameter when the builder is requested
    single { params ->
        TMAuthentication.Builder()
            .apiKey(params.get<String>())
            .clientName("discovery")
    }
}
