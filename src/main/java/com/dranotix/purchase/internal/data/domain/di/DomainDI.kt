/*
 * Koin module that shares one DomainMapper instance across all injections.
 */
package com.dranotix.purchase.internal.data.domain.di

import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import org.koin.dsl.module

internal val domainModule = module {

    single { DomainMapper() }
}
