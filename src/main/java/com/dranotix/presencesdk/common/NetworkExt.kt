/*
 * Builds a User-Agent string from the app label, version name and the http.agent system property,
 * and puts it into a header map.
 */
package com.dranotix.presencesdk.common

import android.content.Context

const val HEADER_USER_AGENT = "User-Agent"

fun MutableMap<String, String>.appendUserAgent(context: Context) = put(HEADER_USER_AGENT, context.userAgent())

fun Context.userAgent() = "${appName()}/${appVersion()} ${System.getProperty("http.agent")}"
