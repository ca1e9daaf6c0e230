package com.dranotix.purchase.internal.utils

import android.webkit.CookieManager
import java.util.Calendar

val naDomainList: List<String> = listOf(
    "https://.dranotix.com",
    "https://.ticketmaster.ca",
    "https://.livenation.com",
    "https://.livenation.ca"
)

val na_nonProdDomainList: List<String> = listOf(
    "https://.tmus.preprod.ticketmaster.net",
    "https://.ticketmaster.net"
)

/**
 * Counts finished setCookie callbacks across all domains, shared by every addDvtCookie call.
 */
private var dvtCount = 0

/**
 * Adds the DVT cookie to every domain in [naDomainList].
 * @param dvt DVT cookie to attach
 * @param listener notified once the cookie has been set on the domains.
 */
fun addDvtCookie(dvt: String, listener: DvtCookieListener) {
    val cookieManager = CookieManager.getInstance()
    for (domain in naDomainList) {
        // One callback fires per domain; the listener is told only on the last one (the 4th, for
        // four domains).
        cookieManager.setCookie(domain, getDvtCookie(dvt)) { updateDvtListener(listener, dvt) }
    }
    cookieManager.flush()
}

private fun sotcExpiresString(): String {
    val calendar = Calendar.getInstance()
    // The cookie expires one hour from now.
    calendar.add(Calendar.HOUR, 1)
    return "expires=" + calendar.time.toGMTString() + ";"
}

private fun updateDvtListener(listener: DvtCookieListener, dvt: String) {
    dvtCount++
    if (dvtCount == naDomainList.size) {
        listener.onDvtCookieSet(dvt)
        // Reset so the next addDvtCookie call counts from zero.
        dvtCount = 0
    }
}

private fun getDvtCookie(dvt: String): String {
    return "ma.dvt=$dvt; ${sotcExpiresString()} path='/'; secure=1"
}
