/*
 * Turns the JSON reply to a resale request into one of two posting shapes and reduces either one
 * to a common PostingResult that answers in analytics enum values. fromJson builds the whole
 * object tree with Gson. getPostingResult then picks the host posting when it is present and
 * otherwise the Archtics posting. Each posting type answers the five PostingResult questions from
 * its own fields. Host postings read id, quantity, price amount, clawback type and which payout
 * option object exists. Archtics postings count ticket ids, read a dollar price string and
 * translate a payout-method string.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.dranotix.tickets.eventanalytic.AnalyticsConstants;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class TmxInitiateResaleResponseBody{

    private static final String TAG = TmxInitiateResaleResponseBody.class.getSimpleName();
    /**
     * Either posting may be absent from the JSON; Gson leaves a missing object field null, and
     * getPostingResult relies on that to choose between them.
     */
    @Nullable @SerializedName("hostPosting")
    HostPosting mHostPosting;

    @Nullable @SerializedName("archticsPosting")
    ArchticsPosting mArchticsPosting;

    /**
     * Primitive flags default to false when the key is missing.
     */
    @SerializedName("empty")
    boolean mEmpty;

    @SerializedName("archticsUpdated")
    boolean mArchticsUpdated;

    @Nullable
    public static final TmxInitiateResaleResponseBody fromJson(String json){
        return (new GsonBuilder())
                .create()
                .fromJson(json, TmxInitiateResaleResponseBody.class);
    }

    /**
     * Prefers the host posting. If both are present the Archtics one is ignored, and if neither is
     * present the result is null, so callers must check before using it.
     */
    PostingResult getPostingResult(){
        return mHostPosting == null ? mArchticsPosting : mHostPosting;
    }

    /**
     * Common read-only view of a posting, so callers can report ticket count, price and payment
     * choices without knowing which shape was returned. Refund and payout methods may come back
     * null.
     */
    public interface PostingResult{

        String getPostingId();
        int getTicketCount();
        String getPrice();
        AnalyticsConstants.PostingDetails.RefundMethod getRefundMethod();
        AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod();
    }

    /**
     * Posting shape whose payout choice is expressed by which option object the JSON includes
     * rather than by a string code.
     */
    static class HostPosting implements PostingResult{

        @Nullable
        @SerializedName("id")
        String mId;

        @SerializedName("quantity")
        int mQuantity;

        @SerializedName("creation_date")
        @Nullable
        String mCreationDate;

        @SerializedName("debit_payout_option_disabled")
        boolean mDebitPayoutOptionDisabled;

        @Nullable
        @SerializedName("posting_status")
        String mPostingStatus;

        @Nullable
        @SerializedName("event_id")
        String mEventId;

        @Nullable
        @SerializedName("order_id")
        String mOrderId;

        @Nullable
        @SerializedName("order_src")
        String mOrerSrc;

        @Nullable
        @SerializedName("payout_option")
        PayoutOption mPayoutOption;

        @Nullable
        @SerializedName("buyer_cost")
        Price mBuyerCost;

        @Nullable
        @SerializedName("seller_fee")
        Price mSellerFee;

        @Nullable
        @SerializedName("seller_payout")
        Price mSellerPayout;

        @Nullable
        @SerializedName("price")
        Price mPrice;

        /**
         * Starts as an empty list, so a reply without posting_items yields an empty list rather
         * than null; an explicit JSON null still replaces it.
         */
        @Nullable
        @SerializedName("posting_items")
        List<PostingItem> mPostingItems = new ArrayList<>();

        @SerializedName("clawback_option")
        ClawbackOption clawbackOption;

        @SerializedName("debit_payout_option")
        DebitPayoutOption debitPayoutOption;

        @Override
        public String getPostingId(){
            return mId;
        }

        @Override
        public int getTicketCount(){
            return mQuantity;
        }

        @Override
        public String getPrice(){
            // Returns the raw amount string, not a number. It is empty when there is no price
            // object, and the Price default keeps it empty when the object lacks amount. Example:
            // price {"currency":"USD","amount":"45.00"} gives "45.00".
            return mPrice == null ? "" : mPrice.mAmount;
        }

        @Override
        public AnalyticsConstants.PostingDetails.RefundMethod getRefundMethod(){
            // A missing clawback option passes an empty string, so the enum lookup always receives
            // a non-null key.
            return AnalyticsConstants.PostingDetails.RefundMethod.getEnumByString(
                    clawbackOption == null ? "" : clawbackOption.mType);
        }

        @Override
        public AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod(){
            // Order matters: a debit card option wins even when an ACH payout option is also
            // present. With neither present the method is unknown and null is returned.
            if(debitPayoutOption != null){
                return AnalyticsConstants.PostingDetails.PaymentMethod.DEBIT_CARD;
            }else if(mPayoutOption != null){
                return AnalyticsConstants.PostingDetails.PaymentMethod.ACH;
            }else{
                return null;
            }
        }

        /**
         * Card details for a debit payout. getPayoutMethod only checks whether this object exists;
         * the getters and setters expose the rest.
         */
        static final class DebitPayoutOption {

            @Expose @SerializedName("id") private String id;

            @Expose @SerializedName("last_digits") private String lastDigits;

            @Expose @SerializedName("expiry_month") private String expiryMonth;

            @Expose @SerializedName("expiry_year") private String expiryYear;

            @Expose @SerializedName("card_holder_name") private String cardHolderName;

            @Expose @SerializedName("postal_code") private String postalCode;

            @Expose @SerializedName("validated") private boolean validated;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLastDigits() {
                return lastDigits;
            }

            public void setLastDigits(String lastDigits) {
                this.lastDigits = lastDigits;
            }

            public String getExpiryMonth() {
                return expiryMonth;
            }

            public void setExpiryMonth(String expiryMonth) {
                this.expiryMonth = expiryMonth;
            }

            public String getExpiryYear() {
                return expiryYear;
            }

            public void setExpiryYear(String expiryYear) {
                this.expiryYear = expiryYear;
            }

            public String getCardHolderName() {
                return cardHolderName;
            }

            public void setCardHolderName(String cardHolderName) {
                this.cardHolderName = cardHolderName;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public boolean isValidated() {
                return validated;
            }

            public void setValidated(boolean validated) {
                this.validated = validated;
            }
        }

        /**
         * Refund card data. Within this class only mType is read, as the key for the refund-method
         * lookup.
         */
        static final class ClawbackOption{

            private static final String TAG = "ClawbackOption";
            @SerializedName("first_name")
            @Nullable
            String mFirstName;

            @SerializedName("last_name")
            @Nullable
            String mLastName;

            @Nullable
            @SerializedName("billing_address")
            BillingAddress mBillingAddress;

            @Nullable
            @SerializedName("phone")
            Phone mPhone;

            /**
             * Expiry month and year arrive as integers here, unlike the string expiry fields of
             * DebitPayoutOption, and default to 0 when absent.
             */
            @SerializedName("expire_year")
            int mYear;

            @SerializedName("expire_month")
            int mMonth;

            @Nullable
            @SerializedName("billing_id")
            String mBillingId;

            @Nullable
            @SerializedName("issuer")
            String mIssuer;

            @Nullable
            @SerializedName("type")
            String mType;

            @SerializedName("is_clawback")
            boolean mIsClawback;

            @Nullable
            @SerializedName("description")
            String mDescription;

            @Nullable
            @SerializedName("last_digits")
            String mLastDigits;

            @Nullable
            @SerializedName("id")
            String mId;

            /**
             * Address on the clawback card; region and country are nested objects rather than
             * plain strings.
             */
            static final class BillingAddress{

                @Nullable
                @SerializedName("region")
                Region mRegion;

                @SerializedName("city")
                @Nullable
                String mCity;

                @SerializedName("line1")
                @Nullable
                String mLineOne;

                @SerializedName("postal_code")
                @Nullable
                String mPostalCode;

                @SerializedName("country")
                @Nullable
                Country mCountry;


                /**
                 * The empty default applies only when the region JSON omits abbrev; an explicit
                 * JSON null still overwrites it with null.
                 */
                static final class Region{
                        private static final String TAG = "Region";
                        @Nullable
                        @SerializedName("abbrev")
                        String mAbbrev = "";
                    }
                }

            static final class Phone{
                    private static final String TAG = "Phone";
                    @SerializedName("number")
                    @Nullable
                    String mNumber = "";
                }
            }

        /**
         * Country object
         *
         */
        static final class Country{

            private static final String TAG = "Country";

            /**
             * Shared by ClawbackOption.BillingAddress and PayoutOption. The empty-string defaults
             * hold only when a key is missing.
             */
            @Nullable
            @SerializedName("id")
            String mId = "";

            @Nullable
            @SerializedName("abbrev")
            String mAbbrev = "";

            @Nullable
            @SerializedName("standard")
            String mStandard = "";

        }

        /**
         * Bank-account payout details. If this object is present and no debit option is,
         * HostPosting reports ACH as the payout method.
         */
        static class PayoutOption{
            private static final String TAG = "PayoutOption";
            @Nullable
            @SerializedName("id")
            String mId;

            @SerializedName("validated")
            boolean mValidated;

            @Nullable
            @SerializedName("last_digits")
            String mLastDigits;

            @Nullable
            @SerializedName("account_type")
            String mAccountType;

            @Nullable
            @SerializedName("routing")
            String mRouting;

            @Nullable
            @SerializedName("last_name")
            String mLastName;

            @Nullable
            @SerializedName("first_name")
            String mFirstName;

            @Nullable
            @SerializedName("country")
            Country mCountry;

            @Nullable
            @SerializedName("currency")
            String mCurrency;

        }

        /**
         * One seat in the posting. seat_index defaults to -1 when missing, so seat 0 can be told
         * apart from an absent index. The two value objects default to empty Price instances.
         */
        static class PostingItem{
            private static final String TAG = "PostingItem";
            @Nullable
            @SerializedName("row")
            String mRow = "";

            @SerializedName("seat_index")
            int mSeatIndex = -1;

            @Nullable
            @SerializedName("section")
            String mSection = "";

            @Nullable
            @SerializedName("seat")
            String mSeat = "";

            @Nullable
            @SerializedName("barcode")
            String mBarcode = "";

            @Nullable
            @SerializedName("original_value")
            Price mOriginalValue = new Price();

            @Nullable
            @SerializedName("last_sold_value")
            Price mLastSoldValue = new Price();

        }

        /**
         * Money as a currency code and an amount string. Both default to empty when the keys are
         * missing, and getPrice passes that straight through.
         */
        static class Price{
            private static final String TAG = "Price";

            @Nullable
            @SerializedName("currency")
            String mCurrency = "";

            @Nullable
            @SerializedName("amount")
            String mAmount = "";

        }
    }

    /**
     * Posting shape where the ticket count comes from the list of ticket ids and the payout method
     * arrives as a string code.
     */
    static class ArchticsPosting implements PostingResult {

        @Expose
        @SerializedName("status")
        @Nullable
        public String status;

        /**
         * Null when the key is absent; getTicketCount treats that as zero tickets.
         */
        @Expose
        @SerializedName("ticket_ids")
        @Nullable
        List<String> ticketIds = null;

        @SerializedName("payout_price")
        @Expose
        @Nullable
        public PayoutPrice payoutPrice;

        @SerializedName("payout_method")
        @Expose
        @Nullable
        String payoutMethod;

        @Expose
        @SerializedName("posting_id")
        @Nullable
        public String postingId;

        @SerializedName("is_allow_splits")
        @Expose
        public boolean isAllowSplits;

        @SerializedName("pricing_model")
        @Expose
        @Nullable
        public String pricingModel;

        /**
         * Read as an integer here; it defaults to 0 when missing.
         */
        @SerializedName("expiration_offset")
        @Expose
        public int expirationOffset;

        /**
         * Payout amount in two forms, an integer value and a dollar string. Only valueDollars is
         * read, and only by getPrice.
         */
        static class PayoutPrice{
            @SerializedName("currency")
            @Expose
            @Nullable
            public String currency;

            @SerializedName("value")
            @Expose
            public int value;

            @SerializedName("valueDollars")
            @Expose
            @Nullable
            String valueDollars;

        }

        @Override
        public AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod(){
            // Delegates to the static mapper so the string-to-enum rule can be used without an
            // instance.
            return getPayoutMethod(payoutMethod);
        }

        static AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod(String payoutMethod){
            // A missing method is the only case that yields null; a switch on a null String would
            // throw NullPointerException.
            if(payoutMethod == null){
                return null;
            }
            // Example: "check" gives PERSONAL_CHECK and "account_credit" gives SELLER_CREDIT.
            // "ach", an empty string and every other unmatched value give ACH.
            switch(payoutMethod){
            case "check":
                return AnalyticsConstants.PostingDetails.PaymentMethod.PERSONAL_CHECK;
            case "account_credit":
                return AnalyticsConstants.PostingDetails.PaymentMethod.SELLER_CREDIT;
            case "ach":
                return AnalyticsConstants.PostingDetails.PaymentMethod.ACH;
            case "paypal":
                //todo PAYPAL
            case "":
            default:
                return AnalyticsConstants.PostingDetails.PaymentMethod.ACH;
            }
        }

        @Override
        public String getPostingId(){
            return postingId;
        }

        @Override
        public int getTicketCount(){
            // Example: ticket_ids ["a","b","c"] counts 3; a missing list counts 0.
            return ticketIds == null ? 0 : ticketIds.size();
        }

        @Override
        public String getPrice(){
            // Can still be null when payout_price exists without valueDollars, since that field
            // has no default. The result is empty only when payout_price itself is missing.
            return payoutPrice == null ? "" : payoutPrice.valueDollars;
        }

        @Override
        public AnalyticsConstants.PostingDetails.RefundMethod getRefundMethod(){
            // Archtics postings carry no refund method
            return null;
        }
    }

}
