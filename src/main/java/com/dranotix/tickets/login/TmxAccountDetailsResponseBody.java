/*
 * Gson model of the member account details payload, holding one host member record and one
 * Archtics member record. fromJson and toJson convert between JSON text and this object with a
 * fresh default Gson on each call. Fields map through their @SerializedName keys, and any field
 * without one, such as the HMAC ids, is read and written under its Java field name. The host and
 * Archtics records each carry their own Country type, and the two have different JSON shapes.
 */
package com.dranotix.tickets.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple POJO for mapping the member account details response.
 */
public final class TmxAccountDetailsResponseBody {
    private static final String TAG = TmxAccountDetailsResponseBody.class.getSimpleName();

    @Nullable
    @SerializedName("hostMember")
    private TmxHostMemberInfo mHostGetMemberInfo;
    @Nullable
    @SerializedName("archticsMember")
    private TmxArchticsMemberInfo mArchticsGetMemberInfo;

    /**
     * Both members start as empty instances. Gson builds the object through this no-argument
     * constructor, so a payload missing either key leaves the empty instance in place rather than
     * null.
     */
    TmxAccountDetailsResponseBody() {
        mArchticsGetMemberInfo = new TmxArchticsMemberInfo();
        mHostGetMemberInfo = new TmxHostMemberInfo();
    }

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, while an empty string yields null
     * instead of an object.
     */
    static TmxAccountDetailsResponseBody fromJson(final @NonNull String json) {
        // Mapping JSON string to the object.
        return new GsonBuilder().create().fromJson(json, TmxAccountDetailsResponseBody.class);
    }

    static String toJson(TmxAccountDetailsResponseBody member) {
        // Default Gson leaves out null fields and static ones such as TAG, so a member set to null
        // is simply absent from the output.
        return new GsonBuilder().create().toJson(member);
    }

    @Nullable
    TmxArchticsMemberInfo getArchticsMemberInfo() {
        return mArchticsGetMemberInfo;
    }

    @Nullable
    TmxHostMemberInfo getHostMemberInfo() {
        return mHostGetMemberInfo;
    }

    /**
     * Passing null replaces the default empty member, after which the matching getter returns
     * null.
     */
    void setArchticsGetMemberInfo(@Nullable TmxArchticsMemberInfo mArchticsGetMemberInfo) {
        this.mArchticsGetMemberInfo = mArchticsGetMemberInfo;
    }

    void setHostGetMemberInfo(@Nullable TmxHostMemberInfo mHostGetMemberInfo) {
        this.mHostGetMemberInfo = mHostGetMemberInfo;
    }

    public static final class TmxHostMemberInfo implements Serializable {
        private static final String TAG = "TmxHostMemberInfo";

        @NonNull
        @SerializedName("member_id")
        public String mHostLocalId;
        @Nullable
        @SerializedName("country")
        public Country mCountry = new Country();
        @NonNull
        @SerializedName("global_user_id")
        public String mHostGlobalId;
        @Nullable
        @SerializedName("first_name")
        public String mFirstName;
        @Nullable
        @SerializedName("last_name")
        public String mLastName;
        @Nullable
        @SerializedName("email")
        public String mEmail;
        @Nullable
        @SerializedName("postal_code")
        public String mPostalCode;
        @Nullable
        @SerializedName("preferred_lang")
        public String mPreferredLang;
        @Nullable
        @SerializedName("market")
        public String mMarket;
        /**
         * Reads false when the key is absent.
         */
        @SerializedName("doNotSell")
        public boolean mDoNotSell;
        String mHmacId;

        void setDoNotSell(boolean mDoNotSell) {
            this.mDoNotSell = mDoNotSell;
        }

        void setHmacId(String mHmacId) {
            this.mHmacId = mHmacId;
        }

        /**
         * The host country shape is a numeric id plus a standard string, unlike the string
         * country_id and name used by the Archtics and MFX Country types.
         */
        public static final class Country implements Serializable {
            private static final long serialVersionUID = -642921492884000607L;

            private static final String TAG = "Country";

            @SerializedName("id")
            public int mId;
            @Nullable
            @SerializedName("standard")
            public String mStandard;

            public Country() {
            }

            public Country(int id, @Nullable String standard) {
                mId = id;
                mStandard = standard;
            }
        }
    }

    /**
     * Archtics member record holding identity, contact details, terms-of-use state and a set of
     * permission flags; each boolean flag reads false when its key is missing.
     */
    public static final class TmxArchticsMemberInfo implements Serializable {
        private static final String TAG = "TmxArchticsMemberInfo";
        private static final long serialVersionUID = -642851492884003467L;
        @NonNull
        @SerializedName("member_id")
        public String mArchticsLocalId;
        @SerializedName("first_name")
        @Nullable
        public String mFirstName;
        @SerializedName("middle_name")
        @Nullable
        public String mMiddleName;
        @SerializedName("last_name")
        @Nullable
        public String mLastName;
        @NonNull
        @SerializedName("global_user_id")
        public String mArchticsGlobalId;

        @SerializedName("company_name")
        @Nullable
        public String mCompanyName;

        @SerializedName("can_transfer")
        public boolean mCanTransfer;
        @SerializedName("can_resale")
        public boolean mCanResale;
        @SerializedName("can_render")
        public boolean mCanRender;
        @SerializedName("can_edit")
        public boolean mCanEdit;
        @SerializedName("can_edit_password")
        public boolean mCanEditPassword;
        @SerializedName("has_inventory")
        public boolean mHasInventory;
        @SerializedName("can_sit_with_friends_in_venue")
        public boolean mCanSitWithFriendsInVenue;
        @SerializedName("can_return_ticket_in_venue")
        public boolean mCanReturnTicketInVenue;
        @SerializedName("can_upgrade_in_venue")
        public boolean mCanUpgradeInVenue;

        @SerializedName("is_terms_of_use_acceptance_required")
        public boolean mIsTouAcceptanceRequired;
        @SerializedName("is_using_temporary_password")
        public boolean mIsUsingTemporaryPassword;
        @SerializedName("terms_of_use")
        public String mTermsOfUse;
        @SerializedName("member_type")
        @Nullable
        public String mMemberType;
        @SerializedName("postal_code")
        @Nullable
        public String mPostalCode;
        @SerializedName("email")
        @Nullable
        public String mEmail;
        @Nullable
        @SerializedName("title")
        public String mTitle;
        @Nullable
        @SerializedName("gender")
        public String mGender;
        @Nullable
        @SerializedName("birth_date")
        public String mBirthDate;
        @Nullable
        @SerializedName("phone")
        public String mPhone;
        /**
         * Unlike the host record, this stays null when the country key is absent.
         */
        @Nullable
        @SerializedName("country")
        public Country mCountry;
        @Nullable
        @SerializedName("terms_of_use_version")
        public String mTermsOfUseVersion;

        /**
         * Starts as an empty list, so a payload without member_related_accounts still yields a
         * list to iterate; an explicit JSON null replaces it with null.
         */
        @Nullable
        @SerializedName("member_related_accounts")
        public List<MemberRelatedAccount> mMemberRelatedAccounts = new ArrayList();
        @SerializedName("doNotSell")
        public boolean mDoNotSell;

        /**
         * Like the host HMAC id, this is written and read under its Java field name,
         * mArchticsHmacId.
         */
        String mArchticsHmacId;

        /**
         * Parses a bare Archtics member object, not the wrapper that holds the hostMember and
         * archticsMember keys.
         */
        static TmxArchticsMemberInfo fromJson(final @NonNull String json) {
            // Mapping JSON string to the object.
            return new GsonBuilder().create().fromJson(json, TmxArchticsMemberInfo.class);
        }

        void setArchticsHmacId(String mArchticsHmacId) {
            this.mArchticsHmacId = mArchticsHmacId;
        }

        void setDoNotSell(boolean mDoNotSell) {
            this.mDoNotSell = mDoNotSell;
        }

        /**
         * Declares only a two-argument constructor, so Gson builds it without running any
         * constructor.
         */
        public static final class Country implements Serializable {
            private static final String TAG = "Country";

            @Nullable
            @SerializedName("country_id")
            public String mCountryId;
            @Nullable
            @SerializedName("name")
            public String mName;

            public Country(@Nullable String countryId, @Nullable String name) {
                mCountryId = countryId;
                mName = name;
            }
        }

        /**
         * One entry of member_related_accounts; its is_current and is_default flags read false
         * when absent, and the empty constructor lets Gson build it normally.
         */
        public static final class MemberRelatedAccount implements Serializable {
            private static final long serialVersionUID = -534861324884003467L;
            private static final String TAG = "MemberRelatedAccount";

            @Nullable
            @SerializedName("member_id")
            public String mMemberId;
            @Nullable
            @SerializedName("name")
            public String mName;
            @SerializedName("is_current")
            public boolean mIsCurrent;
            @SerializedName("is_default")
            public boolean mIsDefault;

            public MemberRelatedAccount() {
            }

            public MemberRelatedAccount(@Nullable String memberId, @Nullable String name, boolean isCurrent, boolean isDefault) {
                mMemberId = memberId;
                mName = name;
                mIsCurrent = isCurrent;
                mIsDefault = isDefault;
            }
        }
    }

    /**
     * Holds no member fields of its own, only a Country type that uses the same JSON keys as the
     * Archtics one, country_id and name.
     */
    public static final class TmxMfxMemberInfo implements Serializable {

        public static final class Country implements Serializable {
            @Nullable
            @SerializedName("name")
            public String mName;
            @Nullable
            @SerializedName("country_id")
            public String mCountryId;

            public Country(@Nullable String countryId, @Nullable String name) {
                mCountryId = countryId;
                mName = name;
            }
        }
    }
}
