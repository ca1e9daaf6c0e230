/*
 * Turns a host posting-policy response, which is a JSON array, into a list of HostPostingPolicy
 * objects using Gson. It rejects the whole list when any entry lacks usable minimum and maximum
 * prices. HostPostingPolicy and its nested types mirror the JSON through their SerializedName
 * keys. They also implement Parcelable, so a parsed policy can be written to a Parcel and rebuilt
 * along with its deposit accounts, cards, clawback option and seller fee. Each Parcelable writes
 * its fields in a fixed order, and its Parcel constructor must read them back in exactly that
 * order. Nested objects are written through their own writeToParcel and rebuilt through their own
 * CREATOR.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dranotix.tickets.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the static fromJson entry point and the nested model types; the private constructor body
 * is empty and only the package can create an instance.
 */
public final class TmxResalePostingPolicyHostResponseBody {

    /**
     * Log tag used when SellerFee.toJSON cannot build its JSONObject.
     */
    private static final String TAG = "TmxResalePostingPolicyHostResponseBody";
    /**
     * JSON key for the last card digits, used by DepositDebitCardAccount and CreditCard;
     * ClawbackOption and DepositBankAccount spell out the same key as a literal.
     */
    private static final String LAST_DIGITS = "last_digits";

    TmxResalePostingPolicyHostResponseBody() {
        // Utility class.
    }

    /**
     * Parses a JSON array into policies. If any one entry lacks a posting policy, lacks either
     * price object, or has an empty amount in either price, the whole response is rejected. The
     * thrown message leaves out the JSON text, which carries deposit account data. If parsing
     * yields an empty list, it is returned as is, with nothing to check.
     */
    public static List<HostPostingPolicy> fromJson(final String json) throws Exception {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds HostPostingPolicy elements rather than untyped maps.
        final Type postingPolicyType = new TypeToken<List<HostPostingPolicy>>() {
        }.getType();
        // A plain Gson is built on every call with no custom adapters, so JSON keys map to fields
        // only through the SerializedName annotations.
        final GsonBuilder gSonBuilder = new GsonBuilder();
        final Gson gson = gSonBuilder.create();
        // Gson returns null for a null or empty input string, which is what reaches the first
        // throw. A malformed array makes Gson throw its own unchecked exception, which passes
        // straight to the caller.
        List<HostPostingPolicy> postingPolicies = gson.fromJson(json, postingPolicyType);
        if (postingPolicies == null) {
            throw new Exception("Not valid server response");
        }
        // Only the minimum and maximum prices are checked; listing prices, the fixed price, the
        // seller fee and the accounts may be missing. For example, an entry whose minimum_price
        // amount is "" fails TextUtils.isEmpty, and the loop throws before it looks at any later
        // entry.
        for (HostPostingPolicy postingPolicy : postingPolicies) {
            if (postingPolicy.mPostingPolicy == null || postingPolicy.mPostingPolicy.mMinimumPrice == null ||
                    postingPolicy.mPostingPolicy.mMaximumPrice == null ||
                    TextUtils.isEmpty(postingPolicy.mPostingPolicy.mMinimumPrice.mAmount) ||
                    TextUtils.isEmpty(postingPolicy.mPostingPolicy.mMaximumPrice.mAmount)) {
                throw new Exception("Not valid server response");
            }
        }
        return postingPolicies;
    }

    /**
     * One entry of the response, holding host and Archtics flags, event and seat posting ids, the
     * posting policy, deposit bank and debit card accounts, credit cards, a refund account and a
     * clawback option.
     */
    public static final class HostPostingPolicy implements Parcelable {

        @SerializedName("is_host")
        boolean mIsHost;
        @SerializedName("is_archtics")
        boolean mIsArchtics;
        @SerializedName("event_id")
        @Nullable
        String mEventId;
        @SerializedName("seat_posting_id")
        @Nullable String mSeatPostingId;
        @SerializedName("posting_policy")
        @Nullable
        public final PostingPolicy mPostingPolicy;
        @SerializedName("deposit_account")
        @Nullable DepositBankAccount mDepositBankAccount;
        @SerializedName("debit_deposit_account")
        @Nullable DepositDebitCardAccount mDepositDebitCardAccount;
        @SerializedName("debit_deposit_account_disabled")
        boolean mDebitDepositAccountDisabled;
        @SerializedName("credit_cards")
        @Nullable List<CreditCard> mCreditCards;
        @SerializedName("refund_account")
        @Nullable CreditCard mRefundAccount;
        @SerializedName("clawback_option")
        @Nullable ClawbackOption mClawbackOption;

        /**
         * Gson uses this constructor when it instantiates entries, so every nested object starts
         * non-null. A key absent from the JSON leaves the empty default object in place, while a
         * key sent as JSON null overwrites it with null.
         */
        HostPostingPolicy() {
            mPostingPolicy = new PostingPolicy();
            mDepositBankAccount = new DepositBankAccount();
            mDepositDebitCardAccount = new DepositDebitCardAccount();
            mCreditCards = new ArrayList<>();
            mRefundAccount = new CreditCard();
            mClawbackOption = new ClawbackOption();
        }

        /**
         * Reads, in the same order writeToParcel writes them: two flags, the two ids, three nested
         * objects, the debit-disabled flag, the card list, the refund account and the clawback
         * option. Moving one read shifts every later field.
         */
        HostPostingPolicy(Parcel in) {
            // Booleans travel as 1 or 0, and any other int reads back as false.
            mIsHost = in.readInt() == 1;
            mIsArchtics = in.readInt() == 1;
            mEventId = in.readString();
            mSeatPostingId = in.readString();
            mPostingPolicy = in.readParcelable(PostingPolicy.class.getClassLoader());
            mDepositBankAccount = in.readParcelable(DepositBankAccount.class.getClassLoader());
            mDepositDebitCardAccount = in.readParcelable(DepositDebitCardAccount.class.getClassLoader());
            mDebitDepositAccountDisabled = in.readInt() == 1;
            // Each card is rebuilt through CreditCard.CREATOR; a null list written by
            // writeTypedList comes back as null, not as an empty list.
            mCreditCards = in.createTypedArrayList(CreditCard.CREATOR);
            mRefundAccount = in.readParcelable(CreditCard.class.getClassLoader());
            mClawbackOption = in.readParcelable(ClawbackOption.class.getClassLoader());
        }

        /**
         * The Parcelable contract requires this static CREATOR, and readParcelable looks it up to
         * rebuild a HostPostingPolicy.
         */
        public static final Creator<HostPostingPolicy> CREATOR = new Creator<HostPostingPolicy>() {
            @Override
            public HostPostingPolicy createFromParcel(Parcel in) {
                return new HostPostingPolicy(in);
            }

            @Override
            public HostPostingPolicy[] newArray(int size) {
                return new HostPostingPolicy[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor; every nested type does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mIsHost ? 1 : 0);
            dest.writeInt(this.mIsArchtics ? 1 : 0);
            dest.writeString(this.mEventId);
            dest.writeString(this.mSeatPostingId);
            // writeParcelable records the class name before the contents, so a null nested object
            // round-trips as null and a non-null one is rebuilt through its own CREATOR.
            dest.writeParcelable(this.mPostingPolicy, flags);
            dest.writeParcelable(this.mDepositBankAccount, flags);
            dest.writeParcelable(this.mDepositDebitCardAccount, flags);
            dest.writeInt(mDebitDepositAccountDisabled ? 1 : 0);
            // writeTypedList writes the count and then each card without its class name, which is
            // why the reader has to pass CreditCard.CREATOR explicitly.
            dest.writeTypedList(this.mCreditCards);
            dest.writeParcelable(this.mRefundAccount, flags);
            dest.writeParcelable(this.mClawbackOption, flags);
        }

        /**
         * Price limits for a posting. fromJson insists on mMinimumPrice and mMaximumPrice with
         * non-empty amounts, while the listing prices, the fixed price and the seller fee are
         * optional.
         */
        public static class PostingPolicy implements Parcelable {

            @SerializedName("minimum_price")
            @Nullable
            public ResalePostingPrice mMinimumPrice;
            @SerializedName("maximum_price")
            @Nullable
            public ResalePostingPrice mMaximumPrice;
            @SerializedName("minimum_listing_price")
            @Nullable
            public ResalePostingPrice mMinimumListingPrice;
            @SerializedName("maximum_listing_price")
            @Nullable
            public ResalePostingPrice mMaximumListingPrice;
            @SerializedName("fixed_listing_price")
            @Nullable public ResalePostingPrice mFixedListingPrice;
            @SerializedName("sellerFee")
            @Nullable
            SellerFee mSellerFee;

            /**
             * Only three of the five prices get defaults. The listing minimum, listing maximum and
             * seller fee stay null unless the JSON supplies them.
             */
            PostingPolicy() {
                mMinimumPrice = new ResalePostingPrice();
                mMaximumPrice = new ResalePostingPrice();
                mFixedListingPrice = new ResalePostingPrice();
            }

            /**
             * Reads the prices and seller fee in the same order writeToParcel writes them.
             */
            PostingPolicy(Parcel in) {
                // The fixed listing price comes third, before the two listing prices, which
                // differs from the declaration order.
                mMinimumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mFixedListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMinimumListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mSellerFee = in.readParcelable(SellerFee.class.getClassLoader());
            }

            public static final Creator<PostingPolicy> CREATOR = new Creator<PostingPolicy>() {
                @Override
                public PostingPolicy createFromParcel(Parcel in) {
                    return new PostingPolicy(in);
                }

                @Override
                public PostingPolicy[] newArray(int size) {
                    return new PostingPolicy[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is minimum, maximum, fixed, listing minimum, listing maximum, seller
                // fee; a new field must be added at the same position here and in the Parcel
                // constructor.
                dest.writeParcelable(this.mMinimumPrice, flags);
                dest.writeParcelable(this.mMaximumPrice, flags);
                dest.writeParcelable(this.mFixedListingPrice, flags);
                dest.writeParcelable(this.mMinimumListingPrice, flags);
                dest.writeParcelable(this.mMaximumListingPrice, flags);
                dest.writeParcelable(this.mSellerFee, flags);
            }

        }

        /**
         * Seller fee terms. Its JSON keys are camelCase ("minimumFee", "roundingMode"), unlike the
         * snake_case keys elsewhere in the response. It has no no-argument constructor, so fields
         * missing from the JSON stay null or 0.
         */
        static class SellerFee implements Parcelable {

            @SerializedName("type")
            String mType;
            @SerializedName("percent")
            double mPercent;
            @SerializedName("minimumFee")
            double mMinimumFee;
            @SerializedName("roundingMode")
            String mRoundingMode;

            /**
             * Reads the two strings and two doubles in the order writeToParcel writes them.
             */
            SellerFee(Parcel in) {
                mType = in.readString();
                mPercent = in.readDouble();
                mMinimumFee = in.readDouble();
                mRoundingMode = in.readString();
            }

            public static final Creator<SellerFee> CREATOR = new Creator<SellerFee>() {
                @Override
                public SellerFee createFromParcel(Parcel in) {
                    return new SellerFee(in);
                }

                @Override
                public SellerFee[] newArray(int size) {
                    return new SellerFee[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Serializes this object with Gson and parses the text back with org.json, so the keys
             * follow the SerializedName values and the static CREATOR is left out. Gson skips null
             * fields by default, so a null mType or mRoundingMode is absent, while percent and
             * minimumFee are always present. On a JSONException only a fixed message is logged and
             * null is returned, so callers must handle null.
             */
            @Nullable
            JSONObject toJSON() {
                String objectInString = new Gson().toJson(this);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(objectInString);

                } catch (JSONException e) {
                    Log.e(TAG, "Error converting SellerFee to JSONObject");
                }
                return jsonObject;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mType);
                dest.writeDouble(mPercent);
                dest.writeDouble(mMinimumFee);
                dest.writeString(mRoundingMode);
            }
        }

        /**
         * Card data for the clawback option. It uses the same JSON keys as CreditCard but has no
         * type, last name or phone.
         */
        static class ClawbackOption implements Parcelable {

            @SerializedName("id")
            @Nullable
            String mId;
            @SerializedName("billing_id")
            @Nullable
            String mBillingId;
            @SerializedName("last_digits")
            @Nullable String mLastFour;
            @SerializedName("description")
            @Nullable String mDescription;
            /**
             * Expiry month and year are ints here and in CreditCard, whereas
             * DepositDebitCardAccount keeps them as strings under expiry_* keys.
             */
            @SerializedName("expire_month")
            int mExpireMonth;
            @SerializedName("expire_year")
            int mExpireYear;
            @SerializedName("first_name")
            @Nullable
            String mFirstName;
            @SerializedName("billing_address")
            @Nullable final BillingAddress mBillingAddress;
            @SerializedName("is_cvv_validated")
            boolean mIsCvvValidated;
            @SerializedName("is_clawback")
            boolean mIsClawback;

            /**
             * Gives mBillingAddress a default, so a response without billing_address yields an
             * empty address instead of null.
             */
            ClawbackOption() {
                mBillingAddress = new BillingAddress();
            }

            /**
             * The Parcel order is four strings, two ints, the first name, the address and then the
             * two flags; writeToParcel must keep this order.
             */
            ClawbackOption(Parcel in) {
                mId = in.readString();
                mBillingId = in.readString();
                mLastFour = in.readString();
                mDescription = in.readString();
                mExpireMonth = in.readInt();
                mExpireYear = in.readInt();
                mFirstName = in.readString();
                mBillingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
                mIsCvvValidated = in.readInt() == 1;
                mIsClawback = in.readInt() == 1;
            }

            public static final Creator<ClawbackOption> CREATOR = new Creator<ClawbackOption>() {
                @Override
                public ClawbackOption createFromParcel(Parcel in) {
                    return new ClawbackOption(in);
                }

                @Override
                public ClawbackOption[] newArray(int size) {
                    return new ClawbackOption[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mId);
                dest.writeString(this.mBillingId);
                dest.writeString(this.mLastFour);
                dest.writeString(this.mDescription);
                dest.writeInt(this.mExpireMonth);
                dest.writeInt(this.mExpireYear);
                dest.writeString(this.mFirstName);
                dest.writeParcelable(this.mBillingAddress, flags);
                dest.writeInt(this.mIsCvvValidated ? 1 : 0);
                dest.writeInt(this.mIsClawback ? 1 : 0);
            }
        }

        /**
         * Holds only a postal code, and serves as the debit card deposit account's address, in
         * contrast to the fuller BillingAddress on cards.
         */
        static class Address implements Parcelable {

            @SerializedName("postal_code")
            @Nullable
            String mPostalCode;

            Address(Parcel in) {
                mPostalCode = in.readString();
            }

            /**
             * Gives Gson a constructor to call; mPostalCode stays null until the JSON sets it.
             */
            Address() {
            }

            public static final Creator<Address> CREATOR = new Creator<Address>() {
                @Override
                public Address createFromParcel(Parcel in) {
                    return new Address(in);
                }

                @Override
                public Address[] newArray(int size) {
                    return new Address[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mPostalCode);
            }
        }

        /**
         * Billing address of a credit card or clawback option. Region and country are final, so
         * they are set once, in either the default constructor or the Parcel constructor.
         */
        static class BillingAddress implements Parcelable {

            @SerializedName("line1")
            @Nullable
            String mLine1;
            @SerializedName("city")
            @Nullable
            String mCity;
            @SerializedName("postal_code")
            @Nullable
            String mPostalCode;
            @SerializedName("region")
            @Nullable
            final Region mRegion;
            @SerializedName("country")
            @Nullable
            final Country mCountry;

            /**
             * Region and Country start empty, so an address without those keys still has non-null
             * mRegion and mCountry after Gson parsing.
             */
            BillingAddress() {
                mRegion = new Region();
                mCountry = new Country();
            }

            BillingAddress(Parcel in) {
                mLine1 = in.readString();
                mCity = in.readString();
                mPostalCode = in.readString();
                // readParcelable returns null wherever null was written, so mRegion and mCountry
                // can be null after unparceling despite the defaults.
                mRegion = in.readParcelable(Region.class.getClassLoader());
                mCountry = in.readParcelable(Country.class.getClassLoader());
            }

            public static final Creator<BillingAddress> CREATOR = new Creator<BillingAddress>() {
                @Override
                public BillingAddress createFromParcel(Parcel in) {
                    return new BillingAddress(in);
                }

                @Override
                public BillingAddress[] newArray(int size) {
                    return new BillingAddress[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mLine1);
                dest.writeString(this.mCity);
                dest.writeString(this.mPostalCode);
                dest.writeParcelable(this.mRegion, flags);
                dest.writeParcelable(this.mCountry, flags);
            }
        }

        /**
         * Bank deposit account. Its country is a nested object with a numeric id, and its currency
         * is a plain string.
         */
        static class DepositBankAccount implements Parcelable {

            @SerializedName("id")
            @Nullable
            String mId;
            @SerializedName("first_name")
            @Nullable
            String mFirstName;
            @SerializedName("last_name")
            @Nullable String mLastName;
            @SerializedName("routing_number")
            @Nullable String mRouting;
            @SerializedName("last_digits")
            @Nullable
            String mLastFour;
            @SerializedName("account_type")
            @Nullable
            String mAccountType;
            @SerializedName("country")
            @Nullable final Country mCountry;
            @SerializedName("currency")
            @Nullable String mCurrency;
            @SerializedName("validated")
            boolean mValidated;

            DepositBankAccount() {
                mCountry = new Country();
            }

            /**
             * Reads six strings, then the country, the currency and the validated flag, mirroring
             * writeToParcel.
             */
            DepositBankAccount(Parcel in) {
                mId = in.readString();
                mFirstName = in.readString();
                mLastName = in.readString();
                mRouting = in.readString();
                mLastFour = in.readString();
                mAccountType = in.readString();
                mCountry = in.readParcelable(Country.class.getClassLoader());
                mCurrency = in.readString();
                mValidated = in.readInt() == 1;
            }

            public static final Creator<DepositBankAccount> CREATOR = new Creator<DepositBankAccount>() {
                @Override
                public DepositBankAccount createFromParcel(Parcel in) {
                    return new DepositBankAccount(in);
                }

                @Override
                public DepositBankAccount[] newArray(int size) {
                    return new DepositBankAccount[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mId);
                dest.writeString(this.mFirstName);
                dest.writeString(this.mLastName);
                dest.writeString(this.mRouting);
                dest.writeString(this.mLastFour);
                dest.writeString(this.mAccountType);
                dest.writeParcelable(this.mCountry, flags);
                dest.writeString(this.mCurrency);
                dest.writeInt(this.mValidated ? 1 : 0);
            }
        }

        /**
         * Debit card deposit account. Its expiry month and year are strings under the expiry_month
         * and expiry_year keys, and its address holds only a postal code.
         */
        static class DepositDebitCardAccount implements Parcelable {

            @SerializedName("id")
            @Nullable
            String mId;
            @SerializedName("card_holder_name")
            @Nullable
            String mCardHolderName;
            @SerializedName(LAST_DIGITS)
            @Nullable String mLastFour;
            @SerializedName("description")
            @Nullable String mDescription;
            @SerializedName("expiry_month")
            @Nullable
            String mExpiryMonth;
            @SerializedName("expiry_year")
            @Nullable
            String mExpiryYear;
            @SerializedName("validated")
            boolean mValidated;
            @SerializedName("address")
            @Nullable
            final Address mAddress;

            DepositDebitCardAccount() {
                mAddress = new Address();
            }

            DepositDebitCardAccount(Parcel in) {
                mId = in.readString();
                mCardHolderName = in.readString();
                mLastFour = in.readString();
                mDescription = in.readString();
                mExpiryMonth = in.readString();
                mExpiryYear = in.readString();
                // Here the validated flag comes before the address, matching writeToParcel, unlike
                // the card types where the flags follow the address.
                mValidated = in.readInt() == 1;
                mAddress = in.readParcelable(Address.class.getClassLoader());
            }

            public static final Creator<DepositDebitCardAccount> CREATOR = new Creator<DepositDebitCardAccount>() {
                @Override
                public DepositDebitCardAccount createFromParcel(Parcel in) {
                    return new DepositDebitCardAccount(in);
                }

                @Override
                public DepositDebitCardAccount[] newArray(int size) {
                    return new DepositDebitCardAccount[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mId);
                dest.writeString(this.mCardHolderName);
                dest.writeString(this.mLastFour);
                dest.writeString(this.mDescription);
                dest.writeString(this.mExpiryMonth);
                dest.writeString(this.mExpiryYear);
                dest.writeInt(this.mValidated ? 1 : 0);
                dest.writeParcelable(this.mAddress, flags);
            }
        }

        /**
         * Payment card, also used as the refund account. It adds type, last name and phone to the
         * fields that ClawbackOption has.
         */
        static class CreditCard implements Parcelable {

            @SerializedName("id")
            @Nullable
            String mId;
            @SerializedName("billing_id")
            @Nullable
            String mBillingId;
            @SerializedName("type")
            @Nullable
            String mType;
            @SerializedName(LAST_DIGITS)
            @Nullable
            String mLastFour;
            @SerializedName("description")
            @Nullable String mDescription;
            @SerializedName("expire_month")
            int mExpireMonth;
            @SerializedName("expire_year")
            int mExpireYear;
            @SerializedName("first_name")
            @Nullable
            String mFirstName;
            @SerializedName("billing_address")
            @Nullable
            final BillingAddress mBillingAddress;
            @SerializedName("is_cvv_validated")
            boolean mIsCvvValidated;
            @SerializedName("is_clawback")
            boolean mIsClawback;
            @SerializedName("last_name")
            @Nullable
            String mLastName;
            /**
             * Only the phone's mNumber is carried through a Parcel.
             */
            @SerializedName("phone")
            @Nullable
            TmxCreatePaymentRequestBody.Phone mPhone;


            CreditCard() {
                mBillingAddress = new BillingAddress();
            }

            CreditCard(Parcel in) {
                mId = in.readString();
                mBillingId = in.readString();
                mType = in.readString();
                mLastFour = in.readString();
                mDescription = in.readString();
                mExpireMonth = in.readInt();
                mExpireYear = in.readInt();
                mFirstName = in.readString();
                mBillingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
                mIsCvvValidated = in.readInt() == 1;
                mIsClawback = in.readInt() == 1;
                mLastName = in.readString();
                // A null string restores a null mPhone; any other string is turned into a new
                // Phone built from that number.
                final String phone = in.readString();
                mPhone = phone == null ? null : new TmxCreatePaymentRequestBody.Phone(phone);
            }

            public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
                @Override
                public CreditCard createFromParcel(Parcel in) {
                    return new CreditCard(in);
                }

                @Override
                public CreditCard[] newArray(int size) {
                    return new CreditCard[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mId);
                dest.writeString(this.mBillingId);
                dest.writeString(this.mType);
                dest.writeString(this.mLastFour);
                dest.writeString(this.mDescription);
                dest.writeInt(this.mExpireMonth);
                dest.writeInt(this.mExpireYear);
                dest.writeString(this.mFirstName);
                dest.writeParcelable(this.mBillingAddress, flags);
                dest.writeInt(this.mIsCvvValidated ? 1 : 0);
                dest.writeInt(this.mIsClawback ? 1 : 0);
                dest.writeString(this.mLastName);
                // Writes just the number, or null when there is no phone, and the Parcel
                // constructor rebuilds the Phone from it.
                dest.writeString(this.mPhone == null ? null : this.mPhone.mNumber);
            }
        }

        /**
         * Region identified by its abbreviation alone.
         */
        static class Region implements Parcelable {

            @SerializedName("abbrev")
            @Nullable String mAbbrev;

            Region() {
            }

            Region(Parcel in) {
                mAbbrev = in.readString();
            }

            public static final Creator<Region> CREATOR = new Creator<Region>() {
                @Override
                public Region createFromParcel(Parcel in) {
                    return new Region(in);
                }

                @Override
                public Region[] newArray(int size) {
                    return new Region[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mAbbrev);
            }
        }

        /**
         * Public, unlike most nested types. Its id is an int and defaults to 0 when the JSON omits
         * it.
         */
        public static class Country implements Parcelable {

            @SerializedName("id")
            int mId;
            @SerializedName("abbrev")
            @Nullable
            String mAbbrev;
            @SerializedName("standard")
            @Nullable
            String mStandard;

            Country() {

            }

            /**
             * Reads the int id first and then the two strings, matching writeToParcel.
             */
            Country(Parcel in) {
                mId = in.readInt();
                mAbbrev = in.readString();
                mStandard = in.readString();
            }

            public static final Creator<Country> CREATOR = new Creator<Country>() {
                @Override
                public Country createFromParcel(Parcel in) {
                    return new Country(in);
                }

                @Override
                public Country[] newArray(int size) {
                    return new Country[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(mId);
                dest.writeString(mAbbrev);
                dest.writeString(mStandard);
            }
        }
    }

}
