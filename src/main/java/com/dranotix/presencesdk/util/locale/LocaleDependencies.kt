/*
 * Wires the provider and delegate around one Context, sharing a single provider instance between
 * the delegate and GetLocale.
 */
package com.dranotix.presencesdk.util.locale

import android.content.Context

class LocaleDependencies(context: Context) {

    private val localeResourcesProvider: LocaleResourcesProvider = LocaleResourcesProviderImpl(context)
    private val localeDelegate: LocaleDelegate = LocaleDelegateImpl(localeResourcesProvider)

    val getLocale = GetLocale(localeResourcesProvider, localeDelegate)

}
