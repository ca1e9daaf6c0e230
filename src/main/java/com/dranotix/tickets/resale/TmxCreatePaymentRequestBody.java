/*
 * Request body for creating a payment method, serialized to JSON by toJson with Gson. Its fields
 * hold card, bank-account and payer details under the server's key names. Gson's default settings
 * leave out null fields, so only the fields that were set appear, while the primitive mIsClawback
 * and the country ints are always written.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

public class TmxCreatePaymentRequestBody {

    @Nullable
    @SerializedName("type")
    String mCardType;

    @Nullable
    @SerializedName("account_number")
    String mAccountNumber;

    @Nullable
    @SerializedName("encrypted_account_number")
    String mEncryptedAccountNumber;

    @Nullable
    @SerializedName("encryption_certificate_id")
    String mEncryptionCertId;

    @Nullable
    @SerializedName("encrypted_card_number")
    String mEncryptedCardNumber;

    @Nullable
    @SerializedName("expire_month")
    String mExpirationMonth;

    @Nullable
    @SerializedName("expire_year")
    String mExpirationYear;

    @Nullable
    @SerializedName("last_digits")
    String mLastDigits;

    @Nullable
    @SerializedName("first_name")
    String mFirstName;

    @Nullable
    @SerializedName("last_name")
    String mLastName;

    @Nullable
    @SerializedName("middle_name")
    String mMiddleName;

    @Nullable
    @SerializedName("routing_number")
    String mRoutingNumber;

    @Nullable
    @SerializedName("account_type")
    String mAccountType;

    /**
     * Separate from mAddress: this address is sent under "address", the other under
     * "billing_address".
     */
    @Nullable
    @SerializedName("address")
    Address mAchAddress;

    /**
     * Primitive, so it is always serialized, and false unless set.
     */
    @SerializedName("is_clawback")
    boolean mIsClawback;

    @Nullable
    @SerializedName("phone")
    Phone mPhoneNumber;

    public static class Address {

        @Nullable
        @SerializedName("line1")
        String mStreetNumber;

        @Nullable
        @SerializedName("line2")
        String mAptSuiteNumber;

        @Nullable
        @SerializedName("city")
        String mCity;

        @Nullable
        @SerializedName("region")
        Region mRegion;

        @Nullable
        @SerializedName("postal_code")
        String mPostalCode;

        @Nullable
        @SerializedName("country")
        Country mCountry;

        Address() {}

        /**
         * Region and country may be null; Gson then leaves them out of the address object.
         */
        Address(@Nullable Region region, @Nullable Country country) {
            this.mRegion = region;
            this.mCountry = country;
        }

        public static class Region {

            @Nullable
            @SerializedName("abbrev")
            String mRegionAbbrev;

            Region(@Nullable String regionAbbrev) {
                this.mRegionAbbrev = regionAbbrev;
            }
        }

        public static class Country {

            @SerializedName("id")
            public int mId;

            @Nullable
            @SerializedName("abbrev")
            public String mCountryAbbrev;

            /**
             * The JSON key here is "mCC", unlike the snake_case keys used elsewhere.
             */
            @SerializedName("mCC")
            public int mCC;

            /**
             * Starts the abbreviation as non-null, so it is always serialized.
             */
            public Country() {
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
        @SerializedName("number")
        String mNumber;

        Phone(@Nullable String number) {
            this.mNumber = number;
        }
    }

    @Nullable
    @SerializedName("billing_address")
    Address mAddress;

    /**
     * The billing address always exists, so the JSON always holds a "billing_address" object,
     * which stays empty until its fields are set.
     */
    TmxCreatePaymentRequestBody() {
        mAddress = new Address(null, null);
    }

    final String toJson() {
        // Uses a new Gson with default settings on each call.
        final Gson jsonConverter = new GsonBuilder().create();

        return jsonConverter.toJson(this);
    }
}
