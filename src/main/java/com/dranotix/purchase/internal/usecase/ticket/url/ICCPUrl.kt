/*
 * Builds the same /event/<id> URI shape as CCPUrl, with the same host choice, flag-driven
 * parameters and id fallback. The differences are the query: lang is the default locale string,
 * with "us" rewritten to "mx" for the MX market, and the fixed flags are f_app and f_appview. The
 * parameters are appended in code order, with additionalURLParameters last, so a reused key is
 * repeated rather than overwritten.
 */
package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import okhttp3.HttpUrl
import java.net.URI
import java.util.Locale

internal class ICCPUrl(
    private val domainMapper: DomainMapper
) : TicketMasterUrl {

    /**
     * Production hosts come from DomainMapper for the configured hostType, PreProd uses a fixed
     * host, and every other environment gets an empty string.
     */
    private fun getHost(
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    ): String {
        return when (tmPurchase.environment) {
            TMEnvironment.Production -> {
                domainMapper.toHost(tmPurchaseWebsiteConfiguration.hostType)
            }

            TMEnvironment.PreProd -> "www.preprod.eventshop.example"
            else -> {
                ""
            }
        }
    }

    /**
     * Uses Locale.toString() of the default locale. Only when hostType is MX is every lowercase
     * "us" substring replaced, so a value "es_us" would become "es_mx". The match is
     * case-sensitive, so uppercase text is left unchanged.
     */
    private fun replaceCountryParameter(tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration): String {
        val language = Locale.getDefault().toString()
        return if (language.contains("us") && tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.MX) {
            language.replace("us", "mx")
        } else {
            language
        }
    }

    override fun build(
        tmMarketDomain: TMMarketDomain,
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        discoveryID: String?
    ): URI {
        val host = getHost(tmPurchase, tmPurchaseWebsiteConfiguration)

        // The event id falls back to eventId when discoveryID is null or empty, the same rule as
        // in CCPUrl.
        val ticketUrl = HttpUrl.Builder()
            .scheme("https")
            .host(host)
            .addPathSegment("event")
            .addPathSegment(discoveryID.takeUnless { it.isNullOrEmpty() } ?: tmPurchaseWebsiteConfiguration.eventId)
            .addQueryParameter("lang", replaceCountryParameter(tmPurchaseWebsiteConfiguration))
            .addQueryParameter("f_app", "true")
            .addQueryParameter("f_appview", "true")

        if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
            ticketUrl.addQueryParameter("awtrc", "true")
        }
        if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
            ticketUrl.addQueryParameter("f_nfltm", "true")
        }
        // Optional text values are checked before trimming. A non-empty value is trimmed and then
        // added, even if trimming leaves it empty.
        if (tmPurchaseWebsiteConfiguration.cameFromCode?.isNotEmpty() == true) {
            ticketUrl.addQueryParameter("camefrom", tmPurchaseWebsiteConfiguration.cameFromCode!!.trim())
        }
        // With no braces, only the single addQueryParameter line below belongs to this if.
        if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding)
            ticketUrl.addQueryParameter("landing", "s")
        if (tmPurchaseWebsiteConfiguration.discreteId?.isNotEmpty() == true) {
            ticketUrl.addQueryParameter("did", tmPurchaseWebsiteConfiguration.discreteId!!.trim())
        }
        // Extra parameters are added after all built-in ones, in map iteration order.
        if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
            val pairs = tmPurchaseWebsiteConfiguration.additionalURLParameters
            pairs.forEach {
                ticketUrl.addQueryParameter(it.key, it.value)
            }
        }
        return ticketUrl.build().toUri()
    }
}
