/*
 * Classifies URLs for the purchase flow in two ways: the checkout and event-page checks look for
 * fixed fragments anywhere in the string, while isValidHost parses out the host and accepts only
 * listed domains or their subdomains.
 */
package com.dranotix.purchase.internal.utils

import android.net.Uri

object PurchaseUrlValidator {

    /**
     * Check if [url] contains a valid Ticketmaster.com or Livenation.com checkout
     * prefix.
     */
    fun isCheckoutUrl(url: String): Boolean {
        // Case-sensitive substring test over the whole URL, so a fragment in the path or query
        // counts as much as one in the host.
        return url.contains("checkout/order") || url.contains("/checkout/reserve") ||
                url.contains("checkout.dranotix.com") ||
                url.contains("checkout.ticketmaster.ca") ||
                url.contains("checkout.livenation.com") ||
                url.contains("checkout.livenation.ca") ||
                // For use in CCP stage environment
                url.contains("stage.checkout") ||
                url.contains("checkout.tmus.preprod.ticketmaster") ||
                url.contains("checkout.nonprod9.us-east-1.tktm.io") ||
                url.contains("checkout.nonprod-tmaws.io") ||
                url.contains("checkout.tmus.preprod") ||
                url.contains("checkout.lnus.preprod")
    }

    /**
     * Check if [url] contains a valid Livenation.com EDP prefix.
     */
    fun isLivenationEdp(url: String): Boolean {
        // Both parts are required: the domain fragment and one of the other two fragments, each
        // found anywhere in the URL.
        return url.contains(".livenation") &&
                (url.contains("event") || url.contains("distil_identify_cookie"))
    }

    /**
     * Check if [url] contains a valid Ticketmaster.com EDP prefix.
     */
    fun isTicketmasterEdp(url: String): Boolean {
        return url.contains(".ticketmaster") &&
                (url.contains("event") || url.contains("distil_identify_cookie"))
    }

    /**
     * Check if the URL validates against Ticketmaster and Livenation host names.
     */
    fun isValidHost(url: String): Boolean {
        // A URL with no host, such as a relative path, is rejected before any domain check.
        val host = Uri.parse(url).host ?: return false
        return matchesDomain(host, "dranotix.com") || matchesDomain(host, "ticketmaster.ca") || matchesDomain(host, "livenation.ca") ||
                matchesDomain(host, "livenation.com") || matchesDomain(host, "ticketmaster.net") || matchesDomain(host, "livenation.net") ||
                isTestHost(host) || matchesDomain(host, "ccp.tmconst.com") || matchesDomain(host, "americanexpress.com") ||
                matchesDomain(host, "us-east-1.tktm.io") || matchesDomain(host, "us-east-1.pub-tktm.io") || matchesDomain(host, "nonprod-tmaws.io")
    }

    private fun matchesDomain(host: String, domain: String): Boolean {
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }

    private fun isTestHost(host: String): Boolean {
        val labels = host.split('.')
        // Accepts the bare test label, or a host whose second-to-last label equals it: labels [a,
        // label, com] match at index 1, while a host whose last label is the test label does not.
        return host.equals("ticketmastertest", ignoreCase = true) ||
                (labels.size >= 2 && labels[labels.size - 2].equals("ticketmastertest", ignoreCase = true))
    }
}
