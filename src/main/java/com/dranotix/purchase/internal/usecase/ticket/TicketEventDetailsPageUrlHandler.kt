/*
 * Detects event pages in a chain of URL handlers and makes sure they carry the f_app and f_appview
 * query flags before handing them to a callback.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

internal class TicketEventDetailsPageUrlHandler : TicketUrlBaseHandler() {

    private var handleUrlForQueue: ((URI) -> Unit)? = null

    private fun isEventDetailsPage(url: URI): Boolean {
        val path = url.path
        return path.contains("event") || path.contains("distil_identify_cookie") ||
            url.host.contains(
                "americanexpress.com"
            )
    }

    private fun isEventsDetailsPageMissingAppFlags(uri: URI): Boolean {
        val query = uri.query ?: ""
        // True when either flag string is absent from the query; a null query counts as empty, so
        // it reports the flags as missing.
        return !query.contains("f_app") || !query.contains("f_appview")
    }

    fun setUpListener(handleUrlForQueue: (URI) -> Unit) {
        this.handleUrlForQueue = handleUrlForQueue
    }

    override fun shouldHandle(uri: URI): Boolean {
        if (isEventDetailsPage(uri) && isEventsDetailsPageMissingAppFlags(uri)) {
            // The fragment is cut off first and reattached after the flags, so "/event/1?a=b#top"
            // ends as "?a=b&f_app=true&f_appview=true#top"; when there is no query, "?" starts the
            // first added flag.
            val pageWithAppFlags = StringBuilder(uri.toString().substringBefore('#'))
            var separator = if (uri.rawQuery == null) "?" else "&"
            if (!pageWithAppFlags.contains("f_app")) {
                pageWithAppFlags.append(separator).append("f_app=true")
                separator = "&"
            }
            if (!pageWithAppFlags.contains("f_appview")) {
                pageWithAppFlags.append(separator).append("f_appview=true")
            }
            uri.rawFragment?.let { pageWithAppFlags.append('#').append(it) }
            handleUrlForQueue?.invoke(URI(pageWithAppFlags.toString()))
            return true
        }
        // Event pages that already have both flags end the chain unhandled.
        val isHandlerFound = isEventDetailsPage(uri)
        return if (isHandlerFound) {
            false
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }
}
