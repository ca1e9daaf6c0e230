/*
 * Ends the session for a configuration, returning a nullable success flag.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.TMApigeeConfig

internal interface LogoutWrapper {
    suspend fun logout(configuration: TMApigeeConfig): Boolean?
}
