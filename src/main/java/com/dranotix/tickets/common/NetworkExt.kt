package com.dranotix.tickets.common

import android.content.Context
import com.dranotix.presencesdk.common.HEADER_USER_AGENT
import com.dranotix.presencesdk.common.userAgent

/**
 * Adds the User-Agent header of this app to the headers.
 */
fun appendUserAgent(headers: MutableMap<String, String>, context: Context) {
    headers[HEADER_USER_AGENT] = context.userAgent()
}
