package com.dranotix.promoted

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Reports a promoted ad click by requesting its tracking address.
 */
interface PromotedAdService {
    @GET
    fun getPromotedAdCall(@Url url: String?): Call<ResponseBody>
}
