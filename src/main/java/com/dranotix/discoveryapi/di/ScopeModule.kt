/*
 * Koin module binding the Main and IO coroutine dispatchers as singletons under named qualifiers,
 * so consumers must request each by its name.
 */
package com.dranotix.discoveryapi.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val IO_DISPATCHERS = "IODispatchers"
const val MAIN_DISPATCHERS = "MainDispatchers"

val scopeModule = module {
    single<CoroutineDispatcher>(named(MAIN_DISPATCHERS)) { Dispatchers.Main }
    single<CoroutineDispatcher>(named(IO_DISPATCHERS)) { Dispatchers.IO }
}
