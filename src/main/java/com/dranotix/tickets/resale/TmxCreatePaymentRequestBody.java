package com.dranotix.tickets.resale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.JsonConverter;
import el.JsonConverterBuilder;

import fl.JsonFieldName;

/**
 * Body of a create-payment request, serialized through toJson.
 */
public class TmxCreatePaymentRequestBody {

    @Nullable
    @JsonFieldName("type")
    String mCardType;

    @Nullable
    @JsonFieldName("account_number")
    String mAccountNumber;

    @Nullable
    @JsonFieldName("encrypted_account_number")
    String mEncryptedAccountNumber;

    @Nullable
    @JsonFieldName("encryption_certificate_id")
    String mEncryptionCertId;

    @Nullable
    @JsonFieldName("encrypted_card_number")
    String mEncryptedCardNumber;

    @Nullable
    @JsonFieldName("expire_month")
    String mExpirationMonth;

    @Nullable
    @JsonFieldName("expire_year")
    String mExpirationYear;

    @Nullable
    @JsonFieldName("last_digits")
    String mLastDigits;

    @Nullable
    @JsonFieldName("first_name")
    String mFirstName;

    @Nullable
    @JsonFieldName("last_name")
    String mLastName;

    @Nullable
    @JsonFieldName("middle_name")
    String mMiddleName;

    @Nullable
    @JsonFieldName("routing_number")
    String mRoutingNumber;

    @Nullable
    @JsonFieldName("account_type")
    String mAccountType;

    /**
     * This address is separate from billing_address below. The constructor leaves it null.
     */
    @Nullable
    @JsonFieldName("address")
    Address mAchAddress;

    /**
     * Primitive, so it defaults to false when never set.
     */
    @JsonFieldName("is_clawback")
    boolean mIsClawback;

    @Nullable
    @JsonFieldName("phone")
    Phone mPhoneNumber;

    public static class Address {

        @Nullable
        @JsonFieldName("line1")
        String mStreetNumber;

        @Nullable
        @JsonFieldName("line2")
        String mAptSuiteNumber;

        @Nullable
        @JsonFieldName("city")
        String mCity;

        @Nullable
        @JsonFieldName("region")
        Region mRegion;

        @Nullable
        @JsonFieldName("postal_code")
        String mPostalCode;

        @Nullable
        @JsonFieldName("country")
        Country mCountry;

        Address() {}

        /**
         * Either argument may be null. The no-arg constructor leaves both null as well.
         */
        Address(@Nullable Region region, @Nullable Country country) {
            this.mRegion = region;
            this.mCountry = country;
        }

        public static class Region {

            @Nullable
            @JsonFieldName("abbrev")
            String mRegionAbbrev;

            Region(@Nullable String regionAbbrev) {
                this.mRegionAbbrev = regionAbbrev;
            }
        }

        public static class Country {

            @JsonFieldName("id")
            public int mId;

            @Nullable
            @JsonFieldName("abbrev")
            public String mCountryAbbrev;

            /**
             * Unlike the snake_case keys elsewhere, this key is "mCC". Keep it exactly as written.
             */
            @JsonFieldName("mCC")
            public int mCC;

            public Country() {
                // Keeps the abbreviation non-null; mId and mCC start at 0.
                mCountryAbbrev = "";
            }

            public Country(int id, @NonNull String abbrev) {
                mId = id;
                mCountryAbbrev = abbrev;
            }
        }
    }

    static class Phone {

        @Nullable
        @JsonFieldName("number")
        String mNumber;

        Phone(@Nullable String number) {
            this.mNumber = number;
        }
    }

    @Nullable
    @JsonFieldName("billing_address")
    Address mAddress;

    TmxCreatePaymentRequestBody() {
        // The billing address always exists but starts with null region and country.
        mAddress = new Address(null, null);
    }

    final String toJson() {
        final JsonConverter jsonConverter = new JsonConverterBuilder().create();

        return jsonConverter.toJson(this);
    }
}
