/*
 * Declares the form-encoded federated token request and its JSON reply.
 */
package com.dranotix.authenticationsdk.internal.federated.data;

import com.squareup.moshi.Json;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The token endpoint of the federated (email and password) login.
 */
public interface FederatedService {

    @FormUrlEncoded
    @POST("federated/token")
    Call<FederatedToken> token(@Header("X-API-Key") String apiKey, @FieldMap Map<String, String> fields);

    /**
     * Any field can be null; the fetcher treats a missing access token as failure and a missing
     * expires_in as zero seconds.
     */
    class FederatedToken {
        @Json(name = "access_token") public String accessToken;
        @Json(name = "refresh_token") public String refreshToken;
        @Json(name = "expires_in") public Long expiresIn;
    }
}
