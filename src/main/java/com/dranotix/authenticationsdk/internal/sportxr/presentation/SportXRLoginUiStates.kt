/*
 * Holds the login flow's single UI state; its defaults mean the pre-screen is showing, with no
 * error, no finish and no token yet.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import com.dranotix.authenticationsdk.AccessTokenData

internal sealed class SportXRLoginUiStates {
    data class LoginScreen(
        val showPreScreen: Boolean = true,
        val error: Boolean = false,
        val finish: Boolean = false,
        val accessTokenData: AccessTokenData? = null
    ) : SportXRLoginUiStates()
}
