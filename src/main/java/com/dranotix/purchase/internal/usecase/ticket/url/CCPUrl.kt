/*
 * Builds the https event page URI for the purchase flow. The host comes from the environment, the
 * path is /event/<id>, and the query starts with fixed app-view parameters. Configuration flags
 * then add optional parameters, and additionalURLParameters are appended last. The builder appends
 * rather than replaces, so an extra parameter that reuses an earlier key shows up twice in the
 * query.
 */
package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.extension.getCurrentLanguage
import okhttp3.HttpUrl
import java.net.URI
import java.util.Locale

internal class CCPUrl(
    private val domainMapper: DomainMapper
) :
    TicketMasterUrl {

    /**
     * Production maps the configured hostType through DomainMapper, PreProd uses one fixed host,
     * and any other environment gets an empty host string.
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

    override fun build(
        tmMarketDomain: TMMarketDomain,
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        discoveryID: String?
    ): URI {
        val host = getHost(tmPurchase, tmPurchaseWebsiteConfiguration)
        // A null or empty discoveryID falls back to eventId. For example, discoveryID "" with
        // eventId "E1" gives the path /event/E1. The lang value comes from the default locale
        // through getCurrentLanguage.
        val ticketUrl = HttpUrl.Builder()
            .scheme("https")
            .host(host)
            .addPathSegment("event")
            .addPathSegment(discoveryID.takeUnless { it.isNullOrEmpty() } ?: tmPurchaseWebsiteConfiguration.eventId)
            .addQueryParameter("lang", Locale.getDefault().getCurrentLanguage())
            .addQueryParameter("f_display_landing_popup", "false")
            .addQueryParameter("f_appview", "true")
            .addQueryParameter("f_appview_version", "4")

        if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
            ticketUrl.addQueryParameter("awtrc", "true")
        }
        if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
            ticketUrl.addQueryParameter("f_nfltm", "true")
        }
        // cameFromCode and discreteId are added only when non-null and non-empty, and they are
        // trimmed first. A value made only of spaces passes the check and is added as an empty
        // parameter.
        if (tmPurchaseWebsiteConfiguration.cameFromCode?.isNotEmpty() == true) {
            ticketUrl.addQueryParameter("camefrom", tmPurchaseWebsiteConfiguration.cameFromCode!!.trim())
        }
        if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding)
            ticketUrl.addQueryParameter("landing", "s")
        if (tmPurchaseWebsiteConfiguration.discreteId?.isNotEmpty() == true) {
            ticketUrl.addQueryParameter("did", tmPurchaseWebsiteConfiguration.discreteId!!.trim())
        }
        // Each pair is appended in the map's iteration order, after all of the flag-driven
        // parameters.
        if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
            val pairs = tmPurchaseWebsiteConfiguration.additionalURLParameters
            pairs.forEach {
                ticketUrl.addQueryParameter(it.key, it.value)
            }
        }
        // The built OkHttp URL is converted to java.net.URI to match the TicketMasterUrl return
        // type.
        return ticketUrl.build().toUri()
    }
}
