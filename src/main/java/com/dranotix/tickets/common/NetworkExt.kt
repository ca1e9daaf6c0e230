package com.dranotix.tickets.common

import android.content.Context
import com.dranotix.presencesdk.common.HEADER_USER_AGENT
import com.dranotix.presencesdk.common.userAgent
import android.widget.Toast
import com.dranotix.tickets.R
import com.dranotix.tickets.network.TmxNetworkUtil

/**
 * Adds the User-Agent header of this app to the headers.
 */
fun appendUserAgent(headers: MutableMap<String, String>, context: Context) {
    headers[HEADER_USER_AGENT] = context.userAgent()
}

/**
 * User-Agent value of this app: its label and version, then the system's HTTP agent.
 */
fun Context.buildUserAgent(): String = userAgent()

/**
 * Runs [onConnected] when the device is online; otherwise tells the user there is no connection.
 */
fun isDeviceConnected(context: Context, onConnected: () -> Unit) {
    if (TmxNetworkUtil.isDeviceConnected()) {
        onConnected()
    } else {
        Toast.makeText(context, R.string.tickets_error_banner_no_connection, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The same check, called on the context.
 */
@JvmName("isContextConnected")
fun Context.isDeviceConnected(onConnected: () -> Unit) = isDeviceConnected(this, onConnected)
