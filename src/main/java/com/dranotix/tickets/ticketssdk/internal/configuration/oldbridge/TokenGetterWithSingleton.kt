/*
 * Supplies authentication tokens by blocking the calling thread with runBlocking until the
 * singleton's authentication object answers, giving an empty string or null when that object is
 * absent.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.runBlocking

internal class TokenGetterWithSingleton : TokenGetter {
    override fun getToken(clientType: AuthSource): String = runBlocking {
        TicketsSDKSingleton.getTMAuthentication()?.getToken(clientType) ?: ""
    }

    override fun getTMAuthToken(clientType: AuthSource): TMAuthToken? = runBlocking {
        TicketsSDKSingleton.getTMAuthentication()?.getTMAuthToken(clientType)
    }
}
