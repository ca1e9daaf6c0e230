/*
 * Builds cookie header strings that store an access token and expire one year from now, with the
 * expiry written in GMT.
 */
@file:JvmName("WebCookiesUtilKt")

package com.dranotix.purchase.internal.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

val domainList = listOf<String>(
    "https://.tickets-us.example",
    "https://.tickets-ca.example",
    "https://.shows-us.example",
    "https://.shows-ca.example",
    "https://.tickets-au.example",
    "https://.shows-au.example",
    "https://.tickets-nz.example",
    "https://.shows-nz.example"
)
val  internationalSubdomains : Set<String>  = setOf("au", "nz")

fun getHmacCookie(accessToken: String): String {
    return "tm-hmac_id=$accessToken; ${getCookieExpirationTime()} path='/'; secure=1"
}

fun getSotcCookie(accessToken: String): String {
    return "SOTC=$accessToken; ${getCookieExpirationTime()} path='/'"
}

/**
 * Returns a new formatter on each call, because SimpleDateFormat instances are not thread-safe;
 * the GMT zone keeps the output independent of the device's zone.
 */
fun dateFormatter(): DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }

fun getCookieExpirationTime(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.YEAR, 1)
    var date = dateFormatter().format(calendar.time)
    // The pattern has no zone field, so the zone name is appended by hand; the trailing semicolon
    // returned below separates the expiry from the path attribute in both cookie templates.
    date += " GMT"
    return "expires=$date;"
}
