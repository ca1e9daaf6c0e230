package com.dranotix.authenticationsdk

/**
 * A backend that an external login signs in to.
 */
data class BackendService(val authSource: AuthSource)
