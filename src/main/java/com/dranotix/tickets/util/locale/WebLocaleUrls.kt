package com.dranotix.tickets.util.locale

import android.content.Context
import android.net.Uri
import com.dranotix.tickets.TmxGlobalConstants

/**
 * Which kind of account manager page an action opens; OTHERS is every page but sign-in.
 */
enum class WebActionPrefix(val prefix: String) {
    OTHERS("")
}

/**
 * Host (no scheme) of the account manager pages of a web market. Every market is served by the
 * configured account manager host, so a setting can point all of them at one server.
 */
fun getBaseHostUrl(context: Context?, prefix: WebActionPrefix, locale: WebLocaleType): String =
    prefix.prefix + (Uri.parse(TmxGlobalConstants.HOST_AM_TICKETMASTER).host ?: TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE)

/**
 * Domain the session cookie of a web market is set for.
 */
fun getBaseCookie(locale: WebLocaleType): String = TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE
