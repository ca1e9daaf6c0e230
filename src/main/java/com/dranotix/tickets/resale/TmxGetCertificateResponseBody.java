/*
 * Parses a certificate response; its "id" and "value" keys are read through getId and
 * getCertificate.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

class TmxGetCertificateResponseBody {

    @Nullable
    @SerializedName("id")
    private String mId;

    @Nullable
    @SerializedName("value")
    private String mCertificate;

    String getCertificate() {
        return mCertificate;
    }

    String getId() {
        return mId;
    }

    @Nullable
    public static final TmxGetCertificateResponseBody fromJson(String json) {
        // Returns null for null input; malformed JSON throws Gson's JsonSyntaxException to the
        // caller.
        return (new GsonBuilder()).create().fromJson(json, TmxGetCertificateResponseBody.class);
    }
}
