/*
 * Builds the OAuth authorization-code login address for SportXR with PKCE, returning the random
 * state and code verifier alongside it so the callback can be checked and the code redeemed. A map
 * extension also joins token request fields into a form body, encoding keys only.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import android.net.Uri
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.newarchitecture.util.sha256
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64Url
import java.net.URLEncoder
import java.security.SecureRandom

/**
 * Builds the authorization address of the SportXR login, with a fresh state and PKCE verifier.
 */
internal class SportXRUrlBuilder(private val sportXR: SportXR) {

    class Data(val url: String, val state: String, val codeVerifier: String)

    fun build(): Data {
        val state = randomString()
        val codeVerifier = randomString()
        /**
         * The S256 challenge is the Base64Url of the SHA-256 of the verifier's bytes; only the
         * hash is sent, while the verifier stays in Data.
         */
        val challenge = codeVerifier.toByteArray().sha256().toBase64Url()
        /**
         * Null configured values become empty strings; the path is added unescaped, while query
         * values are percent-encoded.
         */
        val url = Uri.parse(sportXR.url.orEmpty()).buildUpon()
            .appendEncodedPath("connect/authorize")
            .appendQueryParameter("client_id", sportXR.consumerKey.orEmpty())
            .appendQueryParameter("redirect_uri", sportXR.redirectScheme.orEmpty())
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", "openid offline_access")
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
            .toString()
        return Data(url, state, codeVerifier)
    }

    /**
     * Each call draws 32 fresh random bytes (256 bits), so state and verifier are independent.
     */
    private fun randomString(): String = ByteArray(32).also { SecureRandom().nextBytes(it) }.toBase64Url()
}

/**
 * The form body "key=value&..." of a token request; values must already be encoded where needed.
 */
internal fun Map<String, String>.buildUrlPath(): String =
    entries.joinToString("&") { (key, value) -> "${URLEncoder.encode(key, "utf-8")}=$value" }
