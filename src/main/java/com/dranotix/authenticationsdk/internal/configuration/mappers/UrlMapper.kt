package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

internal class UrlMapper {

    /**
     * These paths are shared by both region mappers and end with a slash, so nothing more is
     * needed after the host.
     */
    companion object {
        internal const val PROD_PATH = "tmx-prod/v1/"
        internal const val PREPROD_PATH = "tmx-preprod/v1/"
    }

    /**
     * The region picks the mapper and the environment picks the URL within it. A new enum value
     * forces both `when` blocks to change. With the tickets SDK in its TEST environment, the
     * account servers are the same test server (TmxGlobalConstants).
     */
    internal fun toUrl(environment: TMXDeploymentEnvironment, region: TMXDeploymentRegion) =
        if (TmxGlobalConstants.getEnvironment() == TicketsSDKSingleton.SDKEnvironment.TEST) "${TmxGlobalConstants.TMX_BASE_URL}/$PROD_PATH"
        else when (region) {
            TMXDeploymentRegion.UK -> {
                UKUrlMapper().toUrl(environment)
            }
            TMXDeploymentRegion.US -> {
                USUrlMapper().toUrl(environment)
            }
        }
}
