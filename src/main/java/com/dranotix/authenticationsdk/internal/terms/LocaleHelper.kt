package com.dranotix.authenticationsdk.internal.terms

import android.content.Context

internal object LocaleHelper {
    /**
     * The language of the web pages: the configured locale ("en-US"), else the device's.
     */
    fun getLocaleForWeb(context: Context, localeString: String): String =
        localeString.ifBlank { context.resources.configuration.locales[0].toLanguageTag() }
}
