package com.dranotix.tickets.safetix

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Completes the binding of the member's Google account with the token that the sign-in page
 * returned, so tickets can be saved to the wallet.
 */
interface GoogleBindingService {
    @FormUrlEncoded
    @POST("google/binding.json")
    suspend fun completeBinding(@Field("token") token: String): Response<ResponseBody>
}
