/*
 * Builds the OAuth parameter maps from SportsXRServiceSettings and hands each one to
 * SportsXRRepository as one request. Code exchange and refresh send form bodies to the host's
 * /connect/token, and logout puts its parameters in the query string of /connect/endsession.
 * buildUrlPath turns each map into the request string.
 */
package com.dranotix.presencesdk.login

import androidx.core.util.Consumer

import com.dranotix.presencesdk.login.TMLoginApi.BackendName.HOST
import com.dranotix.presencesdk.util.buildUrlPath

import java.net.URLEncoder

class SportsXRRequestResolver(
    private val repository: SportsXRRepository,
    private val settings: SportsXRServiceSettings
) {

  /**
   * Exchanges the OAuth authorization code for an access token
   * @param code The authorization code from OAuth redirect
   * @param codeVerifier The PKCE code verifier
   */
  fun exchangeTokenRequest(code: String, codeVerifier: String, consumer: Consumer<Boolean>) {
    // LinkedHashMap keeps insertion order, so the built string lists the parameters in the order
    // they are put here.
    val params = LinkedHashMap<String, String>().apply {
      put("grant_type", "authorization_code")
      put("code", code)
      // Optional settings that are null are left out of the map entirely. The redirect scheme is
      // URL-encoded here, before buildUrlPath sees it.
      settings.redirectScheme?.let { put("redirect_uri", URLEncoder.encode(it, "utf-8")) }
      settings.consumerKey?.let { put("client_id", it) }
      put("code_verifier", codeVerifier)
    }
    createRequest("${settings.host}/connect/token", params, consumer)
  }

  /**
   * The result reaches the consumer through the repository's exchange listeners.
   */
  private fun createRequest(url: String, body: Map<String, String>, consumer: Consumer<Boolean>) {
    val urlPath = buildUrlPath(body)
    repository.exchangeToken(url, urlPath, consumer)
  }

  /**
   * Logs out the user from SportsXR
   * @param idToken The ID token sent as the logout hint
   */
  fun logoutRequest(idToken: String, consumer: Consumer<Boolean>) {
    // Only the id token hint is required; the redirect is added only when a redirect scheme is
    // set.
    val params = LinkedHashMap<String, String>().apply {
      put("id_token_hint", idToken)
      settings.redirectScheme?.let { put("post_logout_redirect_uri", URLEncoder.encode(it, "utf-8")) }
    }
    val urlPath = buildUrlPath(params)
    val url = "${settings.host}/connect/endsession?$urlPath"
    repository.logout(url, consumer)
  }

  /**
   * Takes no consumer, because the repository reports the outcome through TmxLoginNotifier.
   */
  fun refreshToken(refreshToken: String) {
    val body = LinkedHashMap<String, String>().apply {
      put("grant_type", "refresh_token")
      put("refresh_token", refreshToken)
      settings.consumerKey?.let { put("client_id", it) }
    }

    val urlPath = buildUrlPath(body)
    val url = "${settings.host}/connect/token"
    repository.refreshToken(url, urlPath)
  }

  fun requestUserInfo(
    userInfoManager: UserInfoManager,
    consumer: Consumer<Boolean>
  ) {
    // Always asks for the HOST backend.
    userInfoManager.requestUserInfo(HOST, consumer)
  }
}
