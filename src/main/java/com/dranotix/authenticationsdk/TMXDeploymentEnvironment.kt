/*
 * Lists the deployment environments the SDK can be set up against.
 */
package com.dranotix.authenticationsdk

enum class TMXDeploymentEnvironment {
    Production,
    Staging,
    Preproduction,
    Development,
    Test
}
