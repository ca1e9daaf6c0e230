/*
 * Describes the federated login screen state: loading, success and error flags, and the token data
 * a success carries.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import com.dranotix.authenticationsdk.AccessTokenData

internal sealed class FederatedLoginUiStates {
    data class LoginScreen(
        val loading: Boolean = false,
        val loginSuccess: Boolean = false,
        val loginError: Boolean = false,
        val accessTokenData: AccessTokenData? = null
    ) : FederatedLoginUiStates()
}
