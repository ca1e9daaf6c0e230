/*
 * Fetches transfer polling status by queuing a network request and suspending until one of its
 * callbacks fires, then parses the body into the configured response class. The event source
 * decides which backend access-token header is sent.
 */
package com.dranotix.tickets.transfer.inapp.polling

import android.content.Context
import com.google.gson.Gson
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.presencesdk.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class TransferPollingApiImpl<R : TransferPollingResponse> constructor(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue,
    private val responseClass: Class<R>
) : TransferPollingApi<R> {
    /**
     * Yields the stored access token for the backend, or null when it is absent or only
     * whitespace.
     */
    private fun addHeader(tokenManager: TokenManager, serverBackendName: TMLoginApi.BackendName): String? {
        val accessToken = tokenManager.getAccessToken(
            serverBackendName
        )
        return if (accessToken != null && !accessToken.isBlank()) accessToken else null
    }

    override suspend fun getPollingStatus(source: EventSource, pollingType: TransferPollingType): R =
        suspendCoroutine { continuation ->

            val headers: MutableMap<String, String> = LinkedHashMap()

            val mTokenManager = TokenManager.getInstance(context)

            // HOST and ARCHTICS each add their own token header, set to an empty string when no
            // usable token exists. Any other source adds no token header.
            when (source) {
                EventSource.HOST -> headers["Access-Token-Host"] =
                    addHeader(mTokenManager, TMLoginApi.BackendName.HOST) ?: ""
                EventSource.ARCHTICS -> headers["Access-Token-Archtics"] =
                    addHeader(mTokenManager, TMLoginApi.BackendName.ARCHTICS) ?: ""
                else -> {/* NO-OP*/
                }
            }

            // The success callback resumes with the body parsed by Gson into responseClass. The
            // error callback resumes by throwing the request error out of getPollingStatus.
            val request = TransferInAppNetworkRequest(context, pollingType.url, {
                val response = Gson().fromJson(it, responseClass)
                continuation.resume(response)
            }, {
                continuation.resumeWithException(it)
            }, headers = headers
            )

            // The coroutine stays suspended until one of the callbacks above runs.
            requestQueue.addNewRequest(request)
        }
}
