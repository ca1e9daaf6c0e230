/*
 * Registers Koin definitions for the event use cases and DiscoveryEventService, each created
 * lazily once per TMDiscoveryAPI scope, with constructor arguments resolved from the container.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryEventService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.discoveryapi.usecase.event.GetEventListUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val discoveryEventUseCaseModule: Module = module {
    // Definitions live in the scope of a TMDiscoveryAPI instance
    scope<TMDiscoveryAPI> {
        scoped {
            // The third argument is looked up by the "IODispatchers" qualifier, and the two plain
            // get() calls are matched by parameter type.
            GetEventDetailsUseCase(
                get(),
                get(),
                get(named("IODispatchers")),
            )
        }
        scopedOf(::DiscoveryEventService)
        scoped {
            // This has the same shape as the details use case but takes the "MainDispatchers"
            // instance instead.
            GetEventListUseCase(
                get(),
                get(),
                get(named("MainDispatchers")),
            )
        }
    }
}
