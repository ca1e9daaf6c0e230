/*
 * Runs the SportsXR token requests over a Volley queue (code exchange, refresh and logout) and
 * stores the results. Exchange and refresh POST a form body. Each custom parseNetworkResponse
 * turns only a 200 reply into a success string. The listeners then parse that string into
 * ResponseData and pass it through handleSuccessfulTokenResponse, which writes the id token and
 * the auth tokens into TokenManager under HOST. A private preference flag is set on every stored
 * token, cleared after a successful logout and read by isTokenFromSportsXR. Exchange and logout
 * report a Boolean through a Consumer, while refresh reports only through TmxLoginNotifier.
 */
package com.dranotix.presencesdk.login

import android.content.Context

import androidx.core.util.Consumer

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.dranotix.tickets.common.appendUserAgent
import com.dranotix.presencesdk.login.TMLoginApi.BackendName
import com.dranotix.presencesdk.login.TMLoginApi.BackendName.HOST
import com.dranotix.tickets.network.TmxNetworkRequestQueue

import java.nio.charset.Charset

import yc.e

import zc.c

/**
 * Every network call is asynchronous: the public methods only enqueue a request, and all storage
 * and notification happens later in the listeners.
 */
class SportsXRRepository(private val context: Context) {

    /**
     * Names of the private preferences file and of the one boolean key kept in it.
     */
    companion object {
        private const val SPORTSXR_PREFERENCES = "SPORTSXR_PREFERENCES"
        private const val TOKEN_IS_FROM_SPORTS_XR = "TOKEN_IS_FROM_SPORTS_XR"
    }

    /**
     * Writes false rather than removing the key, so isTokenFromSportsXR reads false either way;
     * apply updates the in-memory value at once and persists it in the background.
     */
    private fun clearTokenisFromSportsXR() {
        context.getSharedPreferences(SPORTSXR_PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean(TOKEN_IS_FROM_SPORTS_XR, false).apply()
    }

    /**
     * Token reply fields bound to the JSON keys named in the annotations; expiresIn is treated as
     * seconds by writeAuthTokens.
     */
    data class ResponseData(
        @c("access_token") val accessToken: String,
        @c("id_token") val idToken: String,
        @c("expires_in") val expiresIn: Long,
        @c("refresh_token") val refreshToken: String
    ) {
        companion object {
            /**
             * Any exception thrown while reading the string gives null, which every caller treats
             * as a failed response.
             */
            fun fromJson(response: String): ResponseData? {
                return try {
                    e().b().j(response, ResponseData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
   
    /**
     * The consumer gets true only when a 200 reply's body is non-empty and parses into
     * ResponseData; any Volley error gives false.
     */
    fun exchangeToken(urlString: String, requestBody: String, responseConsumer: Consumer<Boolean>) {
        val responseListener =
            Response.Listener<String> { responseBody ->
                val success = handleExchangeSuccessResponse(responseBody)
                responseConsumer.accept(success)
            }

        // On error the consumer is told first, then the refresh is marked finished and a login
        // failure is sent with error.networkResponse, which is null when no reply arrived.
        val errorListener = Response.ErrorListener { error ->
            responseConsumer.accept(false)
            TokenManager.getInstance(context).tokensRefreshFinished(HOST)
            TmxLoginNotifier.getInstance()
                .notifyLoginFailed(context, HOST, error.networkResponse)
        }

        val httpsRequest: JsonRequest<String> = object : JsonRequest<String>(
            Request.Method.POST,
            urlString,
            requestBody,
            responseListener,
            errorListener
        ) {
            // A 200 body is decoded with the charset named in the response headers, and a decoding
            // exception becomes a ParseError. Any other status becomes a NetworkError that keeps
            // the response, and a null response gives a NetworkError with none.
            override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
                if (response != null) {
                    if (response.statusCode == 200) {
                        return try {
                            val jsonStr = String(
                                response.data,
                                Charset.forName(HttpHeaderParser.parseCharset(response.headers))
                            )
                            Response.success(jsonStr, HttpHeaderParser.parseCacheHeaders(response))
                        } catch (exception: Exception) {
                            Response.error(ParseError(exception))
                        }
                    }
                    return Response.error(NetworkError(response))
                }
                return Response.error(NetworkError())
            }
            
            // Marks the request body as form-encoded, matching the key=value string built by the
            // resolver.
            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }
            
            // A fresh map is built on each call, and appendUserAgent adds its entry to it after
            // Content-Type.
            override fun getHeaders(): MutableMap<String, String> {
                return mutableMapOf(
                    "Content-Type" to "application/x-www-form-urlencoded"
                ).apply {
                    appendUserAgent(this, context)
                }
            }
        }
        // The shared queue obtained from the context runs the request; this method returns before
        // any listener fires.
        context.let {
            TmxNetworkRequestQueue.getInstance(it).addNewRequest(httpsRequest)
        }
    }

    /**
     * False when the flag was never written or was cleared by a successful logout.
     */
    fun isTokenFromSportsXR(): Boolean {
        return context.getSharedPreferences(SPORTSXR_PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(TOKEN_IS_FROM_SPORTS_XR, false)
    }
    
    /**
     * A GET whose reply body is ignored. A 200 reply makes the consumer accept true and then
     * clears the flag, while any error accepts false and leaves the flag as it was.
     */
    fun logout(urlString: String, consumer: Consumer<Boolean>) {
        val responseListener: Response.Listener<String> = Response.Listener { _ ->
            consumer.accept(true)
            clearTokenisFromSportsXR()
        }
        val errorListener = object : Response.ErrorListener {
            override fun onErrorResponse(error: VolleyError?) {
                consumer.accept(false)
            }
        }
        val httpsRequest: JsonRequest<String> =
            object : JsonRequest<String>(
                Request.Method.GET,
                urlString,
                "",
                responseListener,
                errorListener
            ) {
                // Success carries the fixed string "Success" and never decodes the body, so an
                // empty logout reply still counts as success.
                override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
                    if (response != null) {
                        if (response.statusCode == 200) {
                            return try {
                                Response.success("Success", HttpHeaderParser.parseCacheHeaders(response))
                            } catch (exception: java.lang.Exception) {
                                Response.error(ParseError(exception))
                            }
                        }
                        return Response.error(NetworkError(response))
                    }
                    return Response.error(NetworkError())
                }

                // Asks for JSON and adds the user agent; this GET sends no body.
                override fun getHeaders(): MutableMap<String, String> {
                    return mutableMapOf(
                        "Accept" to "application/json"
                    ).apply {
                        appendUserAgent(this, context)
                    }
                }
            }
        context.let {
            TmxNetworkRequestQueue.getInstance(it).addNewRequest(httpsRequest)
        }
    }
    
   

    /**
     * An empty body or one that does not parse stores nothing and returns false.
     */
    private fun handleExchangeSuccessResponse(responseBody: String): Boolean {
        if (responseBody.isNotEmpty()) {
            val responseData = ResponseData.fromJson(responseBody)
            if (responseData != null) {
                handleSuccessfulTokenResponse(responseData)
                return true
            }
        }
        return false
    }

    
    /**
     * The flag is written first, then the id token, then the access and refresh tokens, all under
     * HOST.
     */
    private fun handleSuccessfulTokenResponse(responseData: ResponseData) {
        saveTokenIsFromSportXR()
        saveResponseData(HOST, responseData)
        writeAuthTokens(HOST, responseData)
    }

    private fun saveTokenIsFromSportXR() {
        // Save a flag indicating that the token is from Sports XR
        context.getSharedPreferences(SPORTSXR_PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(TOKEN_IS_FROM_SPORTS_XR, true)
            .apply()
    }

    /**
     * Chooses the host or the Archtics id-token slot from backendName.
     */
    private fun saveResponseData(backendName: BackendName, responseData: ResponseData) {
        if (backendName == HOST) {
            TokenManager.getInstance(context)
                .setHostIdToken(responseData.idToken)
        } else {
            TokenManager.getInstance(context)
                .setArchticsIdToken(responseData.idToken)
        }
    }

    /**
     * The stored expiry is half the token's lifetime from now. For example, expiresIn 3600 gives
     * now + 3600*1000/2 = now + 1,800,000 ms (30 minutes). The member id is read from
     * UserInfoManager at the moment of writing.
     */
    private fun writeAuthTokens(backendName: BackendName, responseData: ResponseData) {
        TokenManager.getInstance(context).writeAuthorizationTokens(
            backendName,
            responseData.accessToken,
            responseData.refreshToken,
            System.currentTimeMillis() + (responseData.expiresIn * 1000) / 2,
            UserInfoManager.getInstance(context).memberId
        )
    }

    /**
     * There is no caller callback here: success and failure go out through TmxLoginNotifier. The
     * retry policy below allows one retry, and its zero backoff multiplier keeps each attempt at
     * 30000 ms. On error the refresh is marked finished, REFRESH_TOKEN_FAILED is sent, and
     * checkForRelogin gets the error.
     */
    fun refreshToken(urlString: String, requestBody: String) {
        val responseListener = Response.Listener<String> { responseBody ->
            handleRefreshSuccessResponse(responseBody)
        }
        val errorListener = Response.ErrorListener { error ->
            TokenManager.getInstance(context).tokensRefreshFinished(HOST)
            TmxLoginNotifier.getInstance()
                .notifyLoginListeners(PresenceLoginListener.Method.REFRESH_TOKEN_FAILED, HOST)
            TMLoginApi.getInstance(context)
                .checkForRelogin(HOST, error, context)
        }


        val httpsRequest: JsonRequest<String> = object : JsonRequest<String>(
           Request.Method.POST,
            urlString,
            requestBody,
            responseListener,
            errorListener
        ) {
            // Uses the same status and charset rules as the exchange request: only 200 succeeds.
            override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
                if (response != null) {
                    if (response.statusCode == 200) {
                        return try {
                            val jsonStr = String(
                                response.data,
                                Charset.forName(HttpHeaderParser.parseCharset(response.headers))
                            )
                            Response.success(jsonStr, HttpHeaderParser.parseCacheHeaders(response))
                        } catch (exception: Exception) {
                            Response.error(ParseError(exception))
                        }
                    }
                    return Response.error(NetworkError(response))
                }
                return Response.error(NetworkError())
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }
            
            override fun getHeaders(): MutableMap<String, String> {
                return mutableMapOf(
                    "Content-Type" to "application/x-www-form-urlencoded"
                ).apply {
                    appendUserAgent(this, context)
                }
            }

        }

        // Set a 30 second timeout for refresh token
        httpsRequest.retryPolicy = DefaultRetryPolicy(
            30000,
            1,
            0f
        )

        context.let {
            TmxNetworkRequestQueue.getInstance(it).addNewRequest(httpsRequest)
        }
    }

    /**
     * Tokens are stored before listeners hear TOKEN_REFRESHED, so they can read the new values.
     */
    private fun handleRefreshSuccessResponse(responseBody: String?) {
        // A blank or unparseable body stores nothing and is reported as a failed refresh.
        if (!responseBody.isNullOrBlank()) {
            val responseData = ResponseData.fromJson(responseBody)
            if (responseData != null) {
                handleSuccessfulTokenResponse(responseData)
                notifyRefreshListeners(responseData)
                return
            }
        }
        TokenManager.getInstance(context).tokensRefreshFinished(HOST)
        TmxLoginNotifier.getInstance()
            .notifyLoginListeners(PresenceLoginListener.Method.REFRESH_TOKEN_FAILED, HOST)
    }

    /**
     * Marks the refresh finished, then passes the new access token along with TOKEN_REFRESHED.
     */
    private fun notifyRefreshListeners(responseData: ResponseData) {
        TokenManager.getInstance(context).tokensRefreshFinished(HOST)
        TmxLoginNotifier.getInstance().notifyLoginListeners(
            PresenceLoginListener.Method.TOKEN_REFRESHED,
            HOST,
            responseData.accessToken
        )
    }

}
