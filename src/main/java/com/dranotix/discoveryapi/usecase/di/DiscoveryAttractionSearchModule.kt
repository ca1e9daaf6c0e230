/*
 * Koin module that registers the attraction details and search use cases and the attraction
 * service inside the TMDiscoveryAPI scope. Each scope instance gets one of each, and their
 * mappers, repositories and dispatchers are resolved with get() from other definitions.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryAttractionService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.usecase.attraction.GetAttractionDetailsUseCase
import com.dranotix.discoveryapi.usecase.attractionsearch.GetAttractionSearchUseCase
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val discoveryAttractionUseCasesModule = module {

    scope<TMDiscoveryAPI> {
        scoped {
            GetAttractionDetailsUseCase(
                attractionDetailsRepository = get(),
                attractionMapper = get(),
                attractionDetailsQueryMapper = get(),
                coroutineDispatcher = get(named("MainDispatchers"))
            )
        }

        // Unlike the details use case, which takes the "MainDispatchers" qualifier, this one takes
        // the dispatcher named "IODispatchers", so resolution fails if no definition carries that
        // name.
        scoped {
            GetAttractionSearchUseCase(
                attractionRepository = get(),
                attractionMapper = get(),
                attractionSearchQueryMapper = get(),
                coroutineDispatcher = get(named("IODispatchers"))
            )
        }

        scopedOf(::DiscoveryAttractionService)
    }
}
