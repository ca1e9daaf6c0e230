/*
 * Wraps a Retrofit callback request for a promoted ad URL in a suspending call and reports the
 * outcome as a Resource. execute hands the URL to makeNetworkCall. makeNetworkCall enqueues the
 * call from PromotedAdService and suspends until a callback resumes it with the body or an
 * exception. execute turns any exception thrown there into Resource.Error. Cancelling the
 * coroutine cancels the underlying call.
 */
package com.dranotix.promoted.usecase.promoted

import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.promoted.PromotedAdService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class GetPromotedAdResponseUseCase constructor(
    private val promotedRepository: PromotedAdService,
    coroutineDispatcher: CoroutineDispatcher
) :
    SuspendUseCase<String?, ResponseBody>(coroutineDispatcher) {

    override suspend fun execute(parameter: String?): Resource<ResponseBody> {
        return try {
            // A successful response with no body comes back as null from makeNetworkCall.
            val result = makeNetworkCall(parameter)
            Resource.Success(result)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    private suspend fun makeNetworkCall(url: String?): ResponseBody? =
        suspendCancellableCoroutine { continuation ->
            val call = promotedRepository.getPromotedAdCall(url)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // When a call is cancelled, Retrofit reports it through onFailure, and the
                    // cancelled continuation is not resumed.
                    if (continuation.isCancelled) {
                        return
                    } else {
                        continuation.resumeWithException(t)
                    }
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // isSuccessful covers status 200 to 299; a 404, for example, goes to the else
                    // branch and surfaces as an HttpException that carries the response.
                    if (response.isSuccessful) {
                        continuation.resume(response.body())
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }
            })

            //to cancel suspended request
            continuation.invokeOnCancellation { call.cancel() }
        }
}
