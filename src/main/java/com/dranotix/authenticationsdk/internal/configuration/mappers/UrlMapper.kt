package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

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
     * forces both `when` blocks to change.
     */
    internal fun toUrl(environment: TMXDeploymentEnvironment, region: TMXDeploymentRegion) =
        when (region) {
            TMXDeploymentRegion.UK -> {
                UKUrlMapper().toUrl(environment)
            }
            TMXDeploymentRegion.US -> {
                USUrlMapper().toUrl(environment)
            }
        }
}
