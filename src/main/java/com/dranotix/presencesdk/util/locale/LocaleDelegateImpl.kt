/*
 * Maps the configured locale string to its fixed list of supported locales, and copies the
 * device's locale preferences into a plain list in preference order.
 */
package com.dranotix.presencesdk.util.locale

import com.dranotix.tickets.util.locale.WebLocaleType
import java.util.Locale

class LocaleDelegateImpl(private val localeResourcesProvider: LocaleResourcesProvider) : LocaleDelegate {
    override fun loadSupportedWebLocales(locale: String): List<Locale> = when(locale.getWebLocale()) {
        WebLocaleType.US -> US_LOCALES
        WebLocaleType.UK -> UK_LOCALES
        WebLocaleType.AU -> AU_LOCALES
        WebLocaleType.NZ -> NZ_LOCALES
        WebLocaleType.IE -> IE_LOCALES
        WebLocaleType.MX -> MX_LOCALES
        WebLocaleType.FR -> FR_LOCALES
        // Any string not matched above, e.g. "de-DE", yields a list holding only the en-US
        // fallback.
        WebLocaleType.NONE -> listOf(FALLBACK_LOCALE)

    }

    override fun loadUsersPreferredLocales(): List<Locale> {
        val locales = mutableListOf<Locale>()
        localeResourcesProvider.devicePreferredLocales.let { systemLocales ->
            for (index in 0 until systemLocales.size()) {
                // The index stays below size(), so the !! only throws if the list reports a null
                // entry inside its own bounds.
                val locale: Locale = systemLocales.get(index)!!
                locales.add(locale)
            }
        }
        return locales
    }
}
