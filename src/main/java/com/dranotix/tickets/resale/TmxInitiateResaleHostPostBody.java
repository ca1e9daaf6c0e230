/*
 * Request body for posting tickets to resale on Host, serialized by toJson with a default Gson
 * that leaves out null fields. The lists and the payout price start non-null, so they are sent as
 * empty arrays or an empty object until filled. The clawback instrument id and the event id appear
 * only once set.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Data structure for hosting a Resale posting request to Host. */
public final class TmxInitiateResaleHostPostBody {

    @Nullable
    @SerializedName("clawback_instrument_id")
    String mClawbackInstrumentId;

    @Nullable
    @SerializedName("event_id")
    public String mEventId;

    @Nullable
    @SerializedName("payout_price")
    Price mPayoutPrice = new Price();

    @Nullable
    @SerializedName("seat_posting_ids")
    List<String> mSeatPostingIds = new ArrayList<>();

    @SerializedName("items")
    List<SeatItem> mSeatItems = new ArrayList<>();

    /**
     * The JSON key includes the "[]" characters as written.
     */
    @SerializedName("order_id[]")
    @Nullable
    List<String> mOrderIds = new ArrayList<>();

    TmxInitiateResaleHostPostBody() {
    }

    @Nullable
    public static String toJson(TmxInitiateResaleHostPostBody body) {
        Gson jsonConverter = new Gson();
        return jsonConverter.toJson(body);
    }

    public static class Price {
        @Nullable
        @SerializedName("currency")
        public String mCurrency;

        @Nullable
        @SerializedName("amount")
        public String mAmount;
    }

    public static class SeatItem {

        @SerializedName("barcode")
        String mBarcode;

        @SerializedName("section")
        String mSection;

        @SerializedName("row")
        String mRow;

        @SerializedName("seat")
        String mSeat;

        /**
         * Primitive, so it is always sent, as false when unset; an item's string and price fields
         * are left out while null.
         */
        @SerializedName("isGA")
        boolean mIsGA;

        @SerializedName("originalFaceValue")
        Price mOriginalFaceValue;

        @SerializedName("lastSoldValue")
        Price mLastSoldValue;

        @SerializedName("seat_posting_id")
        String mSeatPostingId;
    }
}
