/*
 * Registers two Koin singletons of the same CoroutineDispatcher type, told apart only by the
 * string qualifiers declared below.
 */
package com.dranotix.purchase.internal.usecase.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Other modules must use these same names when resolving, or the lookup finds no matching
 * definition.
 */
internal const val MAIN_DISPATCHERS = "MainDispatchers"
internal const val IO_DISPATCHERS = "IODispatchers"

/**
 * Provides the Dispatchers namely
 *  1. [Dispatchers.Main]
 *  2. [Dispatchers.IO]
 **/
val scopeModule = module {
    single<CoroutineDispatcher>(named(MAIN_DISPATCHERS)) { Dispatchers.Main }
    single<CoroutineDispatcher>(named(IO_DISPATCHERS)) { Dispatchers.IO }
}
