package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import el.JsonConverter;

import fl.JsonFieldName;

import java.util.ArrayList;
import java.util.List;

/** Data structure for hosting a Resale posting request to Host. */
public final class TmxInitiateResaleHostPostBody {

    @Nullable
    @JsonFieldName("clawback_instrument_id")
    String mClawbackInstrumentId;

    @Nullable
    @JsonFieldName("event_id")
    public String mEventId;

    @Nullable
    @JsonFieldName("payout_price")
    Price mPayoutPrice = new Price();

    /**
     * List-level posting ids; each SeatItem also carries its own seat_posting_id.
     */
    @Nullable
    @JsonFieldName("seat_posting_ids")
    List<String> mSeatPostingIds = new ArrayList<>();

    @JsonFieldName("items")
    List<SeatItem> mSeatItems = new ArrayList<>();

    /**
     * The key includes the literal brackets.
     */
    @JsonFieldName("order_id[]")
    @Nullable
    List<String> mOrderIds = new ArrayList<>();

    TmxInitiateResaleHostPostBody() {
    }

    @Nullable
    public static String toJson(TmxInitiateResaleHostPostBody body) {
        JsonConverter jsonConverter = new JsonConverter();
        return jsonConverter.toJson(body);
    }

    public static class Price {
        @Nullable
        @JsonFieldName("currency")
        public String mCurrency;

        @Nullable
        @JsonFieldName("amount")
        public String mAmount;
    }

    /**
     * One entry per seat. Its price fields start null, unlike the body's payout price.
     */
    public static class SeatItem {

        @JsonFieldName("barcode")
        String mBarcode;

        @JsonFieldName("section")
        String mSection;

        @JsonFieldName("row")
        String mRow;

        @JsonFieldName("seat")
        String mSeat;

        /**
         * Primitive: false unless set.
         */
        @JsonFieldName("isGA")
        boolean mIsGA;

        @JsonFieldName("originalFaceValue")
        Price mOriginalFaceValue;

        @JsonFieldName("lastSoldValue")
        Price mLastSoldValue;

        @JsonFieldName("seat_posting_id")
        String mSeatPostingId;
    }
}
