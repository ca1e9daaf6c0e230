package com.dranotix.authenticationsdk.internal.mfa.domain;

import com.squareup.moshi.Json;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The device verification (MFA) endpoints: a widget token for a member, and the check of a
 * device verification token.
 */
public interface MFAService {

    @FormUrlEncoded
    @POST("mfa/token")
    Call<MFATokenResponse> token(@Header("X-API-Key") String apiKey, @Header("Access-Token-Host") String accessToken,
                                 @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("mfa/verify")
    Call<Void> verify(@Header("X-API-Key") String apiKey, @FieldMap Map<String, String> fields);

    class MFATokenResponse {
        @Json(name = "token") public String token;
    }
}
