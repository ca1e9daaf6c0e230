/*
 * Recognises checkout URLs in a chain of URL handlers, hands them to a registered callback and
 * reports them as handled; other URLs go to the next handler. Hosts are recognised by substring
 * tests on the URI host against three host groups.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

internal class TicketCheckoutUrlHandler : TicketUrlBaseHandler() {

    private var handleUrlForCheckout: ((URI) -> Unit)? = null

    private fun containsInternationalHost(host: String): Boolean {
        return host.contains("ticketmaster.co.uk") || host.contains("ticketmaster.ie") ||
            host.contains("dranotix.com.au") || host.contains("ticketmaster.co.nz") || host.contains(
            "dranotix.com.mx"
        )
    }

    private fun containsNAHost(host: String): Boolean {
        return host.contains("dranotix.com") ||
            host.contains("dranotix.com") || host.contains("ticketmaster.ca") || host.contains(
            "livenation.ca"
        ) ||
            host.contains("livenation.com") || host.contains("ticketmaster.net") || host.contains("livenation.net")
    }

    private fun containsOtherHosts(host: String): Boolean {
        return host.contains("ticketmastertest") || host.contains("ccp.tmconst.com") || host.contains(
            "americanexpress.com"
        ) ||
            host.contains("us-east-1.tktm.io") || host.contains("us-east-1.pub-tktm.io") ||
            host.contains("nonprod-tmaws.io")
    }

    /**
     * Because && binds tighter than ||, a URL qualifies in two ways: its host passes isValidHost
     * and it contains one of the first three checkout markers, or it contains any of the later
     * checkout strings whatever its host. For example, a URL containing "checkout.livenation.ca"
     * qualifies without the host check.
     */
    private fun isCheckoutUrl(url: String): Boolean {
        return isValidHost(url) && (
            url.contains("checkout/order") ||
                url.contains("/checkout/reserve") || url.contains("checkout.dranotix.com")
            ) ||
            url.contains("checkout.ticketmaster.ca") || url.contains("checkout.livenation.com") ||
            url.contains("checkout.livenation.ca") || url.contains("stage.checkout") ||
            url.contains("checkout.tmus.preprod.ticketmaster") || url.contains("checkout.nonprod9.us-east-1.tktm.io") ||
            url.contains("checkout.nonprod-tmaws.io") || url.contains("checkout.tmus.preprod") ||
            url.contains("checkout.lnus.preprod")
    }

    private fun isValidHost(url: String): Boolean {
        // A URI without a host, such as a relative or opaque one, gets a null host and is rejected
        // before any substring test.
        val urlHost = URI(url).host
        return urlHost != null && (
            containsNAHost(urlHost) || containsInternationalHost(urlHost) || containsOtherHosts(
                urlHost
            )
            )
    }

    fun setUpListeners(handleUrlForCheckout: (URI) -> Unit) {
        this.handleUrlForCheckout = handleUrlForCheckout
    }

    override fun shouldHandle(uri: URI): Boolean {
        val isHandlerFound = isCheckoutUrl(uri.toString())
        return if (isHandlerFound) {
            // If setUpListeners was never called, the URL is still claimed as handled, but no
            // callback runs.
            handleUrlForCheckout?.invoke(uri)
            true
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }
}
