package com.dranotix.tickets.login

/**
 * Told how a token refresh of a backend ended.
 */
interface PresenceLoginListener {
    fun onTokenRefreshed(backendName: TMLoginApi.BackendName, accessToken: String)

    fun onRefreshTokenFailed(backendName: TMLoginApi.BackendName)
}
