/*
 * Registers the venue search and venue details use cases, the query mapper and
 * DiscoveryVenueService as scoped definitions, so each TMDiscoveryAPI scope gets its own lazily
 * built instances.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryVenueService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.mapper.VenueSearchQueryMapper
import com.dranotix.discoveryapi.usecase.venue.GetVenueDetailsUseCase
import com.dranotix.discoveryapi.usecase.venuesearch.GetVenueSearchUseCase
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val discoveryVenueServiceModule = module {
    // Definitions live in the scope of a TMDiscoveryAPI instance
    scope<TMDiscoveryAPI> {
        scopedOf(::VenueSearchQueryMapper)
        scoped {
            // Of the four arguments, the last is resolved by the "IODispatchers" qualifier and the
            // rest by type.
            GetVenueSearchUseCase(
                get(),
                get(),
                get(),
                get(named("IODispatchers")),
            )
        }

        scoped {
            // If no "MainDispatchers" definition exists, resolution fails only when this use case
            // is first requested.
            GetVenueDetailsUseCase(
                get(),
                get(),
                get(named("MainDispatchers")),
            )
        }

        scopedOf(::DiscoveryVenueService)
    }
}
