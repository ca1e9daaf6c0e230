package com.dranotix.tickets.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import el.e_2;

import fl.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple POJO for mapping the member account details response.
 */
public final class TmxAccountDetailsResponseBody {
    private static final String TAG = TmxAccountDetailsResponseBody.class.getSimpleName();

    @Nullable
    @c_2("hostMember")
    private TmxHostMemberInfo mHostGetMemberInfo;
    @Nullable
    @c_2("archticsMember")
    private TmxArchticsMemberInfo mArchticsGetMemberInfo;

    /**
     * Both members start as empty objects, so a body built here returns non-null from both getters
     * until a setter passes null.
     */
    TmxAccountDetailsResponseBody() {
        mArchticsGetMemberInfo = new TmxArchticsMemberInfo();
        mHostGetMemberInfo = new TmxHostMemberInfo();
    }

    /**
     * A new instance is built on every call; nothing is kept between calls.
     */
    static TmxAccountDetailsResponseBody fromJson(final @NonNull String json) {
        final TmxAccountDetailsResponseBody body;
        // Mapping JSON string to the object.
        body = new e_2().b().k(json, TmxAccountDetailsResponseBody.class);
        return body;
    }

    /**
     * Counterpart of fromJson for the whole body, both members included.
     */
    static String toJson(TmxAccountDetailsResponseBody member) {
        return new e_2().b().v(member);
    }

    @Nullable
    TmxArchticsMemberInfo getArchticsMemberInfo() {
        return mArchticsGetMemberInfo;
    }

    @Nullable
    TmxHostMemberInfo getHostMemberInfo() {
        return mHostGetMemberInfo;
    }

    void setArchticsGetMemberInfo(@Nullable TmxArchticsMemberInfo mArchticsGetMemberInfo) {
        this.mArchticsGetMemberInfo = mArchticsGetMemberInfo;
    }

    void setHostGetMemberInfo(@Nullable TmxHostMemberInfo mHostGetMemberInfo) {
        this.mHostGetMemberInfo = mHostGetMemberInfo;
    }

    /**
     * Host member details. The two ids are marked non-null, while name, email, postal code,
     * language and market may be null.
     */
    public static final class TmxHostMemberInfo implements Serializable {
        private static final String TAG = "TmxHostMemberInfo";

        @NonNull
        @c_2("member_id")
        public String mHostLocalId;
        /**
         * Starts as an empty Country with id 0 and null standard, unlike the Archtics country,
         * which starts null.
         */
        @Nullable
        @c_2("country")
        public Country mCountry = new Country();
        @NonNull
        @c_2("global_user_id")
        public String mHostGlobalId;
        @Nullable
        @c_2("first_name")
        public String mFirstName;
        @Nullable
        @c_2("last_name")
        public String mLastName;
        @Nullable
        @c_2("email")
        public String mEmail;
        @Nullable
        @c_2("postal_code")
        public String mPostalCode;
        @Nullable
        @c_2("preferred_lang")
        public String mPreferredLang;
        @Nullable
        @c_2("market")
        public String mMarket;
        /**
         * Primitive, so it stays false unless set.
         */
        @c_2("doNotSell")
        public boolean mDoNotSell;
        /**
         * Carries no key annotation like the fields above; it is filled in only through setHmacId.
         */
        String mHmacId;

        void setDoNotSell(boolean mDoNotSell) {
            this.mDoNotSell = mDoNotSell;
        }

        void setHmacId(String mHmacId) {
            this.mHmacId = mHmacId;
        }

        /**
         * Host country uses a numeric id plus a "standard" string; the no-arg constructor leaves
         * id 0 and standard null.
         */
        public static final class Country implements Serializable {
            private static final long serialVersionUID = -642921492884000607L;

            private static final String TAG = "Country";

            @c_2("id")
            public int mId;
            @Nullable
            @c_2("standard")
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
     * Archtics member details, including permission flags and linked accounts.
     */
    public static final class TmxArchticsMemberInfo implements Serializable {
        private static final String TAG = "TmxArchticsMemberInfo";
        private static final long serialVersionUID = -642851492884003467L;
        @NonNull
        @c_2("member_id")
        public String mArchticsLocalId;
        @c_2("first_name")
        @Nullable
        public String mFirstName;
        @c_2("middle_name")
        @Nullable
        public String mMiddleName;
        @c_2("last_name")
        @Nullable
        public String mLastName;
        @NonNull
        @c_2("global_user_id")
        public String mArchticsGlobalId;

        @c_2("company_name")
        @Nullable
        public String mCompanyName;

        /**
         * All permission and capability flags are primitives, so each is false unless set.
         */
        @c_2("can_transfer")
        public boolean mCanTransfer;
        @c_2("can_resale")
        public boolean mCanResale;
        @c_2("can_render")
        public boolean mCanRender;
        @c_2("can_edit")
        public boolean mCanEdit;
        @c_2("can_edit_password")
        public boolean mCanEditPassword;
        @c_2("has_inventory")
        public boolean mHasInventory;
        @c_2("can_sit_with_friends_in_venue")
        public boolean mCanSitWithFriendsInVenue;
        @c_2("can_return_ticket_in_venue")
        public boolean mCanReturnTicketInVenue;
        @c_2("can_upgrade_in_venue")
        public boolean mCanUpgradeInVenue;

        @c_2("is_terms_of_use_acceptance_required")
        public boolean mIsTouAcceptanceRequired;
        @c_2("is_using_temporary_password")
        public boolean mIsUsingTemporaryPassword;
        @c_2("terms_of_use")
        public String mTermsOfUse;
        @c_2("member_type")
        @Nullable
        public String mMemberType;
        @c_2("postal_code")
        @Nullable
        public String mPostalCode;
        @c_2("email")
        @Nullable
        public String mEmail;
        @Nullable
        @c_2("title")
        public String mTitle;
        @Nullable
        @c_2("gender")
        public String mGender;
        @Nullable
        @c_2("birth_date")
        public String mBirthDate;
        @Nullable
        @c_2("phone")
        public String mPhone;
        @Nullable
        @c_2("country")
        public Country mCountry;
        @Nullable
        @c_2("terms_of_use_version")
        public String mTermsOfUseVersion;

        /**
         * Starts as an empty list, so a fresh instance has zero related accounts; it stays
         * nullable because it can be replaced.
         */
        @Nullable
        @c_2("member_related_accounts")
        public List<MemberRelatedAccount> mMemberRelatedAccounts = new ArrayList();
        @c_2("doNotSell")
        public boolean mDoNotSell;

        /**
         * Has no key annotation; set only through setArchticsHmacId.
         */
        String mArchticsHmacId;

        /**
         * Builds an Archtics member alone, without the surrounding body.
         */
        static TmxArchticsMemberInfo fromJson(final @NonNull String json) {
            final TmxArchticsMemberInfo body;
            // Mapping JSON string to the object.
            body = new e_2().b().k(json, TmxArchticsMemberInfo.class);
            return body;
        }

        void setArchticsHmacId(String mArchticsHmacId) {
            this.mArchticsHmacId = mArchticsHmacId;
        }

        void setDoNotSell(boolean mDoNotSell) {
            this.mDoNotSell = mDoNotSell;
        }

        /**
         * Archtics country uses a string id and a name, and has only the two-argument constructor.
         */
        public static final class Country implements Serializable {
            private static final String TAG = "Country";

            @Nullable
            @c_2("country_id")
            public String mCountryId;
            @Nullable
            @c_2("name")
            public String mName;

            public Country(@Nullable String countryId, @Nullable String name) {
                mCountryId = countryId;
                mName = name;
            }
        }

        /**
         * One linked account; mIsCurrent and mIsDefault are independent flags and default to
         * false.
         */
        public static final class MemberRelatedAccount implements Serializable {
            private static final long serialVersionUID = -534861324884003467L;
            private static final String TAG = "MemberRelatedAccount";

            @Nullable
            @c_2("member_id")
            public String mMemberId;
            @Nullable
            @c_2("name")
            public String mName;
            @c_2("is_current")
            public boolean mIsCurrent;
            @c_2("is_default")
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
     * MicroFlex member details declare only a Country type here, with the same string id and name
     * as the Archtics one.
     */
    public static final class TmxMfxMemberInfo implements Serializable {

        public static final class Country implements Serializable {
            @Nullable
            @c_2("name")
            public String mName;
            @Nullable
            @c_2("country_id")
            public String mCountryId;

            public Country(@Nullable String countryId, @Nullable String name) {
                mCountryId = countryId;
                mName = name;
            }
        }
    }
}
