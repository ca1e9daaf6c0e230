/*
 * Registers the promoted-ad use case and its wrapping service as per-scope singletons inside each
 * TMDiscoveryAPI Koin scope.
 */
package com.dranotix.promoted.usecase.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.promoted.usecase.DiscoveryPromotedService
import com.dranotix.promoted.usecase.promoted.GetPromotedAdResponseUseCase
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val discoveryPromotedAdUseCaseModule = module {
    scope<TMDiscoveryAPI> {
        // The second argument is the dispatcher registered under the name IODispatchers, and the
        // first resolves by type.
        scoped { GetPromotedAdResponseUseCase(get(), get(named("IODispatchers"))) }
        scopedOf(::DiscoveryPromotedService)
    }
}
