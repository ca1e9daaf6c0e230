/*
 * Chooses a locale by matching the device's preferred locales against the locales supported for
 * the configured web locale: first an exact language-and-country match of the primary locale, then
 * a language-only match over all preferences in order, then the supported list's first entry.
 */
package com.dranotix.presencesdk.util.locale

import java.util.Locale

class GetLocale(private val localeResourcesProvider: LocaleResourcesProvider,
                private val localeDelegate: LocaleDelegate) {

    //Works off of ConfigManager's current locale
    fun determineValidLocale(): Locale {

        val supportedWebLocales = localeDelegate.loadSupportedWebLocales(localeResourcesProvider.apigeeCurrentLocale)
        // This cannot throw, because every list that loadSupportedWebLocales returns is non-empty.
        val currentWebLocale = supportedWebLocales.first()

        val usersPreferredLocales = localeDelegate.loadUsersPreferredLocales()
        val usersPrimaryLocale = usersPreferredLocales.firstOrNull() ?: FALLBACK_LOCALE

        supportedWebLocales.forEach {
            if (usersPrimaryLocale.language == it.language && usersPrimaryLocale.country == it.country) {
                return it
            }
        }

        // Example: with "en-US" configured and a device preferring [fr-FR, en-GB], there is no
        // exact match, and fr matches fr-CA, which is returned.
        usersPreferredLocales.forEach {
            supportedWebLocales.forEach { supportedLocale ->
                if (it.language == supportedLocale.language) {
                    return supportedLocale
                }
            }
        }

        return currentWebLocale
    }

}
