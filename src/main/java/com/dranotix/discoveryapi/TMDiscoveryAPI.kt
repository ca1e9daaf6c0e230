/*
 * Builds the Discovery SDK entry point. A Builder collects an API key and market, and each new
 * TMDiscoveryAPI writes them into Koin-injected provider objects during init. forMarket and
 * withConfiguration later write to those same providers, and the getters return the injected
 * services as they are. The suspend build first builds a TMAuthentication through Koin and uses
 * the market from its locale, else the fallback.
 */
package com.dranotix.discoveryapi

import android.content.Context

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.category.ApiUserAgentProvider
import com.dranotix.category.usecase.DiscoveryCategoryService
import com.dranotix.discoveryapi.entity.TMDiscoveryConfiguration
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.utils.toTMMarketDomain
import com.dranotix.promoted.PromotedAdLinkProvider
import com.dranotix.promoted.usecase.DiscoveryPromotedService

import org.koin.core.component.createScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class TMDiscoveryAPI(
    val builder: Builder
) : DiscoveryApiSdkComponent {

    class Builder() : DiscoveryApiSdkComponent {
        /**
         * Copies only the key and market; the new builder gets its own lazily created scope.
         */
        constructor(tmDiscoveryAPI: TMDiscoveryAPI) : this() {
            apiKey = tmDiscoveryAPI.apiKey
            market = tmDiscoveryAPI.market
        }

        /**
         * The scope is created on first access, bound to this builder.
         */
        override val scope: Scope by lazy { createScope(this) }

        /**
         * Empty by default; the private setter means only apiKey(...) or the copy constructor can
         * change it.
         */
        internal var apiKey = ""
            private set

        internal var market = TMMarketDomain.US
            private set

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }

        fun market(market: TMMarketDomain) = apply { this.market = market }

        /**
         * No authentication step here, so the market stays as set, US by default.
         */
        fun build(): TMDiscoveryAPI {
            return TMDiscoveryAPI(this)
        }

        // Takes the market from the authentication configuration's locale, else the fallback market.
        suspend fun build(
            tmxDeploymentRegion: TMXDeploymentRegion,
            fallbackMarket: TMMarketDomain,
            context: Context
        ): TMDiscoveryAPI {

            // Koin receives the builder's current apiKey and the region as positional parameters,
            // so apiKey(...) should be called before this build.
            val tmAuthentication =
                getKoin().get<TMAuthentication.Builder> {
                    parametersOf(
                        apiKey,
                        tmxDeploymentRegion
                    )
                }.build(
                    context = context,
                )

            // A null configuration, base or locale makes the chain null before the conversion; the
            // elvis below shows the converted market may also be null.
            val marketDomain =
                tmAuthentication.configuration?.base?.localeString.toTMMarketDomain()

            val tmDiscoveryAPI = TMDiscoveryAPI(this)

            // init has already applied builder.market; this call then replaces it with the derived
            // or fallback market.
            tmDiscoveryAPI.updateDiscoveryMarket(marketDomain ?: fallbackMarket)

            return tmDiscoveryAPI
        }
    }

    override val scope: Scope by lazy { createScope(this) }

    /**
     * These snapshots are read only by init below.
     */
    private val apiKey = builder.apiKey
    private val market = builder.market

    private val apiKeyProvider: ApiKeyProvider by inject()
    private val discoveryEndPointHelper: ApiEndPointProvider by inject()
    private val apiUserAgentProvider: ApiUserAgentProvider by inject()
    private val promotedAdLinkProvider: PromotedAdLinkProvider by inject()

    private val discoveryAttractionService: DiscoveryAttractionService by inject()
    private val discoveryVenueService: DiscoveryVenueService by inject()
    private val discoveryEventService: DiscoveryEventService by inject()
    private val discoveryCategoryService: DiscoveryCategoryService by inject()
    private val discoveryPromotedService: DiscoveryPromotedService by inject()

    /**
     * Runs after the property initializers above, and touching each injected provider here
     * resolves it from Koin for the first time.
     */
    init {
        apiKeyProvider.apiKey = apiKey
        discoveryEndPointHelper.setDiscoveryCurrentMarket(market)
    }

    private fun updateApiKey(apiKey: String) {
        apiKeyProvider.apiKey = apiKey
    }

    private fun updateDiscoveryMarket(market: TMMarketDomain) {
        discoveryEndPointHelper.setDiscoveryCurrentMarket(market)
    }

    /**
     * Returns this instance so calls can be chained.
     */
    fun forMarket(market: TMMarketDomain) = apply {
        updateDiscoveryMarket(market)
    }

    fun getAttractionService(): DiscoveryAttractionService {
        return discoveryAttractionService
    }

    fun getClassificationService(): DiscoveryCategoryService {
        return discoveryCategoryService
    }

    fun getEventService(): DiscoveryEventService {
        return discoveryEventService
    }

    fun getPromotedAdService(): DiscoveryPromotedService {
        return discoveryPromotedService
    }

    fun getVenueService(): DiscoveryVenueService {
        return discoveryVenueService
    }

    fun setTMPromotedAdLink(adLink: String) {
        promotedAdLinkProvider.discoveryPromotedAdLink = adLink
    }

    fun setUserAgent(userAgent: String) {
        apiUserAgentProvider.setDiscoveryUserAgent(userAgent)
    }

    /**
     * Updates the providers only; the private apiKey and market fields keep the builder's values.
     */
    fun withConfiguration(config: TMDiscoveryConfiguration) =
        apply {
            updateApiKey(apiKey = config.apiKey)
            updateDiscoveryMarket(market = config.market)
        }
}
