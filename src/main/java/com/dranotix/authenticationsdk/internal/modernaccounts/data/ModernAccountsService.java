/*
 * Retrofit interface for the account endpoints. Both calls send form-encoded fields and the API
 * key as a header, and logout also sends the access token as a header. Moshi reads token responses
 * into TokenResponse, mapping the server's snake_case names onto its fields.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data;

import com.squareup.moshi.Json;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The account login endpoints: code exchange and refresh (one token endpoint) and logout.
 */
public interface ModernAccountsService {

    /**
     * The caller's field map decides the request kind through grant_type: an authorization code
     * for a login, or a refresh token for a refresh.
     */
    @FormUrlEncoded
    @POST("modernaccounts/token")
    Call<TokenResponse> token(@Header("X-API-Key") String apiKey, @FieldMap Map<String, String> fields);

    /**
     * Void body: callers use only the response status.
     */
    @FormUrlEncoded
    @POST("modernaccounts/logout")
    Call<Void> logout(@Header("X-API-Key") String apiKey, @Header("Access-Token") String accessToken,
                      @FieldMap Map<String, String> fields);

    /**
     * Every field is a reference type, so a missing JSON key stays null. The token repository
     * turns null flags into false and a null expiry into 0.
     */
    class TokenResponse {
        @Json(name = "access_token") public String accessToken;
        @Json(name = "refresh_token") public String refreshToken;
        @Json(name = "id_token") public String idToken;
        @Json(name = "hmac_user_id") public String hmacUserId;
        @Json(name = "expires_in") public Long expiresIn;
        @Json(name = "do_not_sell") public Boolean doNotSell;
        @Json(name = "link_accounts") public Boolean linkAccounts;
    }
}
