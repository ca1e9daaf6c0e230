/*
 * Koin definitions for the cookie data layer: shared Calendar and CookieManager instances, plus
 * data source and repository objects created fresh for each request.
 */
package com.dranotix.purchase.internal.data.cookie.di

import android.webkit.CookieManager
import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.data.cookie.CookieRepositoryImpl
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSourceImpl
import java.util.Calendar
import org.koin.dsl.module

internal val cookieDataModule = module {

    // Because this is a single, every consumer shares one Calendar, whose time stays at the moment
    // of first resolution unless someone changes it.
    single<Calendar> { Calendar.getInstance() }

    factory<CookieLocalDataSource> { CookieLocalDataSourceImpl(get(), get()) }

    factory<CookieRepository> { CookieRepositoryImpl(get(), get()) }

    single<CookieManager> { CookieManager.getInstance() }

}
