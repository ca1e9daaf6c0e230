/*
 * Maps a deployment environment to a UK base URL by joining the single UK host with either the
 * production or the preprod path constant from UrlMapper.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment

internal class UKUrlMapper {

    companion object {
        private const val UK_HOST = "https://app-uk.example/"
    }

    private fun getProductionUrl(): String = "$UK_HOST${UrlMapper.PROD_PATH}"

    private fun getPreprodUrl(): String = "$UK_HOST${UrlMapper.PREPROD_PATH}"


    internal fun toUrl(environment: TMXDeploymentEnvironment) =
        when (environment) {
            TMXDeploymentEnvironment.Production -> getProductionUrl()
            // Staging uses the production URL
            TMXDeploymentEnvironment.Staging -> getProductionUrl()
            // Preproduction, Development and Test all share the preprod path on the same UK host,
            // so the UK has no separate development server.
            TMXDeploymentEnvironment.Preproduction -> getPreprodUrl()
            TMXDeploymentEnvironment.Development -> getPreprodUrl()
            TMXDeploymentEnvironment.Test -> getPreprodUrl()
        }

}
