/*
 * Parses a JSON array of resale posting policies with Gson. It also lets each policy, with its
 * deposit account, address, price bounds, pricing formula and seat descriptions, move between
 * Android components as a Parcelable. fromJson builds the list and rejects all of it unless every
 * entry has a posting policy whose minimum and maximum prices carry a non-empty amount. Each
 * nested type writes its fields to a Parcel and reads them back in the same order through its
 * Parcel constructor and CREATOR, so the two sequences must always change together. The no-arg
 * constructors pre-fill nested objects, and Gson keeps those for keys absent from the JSON.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server response holding the Archtics posting policies.
 */
@SuppressWarnings("Convert2MethodRef")
public final class TmxResalePostingPolicyArchticsResponseBody {
    /**
     * Log tag used only by PricingFormula.toJSON when the JSON conversion fails.
     */
    private static final String TAG = "TmxResalePostingPolicyArchticsResponseBody";

    /**
     * Returns the parsed policies or throws a plain Exception carrying a fixed message. Malformed
     * JSON surfaces as Gson's own runtime exception before any check runs. An empty JSON array
     * passes both checks and yields an empty list.
     */
    public static List<ArchticsPostingPolicy> fromJson(@NonNull final String json) throws Exception {
        // The anonymous TypeToken subclass keeps the generic element type, which a raw List.class
        // would lose, so Gson builds ArchticsPostingPolicy objects instead of generic maps.
        final Type type = new TypeToken<List<ArchticsPostingPolicy>>() {
        }.getType();

        final List<ArchticsPostingPolicy> response = new Gson().fromJson(json, type);
        // Gson returns null for empty input, so an empty body is reported the same way as an entry
        // that fails the price checks below.
        if (response == null) {
            throw new Exception("Not valid server response");
        }
        // One bad entry rejects the whole list. A policy fails if it lacks either price bound, or
        // if either amount is null or zero-length, as judged by TextUtils.isEmpty.
        for (final ArchticsPostingPolicy policy : response) {
            if (policy.mPostingPolicy == null
                    || policy.mPostingPolicy.mMinimumPrice == null
                    || policy.mPostingPolicy.mMaximumPrice == null
                    || TextUtils.isEmpty(policy.mPostingPolicy.mMinimumPrice.mAmount)
                    || TextUtils.isEmpty(policy.mPostingPolicy.mMaximumPrice.mAmount)) {
                // The message leaves out the response body, which carries deposit account data.
                throw new Exception("Not valid server response");
            }
        }
        return response;
    }

    /**
     * One policy entry. Gson fills it through the no-arg constructor, and Android rebuilds it
     * through CREATOR and the Parcel constructor.
     */
    public final static class ArchticsPostingPolicy implements Parcelable {
        @SerializedName(value = "market_sell_price")
        @Nullable
        public final ResalePostingPrice mMarketSellPrice;
        @SerializedName(value = "posting_policy")
        @Nullable
        public final PostingPolicy mPostingPolicy;
        @SerializedName(value = "seat_descriptions")
        @Nullable
        final List<SeatDescription> mSeatDescriptions;
        @SerializedName(value = "allowed_payout_methods")
        @Nullable
        final List<String> mAllowedPaymentMethods = new ArrayList<String>();
        @SerializedName(value = "deposit_account")
        @Nullable
        final DepositAccount mDepositAccount;
        @SerializedName(value = "ticket_ids")
        @Nullable
        List<String> mTicketIds;
        /**
         * Primitive fields fall back to false or 0 when their key is absent, because Gson never
         * assigns null to a primitive.
         */
        @SerializedName(value = "is_host")
        boolean mIsHost;
        @SerializedName(value = "is_archtics")
        boolean mIsArcthics;
        @SerializedName(value = "expiration_cutoff")
        int mExpirationCutoff;

        /**
         * Gson calls this constructor first and then overwrites each field whose key appears in
         * the JSON. Absent posting_policy, seat_descriptions, deposit_account or market_sell_price
         * keys therefore leave these fresh objects in place rather than null.
         */
        public ArchticsPostingPolicy() {
            mPostingPolicy = new PostingPolicy();
            mSeatDescriptions = new ArrayList<>();
            mDepositAccount = new DepositAccount();
            mMarketSellPrice = new ResalePostingPrice();
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every
         * later read onto the wrong data. mSeatDescriptions is created before readList because
         * readList adds into an existing list.
         */
        ArchticsPostingPolicy(@NonNull final Parcel in) {
            in.readStringList(mAllowedPaymentMethods);
            // readParcelable needs the nested type's class loader to resolve the class name that
            // writeParcelable stored, and returns null where null was written.
            mPostingPolicy = in.readParcelable(PostingPolicy.class.getClassLoader());
            mSeatDescriptions = new ArrayList<>();
            in.readList(mSeatDescriptions, SeatDescription.class.getClassLoader());
            mDepositAccount = in.readParcelable(DepositAccount.class.getClassLoader());
            // Only a stored 1 reads back as true; writeToParcel writes 1 or 0.
            mIsHost = in.readInt() == 1;
            mIsArcthics = in.readInt() == 1;
            // createStringArrayList makes a new list, or returns null, so the non-final mTicketIds
            // needs no prior instance.
            mTicketIds = in.createStringArrayList();
            mExpirationCutoff = in.readInt();
            mMarketSellPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
        }

        /**
         * Zero because no field holds a file descriptor; the same holds for every nested type
         * below.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here defines the Parcel layout the constructor above reads. A new field must
         * be added at the same position in both places. The market sell price is written last even
         * though it is declared first.
         */
        @Override
        public void writeToParcel(@NonNull final Parcel dest, final int flags) {
            dest.writeStringList(mAllowedPaymentMethods);
            dest.writeParcelable(mPostingPolicy, flags);
            dest.writeList(mSeatDescriptions);
            dest.writeParcelable(mDepositAccount, flags);
            dest.writeInt(mIsHost ? 1 : 0);
            dest.writeInt(mIsArcthics ? 1 : 0);
            dest.writeStringList(mTicketIds);
            dest.writeInt(mExpirationCutoff);
            dest.writeParcelable(mMarketSellPrice, flags);
        }

        /**
         * Android finds this static field by name to rebuild instances from a Parcel and to
         * allocate typed arrays.
         */
        public static final Creator<ArchticsPostingPolicy> CREATOR = new Creator<ArchticsPostingPolicy>() {
            @Override
            public ArchticsPostingPolicy createFromParcel(final Parcel in) {
                return new ArchticsPostingPolicy(in);
            }

            @Override
            public ArchticsPostingPolicy[] newArray(final int size) {
                return new ArchticsPostingPolicy[size];
            }
        };

        /**
         * Payout account holder and bank details, nested in a policy and parcelled as its own
         * Parcelable.
         */
        public final static class DepositAccount implements Parcelable {
            @SerializedName(value = "first_name")
            @Nullable
            public String mFirstName;
            @SerializedName(value = "last_name")
            @Nullable
            public String mLastName;
            @SerializedName(value = "routing_number")
            @Nullable
            String mRouting;
            @SerializedName(value = "account_type")
            @Nullable
            String mAccountType;
            @SerializedName(value = "account_number")
            @Nullable
            String mAccountNumber;
            @SerializedName(value = "address")
            @Nullable
            final Address mAddress;
            /**
             * The initialiser gives a non-null, zero-length default when last_digits is absent
             * from the JSON.
             */
            @SerializedName(value = "last_digits")
            @Nullable
            String mLastDigits = "";

            /**
             * Used by Gson. It pre-fills mAddress so a response without an address key keeps an
             * empty Address instead of null.
             */
            DepositAccount() {
                mAddress = new Address();
            }

            /**
             * Seven entries are read in the order writeToParcel writes them: five strings, the
             * nested address, then the last digits.
             */
            DepositAccount(final Parcel in) {
                mFirstName = in.readString();
                mLastName = in.readString();
                mRouting = in.readString();
                mAccountType = in.readString();
                mAccountNumber = in.readString();
                mAddress = in.readParcelable(Address.class.getClassLoader());
                mLastDigits = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(final Parcel dest, final int flags) {
                dest.writeString(mFirstName);
                dest.writeString(mLastName);
                dest.writeString(mRouting);
                dest.writeString(mAccountType);
                dest.writeString(mAccountNumber);
                dest.writeParcelable(mAddress, flags);
                dest.writeString(mLastDigits);
            }

            public static final Creator<DepositAccount> CREATOR = new Creator<DepositAccount>() {
                @Override
                public DepositAccount createFromParcel(final Parcel in) {
                    return new DepositAccount(in);
                }

                @Override
                public DepositAccount[] newArray(final int size) {
                    return new DepositAccount[size];
                }
            };

            /**
             * line2 and line_2 are mapped to separate fields, so whichever key the server sends is
             * kept, and both are parcelled.
             */
            public final static class Address implements Parcelable {
                @SerializedName(value = "region")
                @Nullable
                final Place mRegion;
                @SerializedName(value = "country")
                @Nullable
                public final Place mCountry;
                @SerializedName(value = "line1")
                @Nullable
                String mLine1;
                @SerializedName(value = "line2")
                @Nullable
                String mLine2;
                @SerializedName(value = "city")
                @Nullable
                String mCity;
                @SerializedName(value = "postal_code")
                @Nullable
                String mPostalCode;
                @SerializedName(value = "home_phone")
                @Nullable
                String mHomePhone;
                @SerializedName(value = "mobile_phone")
                @Nullable
                String mMobilePhone;
                @SerializedName(value = "line_2")
                @Nullable
                String mLine_2;

                /**
                 * Gson pre-fill: region and country start as empty Place objects, and the strings
                 * stay null until the JSON sets them.
                 */
                public Address() {
                    mRegion = new Place();
                    mCountry = new Place();
                }

                /**
                 * Reads region and country first, then the seven strings, mirroring writeToParcel
                 * below.
                 */
                public Address(final Parcel in) {
                    mRegion = in.readParcelable(Place.class.getClassLoader());
                    mCountry = in.readParcelable(Place.class.getClassLoader());
                    mLine1 = in.readString();
                    mLine2 = in.readString();
                    mCity = in.readString();
                    mPostalCode = in.readString();
                    mHomePhone = in.readString();
                    mMobilePhone = in.readString();
                    mLine_2 = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(final Parcel dest, final int flags) {
                    dest.writeParcelable(mRegion, flags);
                    dest.writeParcelable(mCountry, flags);
                    dest.writeString(mLine1);
                    dest.writeString(mLine2);
                    dest.writeString(mCity);
                    dest.writeString(mPostalCode);
                    dest.writeString(mHomePhone);
                    dest.writeString(mMobilePhone);
                    dest.writeString(mLine_2);
                }

                public static final Creator<Address> CREATOR = new Creator<Address>() {
                    @Override
                    public Address createFromParcel(final Parcel in) {
                        return new Address(in);
                    }

                    @Override
                    public Address[] newArray(final int size) {
                        return new Address[size];
                    }
                };

                /**
                 * Holds only the abbrev value for a region or a country, and parcels it as a
                 * single string.
                 */
                public static class Place implements Parcelable {
                    @SerializedName(value = "abbrev")
                    @Nullable
                    String mAbbrev;

                    Place() {

                    }

                    Place(final Parcel in) {
                        mAbbrev = in.readString();
                    }

                    public static final Creator<Place> CREATOR = new Creator<Place>() {
                        @Override
                        public Place createFromParcel(final Parcel in) {
                            return new Place(in);
                        }

                        @Override
                        public Place[] newArray(final int size) {
                            return new Place[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(final Parcel dest, final int flags) {
                        dest.writeString(mAbbrev);
                    }
                }
            }
        }

        /**
         * Price bounds and pricing settings for one policy. fromJson requires mMinimumPrice and
         * mMaximumPrice to be present with non-empty amounts.
         */
        public final static class PostingPolicy implements Parcelable {
            @SerializedName(value = "minimum_price")
            @Nullable
            public final ResalePostingPrice mMinimumPrice;
            @SerializedName(value = "maximum_price")
            @Nullable
            public final ResalePostingPrice mMaximumPrice;
            @SerializedName(value = "price_formula")
            @Nullable
            final PricingFormula mPricingFormula;
            @SerializedName(value = "minimum_listing_price")
            @Nullable
            public ResalePostingPrice mMinimumListingPrice;
            @SerializedName(value = "maximum_listing_price")
            @Nullable
            public ResalePostingPrice mMaximumListingPrice;
            @SerializedName(value = "fixed_listing_price")
            @Nullable
            public ResalePostingPrice mFixedListingPrice;
            @SerializedName(value = "pricing_methods")
            @Nullable
            final List<String> mPricingMethods;


            /**
             * Gson pre-fill: the minimum, maximum and fixed prices, the formula and the method
             * list start as fresh objects. The minimum and maximum listing prices stay null unless
             * their keys appear.
             */
            PostingPolicy() {
                mPricingFormula = new PricingFormula();
                mMinimumPrice = new ResalePostingPrice();
                mMaximumPrice = new ResalePostingPrice();
                mFixedListingPrice = new ResalePostingPrice();
                mPricingMethods = new ArrayList<>();
            }

            /**
             * Reads five entries in the same order writeToParcel writes them: three prices, the
             * method list, then the formula. The method list is created first so readStringList
             * has a list to fill.
             */
            PostingPolicy(@NonNull final Parcel in) {
                mMinimumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mFixedListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mPricingMethods = new ArrayList<>();
                in.readStringList(mPricingMethods);
                mPricingFormula = in.readParcelable(PricingFormula.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NonNull final Parcel dest, final int flags) {
                dest.writeParcelable(mMinimumPrice, flags);
                dest.writeParcelable(mMaximumPrice, flags);
                dest.writeParcelable(mFixedListingPrice, flags);
                dest.writeStringList(mPricingMethods);
                dest.writeParcelable(mPricingFormula, flags);
            }

            public static final Creator<PostingPolicy> CREATOR = new Creator<PostingPolicy>() {
                @Override
                public PostingPolicy createFromParcel(final Parcel in) {
                    return new PostingPolicy(in);
                }

                @Override
                public PostingPolicy[] newArray(final int size) {
                    return new PostingPolicy[size];
                }
            };

            /**
             * The addend and multiplier floats stay 0 when their keys are absent from the JSON.
             */
            public final static class PricingFormula implements Parcelable {
                @SerializedName(value = "addend")
                float mAddend;
                @SerializedName(value = "multiplier")
                float mMultiplier;
                @Nullable
                @SerializedName(value = "rounding_strategy")
                String mRoundingStrategy;

                PricingFormula() {
                }

                PricingFormula(@NonNull final Parcel in) {
                    mAddend = in.readFloat();
                    mMultiplier = in.readFloat();
                    mRoundingStrategy = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Converts through Gson's string output, so the keys use the serialized names
                 * addend, multiplier and rounding_strategy. By default Gson omits a null rounding
                 * strategy from that output.
                 */
                @Nullable
                JSONObject toJSON() {
                    final String json = new Gson().toJson(this);
                    JSONObject object = null;
                    try {
                        // If JSONObject rejects the string, the error is logged and the method
                        // returns null, so callers must handle a null result.
                        object = new JSONObject(json);
                    } catch (JSONException e) {
                        Log.e(TAG, "Error converting SellerFee to JSONObject");
                    }
                    return object;
                }

                @Override
                public void writeToParcel(@NonNull final Parcel dest, final int flags) {
                    dest.writeFloat(mAddend);
                    dest.writeFloat(mMultiplier);
                    dest.writeString(mRoundingStrategy);
                }

                public static final Creator<PricingFormula> CREATOR = new Creator<PricingFormula>() {
                    @Override
                    public PricingFormula createFromParcel(@NonNull final Parcel in) {
                        return new PricingFormula(in);
                    }

                    @Override
                    public PricingFormula[] newArray(final int size) {
                        return new PricingFormula[size];
                    }
                };
            }
        }

        /**
         * Only a Parcel constructor exists, so Gson creates instances without running any
         * constructor. For absent keys the fields keep Java defaults: false and null.
         */
        public final static class SeatDescription implements Parcelable {
            @SerializedName(value = "is_required")
            boolean mIsRequired;
            @SerializedName(value = "description")
            @Nullable
            String mDescription;

            /**
             * Reads the description and then the required flag as an int, the order writeToParcel
             * uses. Only a stored 1 becomes true.
             */
            SeatDescription(@NonNull final Parcel in) {
                mDescription = in.readString();
                mIsRequired = in.readInt() == 1;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NonNull final Parcel dest, final int flags) {
                dest.writeString(mDescription);
                dest.writeInt(mIsRequired ? 1 : 0);
            }

            public static final Creator<SeatDescription> CREATOR = new Creator<SeatDescription>() {
                @Override
                public SeatDescription createFromParcel(final Parcel in) {
                    return new SeatDescription(in);
                }

                @Override
                public SeatDescription[] newArray(final int size) {
                    return new SeatDescription[size];
                }
            };
        }
    }
}
