/*
 * Maps an environment to a US base URL built from two hosts and two paths, using each path on both
 * the production host and the staging host. Unlike the UK mapper, Staging gets its own host.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment

internal class USUrlMapper {
    companion object {
        private const val US_PROD_HOST = "https://app-us.example/"
        private const val US_STAGING_HOST = "https://api-staging.example/"
    }

    private fun getProductionUrl(): String = "$US_PROD_HOST${UrlMapper.PROD_PATH}"

    private fun getStagingUrl(): String = "$US_STAGING_HOST${UrlMapper.PROD_PATH}"

    private fun getPreprodUrl(): String = "$US_PROD_HOST${UrlMapper.PREPROD_PATH}"

    private fun getDevelopmentUrl(): String = "$US_STAGING_HOST${UrlMapper.PREPROD_PATH}"

    internal fun toUrl(environment: TMXDeploymentEnvironment) =
        when (environment) {
            TMXDeploymentEnvironment.Production -> getProductionUrl()
            TMXDeploymentEnvironment.Staging -> getStagingUrl()
            // Preproduction keeps the production host but swaps in the preprod path, while
            // Development and Test move to the staging host.
            TMXDeploymentEnvironment.Preproduction -> getPreprodUrl()
            TMXDeploymentEnvironment.Development -> getDevelopmentUrl()
            TMXDeploymentEnvironment.Test -> getDevelopmentUrl()
        }

}
