/*
 * Koin module giving a fresh TimeDuration per injection and one shared analytics tracker.
 */
@file:JvmName("UtilDIKt")

package com.dranotix.purchase.internal.util

import com.dranotix.analytics.google.GoogleAnalyticsTracker
import org.koin.dsl.module

val utilDI = module {
    factory { TimeDuration() }
    single { GoogleAnalyticsTracker() }
}
