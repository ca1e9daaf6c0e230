/*
 * Maps the default locale to one of four supported tags. For example, fr_FR becomes fr-fr, which
 * is unsupported and falls back to fr-ca, while de_DE falls back to en-us.
 */
package com.dranotix.purchase.internal.extension

import java.util.Locale

fun Locale.getCurrentLanguage(): String {
    var currentLanguage = Locale.getDefault().toString().replace('_', '-').lowercase(Locale.getDefault())

    if (!hasDefaultLocale(currentLanguage)) {
        currentLanguage = when {
            currentLanguage.startsWith("fr") -> "fr-ca"
            currentLanguage.startsWith("es") -> "es-us"
            else -> "en-us" // This is the default fallback
        }
    }

    return currentLanguage
}

fun hasDefaultLocale(locale: String): Boolean {
    return when (locale) {
        "en-us", "en-ca", "fr-ca", "es-us" -> true
        else -> false
    }
}
