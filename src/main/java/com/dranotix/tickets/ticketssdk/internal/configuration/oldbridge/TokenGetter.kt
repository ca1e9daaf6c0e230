/*
 * Declares token lookup by authentication backend and maps each login API backend name one to one
 * onto the authentication SDK's source.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.tickets.login.TMLoginApi

/**
 * Reads the access tokens of the signed-in member.
 */
internal interface TokenGetter {
    fun getToken(clientType: AuthSource): String

    fun getTMAuthToken(clientType: AuthSource): TMAuthToken?
}

/**
 * The authentication SDK's name for a backend.
 */
fun TMLoginApi.BackendName.toClientType(context: Context): AuthSource = when (this) {
    TMLoginApi.BackendName.HOST -> AuthSource.HOST
    TMLoginApi.BackendName.ARCHTICS -> AuthSource.ARCHTICS
    // MICROFLEX is named MFX on the authentication side.
    TMLoginApi.BackendName.MICROFLEX -> AuthSource.MFX
    TMLoginApi.BackendName.SPORTXR -> AuthSource.SPORTXR
}
