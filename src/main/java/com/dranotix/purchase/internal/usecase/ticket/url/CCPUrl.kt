package com.dranotix.purchase.internal.usecase.ticket.url

import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.extension.getCurrentLanguage
import p30.v
import java.net.URI
import java.util.Locale

internal class CCPUrl(
    private val domainMapper: DomainMapper
) :
    TicketMasterUrl {

    private fun getHost(
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    ): String {
        // Only Production maps the configured host type. PreProd has a fixed host, and any other
        // environment gets an empty host.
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
        val ticketUrl = v.a_2()
            .A("https")
            .p(host)
            .b("event")
            .b(discoveryID.takeUnless { it.isNullOrEmpty() } ?: tmPurchaseWebsiteConfiguration.eventId)
            .c("lang", getCurrentLanguage(Locale.getDefault()))
            .c("f_display_landing_popup", "false")
            .c("f_appview", "true")
            .c("f_appview_version", "4")

        if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
            ticketUrl.c("awtrc", "true")
        }
        if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
            ticketUrl.c("f_nfltm", "true")
        }
        // cameFromCode and discreteId are sent trimmed, and only when they are non-null and
        // non-empty.
        if (tmPurchaseWebsiteConfiguration.cameFromCode?.isNotEmpty() == true) {
            ticketUrl.c("camefrom", tmPurchaseWebsiteConfiguration.cameFromCode!!.trim())
        }
        if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding)
            ticketUrl.c("landing", "s")
        if (tmPurchaseWebsiteConfiguration.discreteId?.isNotEmpty() == true) {
            ticketUrl.c("did", tmPurchaseWebsiteConfiguration.discreteId!!.trim())
        }
        // Extra parameters are applied after all the fixed ones, in map iteration order. A key
        // that repeats a fixed key is passed to c a second time.
        if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
            val pairs = tmPurchaseWebsiteConfiguration.additionalURLParameters
            pairs.forEach {
                ticketUrl.c(it.key, it.value)
            }
        }
        return ticketUrl.d().t()
    }
}
