/*
 * Declares the Koin module for event data; its block registers no definitions.
 */
package com.dranotix.purchase.internal.data.event.di

import org.koin.dsl.module

internal val eventDataModules = module {
}
