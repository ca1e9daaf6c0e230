package com.dranotix.purchase.internal

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Gives access to the DI container of the SDK via the [KoinComponent] interface. Implementing it
 * makes sure that [MarketPlaceDI.koinApplication] is used when resolving dependencies from
 * [KoinComponent] classes or objects.
 */
internal interface MarketPlaceSdkComponent : KoinComponent {
    /**
     * The var is read on each call, so a replaced koinApplication is picked up right away.
     */
    override fun getKoin(): Koin = MarketPlaceDI.koinApplication.koin

    /**
     * Call this before resolving anything that needs the Android context. Only the application
     * context is stored, so the container never holds an Activity.
     */
    fun setContext(context: Context) {
        val koinApplication = MarketPlaceDI.koinApplication
        val applicationContext = context.applicationContext
        koinApplication.androidContext(applicationContext)
    }
}
