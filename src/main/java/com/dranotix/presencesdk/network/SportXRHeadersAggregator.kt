package com.dranotix.presencesdk.network

import android.content.Context

import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

/**
 * This class adds the sportXR access token to API headers when a sportXR consumer key is configured
 * @param context: android app context
 */
class SportXRHeadersAggregator(private val context: Context) {

    /**
     * This provides Header Item for SportXR from network parameters
     * @param headers: Map<String, String>
     */
    fun addHeaders(headers: MutableMap<String, String>) {
        // The consumer key only decides whether the header is added. The header value is the host
        // backend access token, not the key.
        val accessTokenSportXR = ConfigManager.getInstance(context).sportsXRServiceSettings.consumerKey
        accessTokenSportXR?.let {
            // A null or blank key leaves the headers map untouched.
            if (it.isNotBlank()) {
                val tokenManager = TokenManager.getInstance(context)
                val xAccess = tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
                headers["access-token-sportxr"] = xAccess
            }
        }
    }
}
