/*
 * Builds the authorize URL that the login screen opens. It starts from the backend's login URL and
 * adds query parameters for the code grant, client, redirect and language, plus the optional ids.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import android.net.Uri
import com.dranotix.authenticationsdk.ModernAccountsData

/**
 * Builds the address of the login page of a backend; null when the configuration names none.
 */
internal class UrlBuilder(
    private val redirectUri: String,
    private val forceNewSession: Boolean
) {
    fun buildUrl(modernAccountsData: ModernAccountsData, language: String): String? {
        // A blank login URL counts as absent, so "  " returns null just as a null loginUrl does.
        val loginUrl = modernAccountsData.loginUrl?.takeIf { it.isNotBlank() } ?: return null
        // Uri.Builder encodes each value, so the redirect URI may hold reserved characters.
        val builder = Uri.parse(loginUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", modernAccountsData.clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("lang", language)
        // The optional ids and the open id token are added only when they are present. Their
        // parameter names here are camelCase, not the snake_case of the token request fields.
        modernAccountsData.placementId?.let { builder.appendQueryParameter("placementId", it) }
        modernAccountsData.integratorId?.let { builder.appendQueryParameter("integratorId", it) }
        modernAccountsData.openIdToken?.let { builder.appendQueryParameter("openId", it) }
        // prompt=login is added only by a builder made with forceNewSession true.
        if (forceNewSession) builder.appendQueryParameter("prompt", "login")
        return builder.build().toString()
    }
}
