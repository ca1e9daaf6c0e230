/*
 * Registers the API mappers with Koin as factories, so each injection builds a fresh instance
 * rather than sharing one. Constructor arguments come from get(), which Koin resolves by parameter
 * type when the mapper is requested, so declaration order here does not matter.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.AttractionDetailsQueryMapper
import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.AttractionSearchQueryMapper
import com.dranotix.discoveryapi.mapper.DiscoveryAPIResponseMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationItemMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationMapper
import com.dranotix.discoveryapi.mapper.DiscoveryDateRangeMapper
import com.dranotix.discoveryapi.mapper.DiscoveryImageMetadataMapper
import com.dranotix.discoveryapi.mapper.DiscoveryPriceRangeMapper
import com.dranotix.discoveryapi.mapper.DiscoveryPromoterMapper
import com.dranotix.discoveryapi.mapper.EventListMapper
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.mapper.LegacyIdMapper
import com.dranotix.discoveryapi.mapper.VenueMapper
import org.koin.dsl.module

/**
 * Definitions become resolvable only once this module is loaded into Koin.
 */
val useCaseMapperModule = module {
    // If any of the three parameter types has no loaded definition, resolution fails at runtime on
    // first request, not at compile time.
    factory { AttractionMapper(get(), get(), get()) }
    factory { DiscoveryClassificationItemMapper() }
    factory { DiscoveryClassificationMapper(get()) }
    factory { DiscoveryDateRangeMapper() }
    factory { DiscoveryImageMetadataMapper() }
    factory { DiscoveryPriceRangeMapper() }
    factory { DiscoveryPromoterMapper() }
    factory { LegacyIdMapper() }
    // Each of the eight get() calls is inferred from its constructor parameter's type, so the
    // argument count must match the constructor exactly.
    factory { EventMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { VenueMapper(get(), get()) }
    factory { DiscoveryAPIResponseMapper(get(), get()) }
    factory { AttractionSearchQueryMapper() }
    factory { EventListMapper(get()) }
    factory { AttractionDetailsQueryMapper() }
}
