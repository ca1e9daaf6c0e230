/*
 * Lists the two deployment regions the SDK can target, US and UK.
 */
package com.dranotix.authenticationsdk

enum class TMXDeploymentRegion {
    US,
    UK
}
