/*
 * Retrofit declaration of the Discovery event lookup, used by Discovery.getApi.
 */
package com.dranotix.voltron;

import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The Discovery API event endpoint.
 */
interface DiscoveryApi {
    /**
     * The id fills the path segment, and the query map adds apikey and, if present, domain.
     */
    @GET("discovery/v2/events/{id}.json")
    Call<DiscoveryEventDetailsData> getEventDetails(@Path("id") String id, @QueryMap Map<String, String> query);
}
