/*
 * Builds a PKCE login URL for the host's account login page. buildUrl makes a code verifier,
 * buildPathMap turns the settings, a new state and nonce, and the verifier's S256 challenge into
 * query parameters, and buildUrlPath joins and percent-encodes them. The result is the ReturnUrl
 * value. The returned Data holds the URL together with the state and the verifier.
 */
package com.dranotix.presencesdk.login

import androidx.annotation.VisibleForTesting

import com.dranotix.presencesdk.util.buildUrlPath
import com.dranotix.presencesdk.util.generateCodeChallenge
import com.dranotix.presencesdk.util.generateCodeVerifier
import com.dranotix.presencesdk.util.generateRandomString

import java.net.URLEncoder

class SportsXRUrlCreator {

    private fun buildPathMap(
        settings: SportsXRServiceSettings,
        codeVerifier: String
    ):
        Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["response_type"] = "code"
        if (settings.consumerKey != null) {
            map["client_id"] = settings.consumerKey
        }
        if (settings.redirectScheme != null) {
            map["redirect_uri"] = settings.redirectScheme
        }
        if (settings.scope != null) {
            map["scope"] = settings.scope
        }
        // A new state and nonce are generated on every call, so each Data carries its own state.
        map["state"] = 16.generateRandomString()
        // Only the challenge derived from the verifier goes into the URL; the verifier itself
        // comes back in Data.
        map["code_challenge"] = codeVerifier.generateCodeChallenge()
        map["code_challenge_method"] = "S256"
        map["nonce"] = 16.generateRandomString()
        if (settings.tenantId != null) {
            map["acr_values"] = settings.tenantId
        }
        return map
    }

    fun buildUrl(settings: SportsXRServiceSettings): Data {
        val codeVerifier = generateCodeVerifier()
        val map = buildPathMap(settings, codeVerifier)
        val buildUrlPath = buildUrlPath(map)
        // The prefix is the already-encoded "/connect/authorize/callback?". The parameters are
        // encoded again as a whole, so they nest inside ReturnUrl as a single value.
        val url =
            "${settings.host}/Account/Login?ReturnUrl=%2Fconnect%2Fauthorize%2Fcallback%3F$buildUrlPath"
        return Data(
            url = url,
            state = map["state"] ?: "",
            codeVerifier = codeVerifier
        )
    }

    @VisibleForTesting
    fun buildUrlPath(pathMap: Map<String, String>): String {
        val builtUrlPath = pathMap.buildUrlPath()
        // A literal '+' in a value becomes %2B here, so the replace below only changes encoded
        // spaces.
        val result = URLEncoder.encode(builtUrlPath, "utf-8")
        // URLEncoder encodes spaces as '+'
        return result.replace("+", "%20")
    }

    data class Data(
        val url: String,
        val state: String,
        val codeVerifier: String
    )
}
