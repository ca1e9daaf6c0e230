package com.dranotix.tickets

import android.content.Context
import android.net.Uri
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

/**
 * Base URLs of the ticket servers. They follow the environment and the host region chosen
 * through [TicketsSDKSingleton.setEnvironment]. The TEST environment is the app's test server
 * (its setting ci_server_url, on this machine): the tickets API and the account manager pages
 * are then both served there.
 */
object TmxGlobalConstants {
    private const val US_HOST = "https://app-us.example"
    private const val UK_HOST = "https://app-uk.example"
    private const val STAGING_HOST = "https://api-staging.example"
    private const val AM_HOST = "https://am.example/"
    private const val AM_STAGING_HOST = "https://am-staging.example/"

    /**
     * Scheme and host of the tickets API, without a trailing slash.
     */
    @JvmField
    var TMX_BASE_URL: String = US_HOST

    /**
     * Path of the tickets API under [TMX_BASE_URL], starting with a slash.
     */
    @JvmField
    var TMX_URL_CONFIG: String = "/tmx"

    /**
     * Account manager web host; team pages are addressed below it.
     */
    @JvmField
    var HOST_AM_TICKETMASTER: String = AM_HOST

    /**
     * Domain the account manager cookies are set for.
     */
    @JvmField
    var HOST_AM_DOMAIN_COOKIE: String = "am.example"

    private var environment: TicketsSDKSingleton.SDKEnvironment = TicketsSDKSingleton.SDKEnvironment.Production
    private var testServer: String? = null
    private var webEnvironment: TicketsSDKSingleton.WebEnvironment = TicketsSDKSingleton.WebEnvironment.Production

    @JvmStatic
    fun getEnvironment(): TicketsSDKSingleton.SDKEnvironment = environment

    @JvmStatic
    fun getWebEnvironment(): TicketsSDKSingleton.WebEnvironment = webEnvironment

    @JvmStatic
    fun setEnvironment(
        env: TicketsSDKSingleton.SDKEnvironment,
        hostEnvironment: TicketsSDKSingleton.HostEnvironment,
        context: Context
    ) {
        environment = env
        val server = if (env == TicketsSDKSingleton.SDKEnvironment.TEST) context.getString(R.string.ci_server_url).trimEnd('/') else null
        testServer = server
        TMX_BASE_URL = when {
            server != null -> server
            env != TicketsSDKSingleton.SDKEnvironment.Production -> STAGING_HOST
            hostEnvironment == TicketsSDKSingleton.HostEnvironment.UK -> UK_HOST
            else -> US_HOST
        }
        setWebEnvironment(webEnvironment)
    }

    @JvmStatic
    fun setWebEnvironment(webEnv: TicketsSDKSingleton.WebEnvironment) {
        webEnvironment = webEnv
        HOST_AM_TICKETMASTER =
            if (webEnv == TicketsSDKSingleton.WebEnvironment.Production) AM_HOST else AM_STAGING_HOST
        HOST_AM_DOMAIN_COOKIE = "am.example"
        testServer?.let {
            HOST_AM_TICKETMASTER = "$it/"
            HOST_AM_DOMAIN_COOKIE = Uri.parse(it).host ?: HOST_AM_DOMAIN_COOKIE
        }
    }
}
