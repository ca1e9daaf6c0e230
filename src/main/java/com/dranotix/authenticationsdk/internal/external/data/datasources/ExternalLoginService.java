/*
 * Declares the form-encoded external login call, which sends the API key and device id as headers
 * and gets back a JSON list of backend tokens.
 */
package com.dranotix.authenticationsdk.internal.external.data.datasources;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The login endpoint for a token of an external identity provider.
 */
public interface ExternalLoginService {

    @FormUrlEncoded
    @POST("external/login")
    Call<List<BackendToken>> login(@Header("X-API-Key") String apiKey, @Header("X-Device-Id") String deviceId,
                                   @FieldMap Map<String, String> fields);

    /**
     * Either field may be null when absent from the JSON; the data source drops such entries.
     */
    class BackendToken {
        @Json(name = "backend") public String backend;
        @Json(name = "access_token") public String accessToken;
    }
}
