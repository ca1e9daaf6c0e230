/*
 * Holds the supported-locale lists for each web locale and maps a locale tag string to its
 * WebLocaleType. The first entry of each list is what GetLocale falls back to.
 */
package com.dranotix.presencesdk.util.locale

import com.dranotix.tickets.util.locale.WebLocaleType
import java.util.Locale

/**
 * Locale uppercases these lowercase country codes, so they compare equal to the device's locales.
 */
val US_LOCALES = listOf(
        Locale("en", "us"),
        Locale("en", "ca"),
        Locale("fr", "ca"),
        Locale("es", "us")
)

val AU_LOCALES = listOf(
        Locale("en", "au"),
        Locale("en", "nz")
)

val NZ_LOCALES = listOf(
        Locale("en", "nz"),
        Locale("en", "au")
)

val UK_LOCALES = listOf(
        Locale("en", "gb")
)

val IE_LOCALES = listOf(
        Locale("en", "ie")
)

val MX_LOCALES = listOf(
        Locale("es", "mx"),
        Locale("en", "mx")
)

val FR_LOCALES = listOf(
        Locale("fr", "ca"),
        Locale("en", "ca")
)

val FALLBACK_LOCALE = Locale("en", "us")

/**
 * The comparison ignores case, so "EN-us" maps to US, while a tag with an underscore such as
 * "en_US" falls to NONE.
 */
fun String.getWebLocale() = when {
    equals("en-US", true) -> WebLocaleType.US
    equals("en-AU", true) -> WebLocaleType.AU
    equals("en-NZ", true) -> WebLocaleType.NZ
    equals("en-GB", true) -> WebLocaleType.UK
    equals("en-IE", true) -> WebLocaleType.IE
    equals("es-MX", true) -> WebLocaleType.MX
    equals("fr-CA", true) -> WebLocaleType.FR
    else -> WebLocaleType.NONE
}
