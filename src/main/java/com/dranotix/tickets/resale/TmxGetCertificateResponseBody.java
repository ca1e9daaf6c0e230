package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import el.JsonConverterBuilder;

import fl.JsonFieldName;

/**
 * Holds a certificate's id and its value.
 */
class TmxGetCertificateResponseBody {

    @Nullable
    @JsonFieldName("id")
    private String mId;

    @Nullable
    @JsonFieldName("value")
    private String mCertificate;

    String getCertificate() {
        return mCertificate;
    }

    String getId() {
        return mId;
    }

    @Nullable
    public static final TmxGetCertificateResponseBody fromJson(String json) {
        return (TmxGetCertificateResponseBody)
                (new JsonConverterBuilder()).create().fromJson(json, TmxGetCertificateResponseBody.class);
    }
}
