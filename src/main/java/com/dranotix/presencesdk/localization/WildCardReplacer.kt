/*
 * Replaces every case-sensitive "%s" in a string with one given text.
 */
package com.dranotix.presencesdk.localization

class WildCardReplacer {

    fun replace(string: String, replacement: String): String {
        return string.replace("%s", replacement, ignoreCase = false)
    }
}
