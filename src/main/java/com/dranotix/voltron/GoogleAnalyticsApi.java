package com.dranotix.voltron;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The measurement endpoint: one hit, its parameters in the query.
 */
interface GoogleAnalyticsApi {
    @GET("collect")
    Call<Void> trackData(@QueryMap Map<String, String> data);
}
