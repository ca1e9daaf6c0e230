package com.dranotix.discoveryapi.di

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import org.koin.dsl.module

/**
 * Registers an unbuilt Builder as a factory, so each request uses its own key and region.
 */
val authenticationSDKModule = module {

    // The API key and region are passed in as definition parameters when the builder is requested
    factory { params ->
        TMAuthentication.Builder()
            .apiKey(params.get<String>())
            .region(params.get<TMXDeploymentRegion>())
            .clientName("discovery")
    }
}
