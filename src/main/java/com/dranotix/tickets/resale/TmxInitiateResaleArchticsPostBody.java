package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import el.JsonConverter;

import fl.JsonFieldName;

import java.util.ArrayList;
import java.util.List;

/** Data structure for hosting a Resale posting request to Archtics. */
public final class TmxInitiateResaleArchticsPostBody {

  @Nullable
  @JsonFieldName("payout_method")
  String mPayoutMethod;

  /**
   * Starts null, while every other list in this body starts empty.
   */
  @Nullable
  @JsonFieldName("ticket_ids")
  List<String> mTicketIds = null;

  /**
   * Payout price and event are created up front so callers can fill their fields directly.
   */
  @Nullable
  @JsonFieldName("payout_price")
  PayoutPrice mPayoutPrice = new PayoutPrice();

  @Nullable
  @JsonFieldName("event")
  Event mEvent = new Event();

  @Nullable
  @JsonFieldName("pricing_model")
  String mPricingModel;

  @Nullable
  @JsonFieldName("seat_descriptions")
  List<SeatDescription> mSeatDescriptions = new ArrayList<>();

  /**
   * Primitive: 0 unless set.
   */
  @JsonFieldName("expiration_offset")
  int mExpirationOffset;

  @JsonFieldName("is_allow_splits")
  boolean mIsAllowSplits;

  /**
   * Final, so callers add sections rather than replace the list. Nesting runs sections, then rows,
   * then tickets.
   */
  @JsonFieldName("sections")
  @Nullable
  final List<Section> mSections = new ArrayList<>();

  TmxInitiateResaleArchticsPostBody() {
  }

  @Nullable
  public static String toJson(TmxInitiateResaleArchticsPostBody body) {
    JsonConverter jsonConverter = new JsonConverter();

    return jsonConverter.toJson(body);
  }

  public static final class Event {
    @Nullable
    @JsonFieldName("event_id")
    public String mEventId;
  }

  public static final class PayoutPrice {
    @Nullable
    @JsonFieldName("currency")
    public String mCurrency;

    @Nullable
    @JsonFieldName("amount")
    public String mAmount;
  }

  static final class SeatDescription {

    @Nullable
    @JsonFieldName("description")
    String mDescription;

    @JsonFieldName("is_required")
    boolean mIsRequired;
  }

  public static final class Section {

    @Nullable
    @JsonFieldName("section_name")
    String mSectionName;

    /**
     * Final like mSections, so rows are added in place.
     */
    @Nullable
    @JsonFieldName("rows")
    final List<Row> mRows = new ArrayList<>();
  }

  public static final class Row {

    @Nullable
    @JsonFieldName("row_name")
    String mRowName;

    @Nullable
    @JsonFieldName("tickets")
    List<Ticket> mTickets = new ArrayList<>();
  }

  public static final class Ticket {
    @Nullable
    @JsonFieldName("ticket_id")
    String mTicketId;
  }
}
