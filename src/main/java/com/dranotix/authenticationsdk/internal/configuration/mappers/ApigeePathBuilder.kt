/*
 * Returns the keys path for a region and environment pair, with one special case and a shared
 * default.
 */
package com.dranotix.authenticationsdk.internal.configuration.mappers

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

internal class ApigeePathBuilder {

    fun build(
        environment: TMXDeploymentEnvironment,
        region: TMXDeploymentRegion
    ): String {
        // Only UK with Preproduction matches here; US Preproduction and every other pair return
        // the default path.
        return when {
            (region == TMXDeploymentRegion.UK &&
                    environment == TMXDeploymentEnvironment.Preproduction) -> {
                    "/presence-sdk-preprod/keys"
            }
            else -> {
                "/presence-sdk/keys"
            }
        }
    }
}
