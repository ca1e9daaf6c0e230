/*
 * Declares the Retrofit call that fetches the configuration header.
 */
package com.dranotix.category

import com.dranotix.category.model.ConfigurationHeaderResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * API definition for the configuration end point
 */
interface CategoryService {
    /**
     * Each map entry becomes a query parameter, and the raw Response exposes the HTTP status.
     */
    @GET("/api/config/header")
    suspend fun getCategoryResponse(@QueryMap header: Map<String, String>): Response<ConfigurationHeaderResponse>
}
