/*
 * Fetches event details through a discovery client and turns its callback API into a suspending
 * call. Each request builds a new client from the parameters, starts the request, and suspends
 * until a callback method resumes the coroutine.
 */
package com.dranotix.purchase.internal.data.event.datasource

import com.dranotix.purchase.internal.data.discovery.DiscoveryFactory
import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.voltron.NetworkCallback
import com.dranotix.voltron.NetworkFailure
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class EventRemoteDataSourceImpl(
    private val discoveryFactory: DiscoveryFactory,
) : EventRemoteDataSource {

    override suspend fun getEventDetails(
        eventId: String,
        discoveryParams: DiscoveryParams
    ): DiscoveryEventDetailsData? {
        // A new client is built on each call, so changing the key or market between calls needs no
        // reset.
        val discovery = discoveryFactory.create(discoveryParams)
        return suspendCoroutine { continuation ->
            discovery.getEventDetails(eventId)?.execute(object :
                NetworkCallback<DiscoveryEventDetailsData> {
                override fun onSuccess(data: DiscoveryEventDetailsData?) {
                    // Null data on success is raised as a NetworkFailure, so callers get either
                    // data or an exception.
                    data?.let { continuation.resume(it) }
                        ?: continuation.resumeWithException(
                            NetworkFailure(Throwable("Empty response"))
                        )
                }

                override fun onFail(failure: NetworkFailure?) {
                    // A null failure is replaced with a generic NetworkFailure, so this path
                    // resumes with an exception.
                    continuation
                        .resumeWithException(
                            failure ?: NetworkFailure(Throwable("Unknown"))
                        )
                }
            })
        }
    }
}
