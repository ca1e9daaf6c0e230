package com.dranotix.presencesdk.util.locale

import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Where the SDK reads locales from: the market locale of the configuration and the device.
 */
interface LocaleResourcesProvider {
    fun getApigeeCurrentLocale(): String

    fun getDevicePreferredLocales(): LocaleListCompat
}

/**
 * Which locales the SDK's web pages support, and which the user prefers.
 */
interface LocaleDelegate {
    fun loadSupportedWebLocales(locale: String): List<Locale>

    fun loadUsersPreferredLocales(): List<Locale>
}
