/*
 * Registers the category response use case and DiscoveryCategoryService inside the TMDiscoveryAPI
 * scope, so each scope instance gets its own copies, released when that scope closes.
 */
package com.dranotix.category.usecase.di

import com.dranotix.category.usecase.DiscoveryCategoryService
import com.dranotix.category.usecase.category.GetCategoryResponseUseCase
import com.dranotix.discoveryapi.TMDiscoveryAPI
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val discoveryClassificationUseCaseModule = module {
    // Definitions live in the TMDiscoveryAPI scope
    scope<TMDiscoveryAPI> {
        scoped<GetCategoryResponseUseCase> {
            // The first two arguments resolve by type, and the third resolves by the
            // "IODispatchers" qualifier.
            GetCategoryResponseUseCase(
                get(),
                get(),
                get(named("IODispatchers"))
            )
        }
        scopedOf(::DiscoveryCategoryService)
    }
}
