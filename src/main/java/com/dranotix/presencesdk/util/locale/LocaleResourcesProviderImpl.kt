/*
 * Supplies the two locale inputs from the given Context: the locale string held by ConfigManager,
 * and the device's preferred locales from the current resources configuration.
 */
package com.dranotix.presencesdk.util.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.dranotix.tickets.login.ConfigManager

class LocaleResourcesProviderImpl(private val context: Context) : LocaleResourcesProvider {

    override fun getApigeeCurrentLocale(): String = ConfigManager.getInstance(context).locale

    override fun getDevicePreferredLocales(): LocaleListCompat =
            ConfigurationCompat.getLocales(context.resources.configuration)
}
