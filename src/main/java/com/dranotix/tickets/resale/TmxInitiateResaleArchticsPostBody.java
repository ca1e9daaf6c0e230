/*
 * Request body for posting tickets to resale on Archtics, serialized by toJson with a default Gson
 * that leaves out null fields. The nested objects and lists start non-null, so they appear as
 * empty objects or arrays until filled. Ticket ids start null and are sent only if a list is
 * assigned. Sections hold rows and rows hold tickets, mirroring the nested JSON.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Data structure for hosting a Resale posting request to Archtics. */
public final class TmxInitiateResaleArchticsPostBody {

  @Nullable
  @SerializedName("payout_method")
  String mPayoutMethod;

  /**
   * Null by default, so no "ticket_ids" key is sent unless a list is assigned.
   */
  @Nullable
  @SerializedName("ticket_ids")
  List<String> mTicketIds = null;

  @Nullable
  @SerializedName("payout_price")
  PayoutPrice mPayoutPrice = new PayoutPrice();

  @Nullable
  @SerializedName("event")
  Event mEvent = new Event();

  @Nullable
  @SerializedName("pricing_model")
  String mPricingModel;

  @Nullable
  @SerializedName("seat_descriptions")
  List<SeatDescription> mSeatDescriptions = new ArrayList<>();

  /**
   * Primitives are always written, as 0 and false when unset.
   */
  @SerializedName("expiration_offset")
  int mExpirationOffset;

  @SerializedName("is_allow_splits")
  boolean mIsAllowSplits;

  /**
   * Final, so callers add sections to this list instead of replacing it.
   */
  @SerializedName("sections")
  @Nullable
  final List<Section> mSections = new ArrayList<>();

  TmxInitiateResaleArchticsPostBody() {
  }

  @Nullable
  public static String toJson(TmxInitiateResaleArchticsPostBody body) {
    // A null body gives the JSON text "null", not a Java null.
    Gson jsonConverter = new Gson();

    return jsonConverter.toJson(body);
  }

  public static final class Event {
    @Nullable
    @SerializedName("event_id")
    public String mEventId;
  }

  public static final class PayoutPrice {
    @Nullable
    @SerializedName("currency")
    public String mCurrency;

    @Nullable
    @SerializedName("amount")
    public String mAmount;
  }

  static final class SeatDescription {

    @Nullable
    @SerializedName("description")
    String mDescription;

    @SerializedName("is_required")
    boolean mIsRequired;
  }

  public static final class Section {

    @Nullable
    @SerializedName("section_name")
    String mSectionName;

    @Nullable
    @SerializedName("rows")
    final List<Row> mRows = new ArrayList<>();
  }

  public static final class Row {

    @Nullable
    @SerializedName("row_name")
    String mRowName;

    @Nullable
    @SerializedName("tickets")
    List<Ticket> mTickets = new ArrayList<>();
  }

  public static final class Ticket {
    @Nullable
    @SerializedName("ticket_id")
    String mTicketId;
  }
}
