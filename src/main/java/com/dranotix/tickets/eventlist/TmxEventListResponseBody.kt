/*
 * Models the JSON of the member's event list and parses a response string into it with Gson.
 * fromJson is the entry point. It maps the top-level "events" array onto TmEvent objects, each of
 * which holds nested date, venue, attraction, branding, health-check, order and ticket-management
 * objects matched by their @SerializedName keys. The classes implement Serializable.
 * TmxTicketsPrefetcher takes a list of TmEvent and searches their host orders.
 */
package com.dranotix.tickets.eventlist

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log
import java.io.Serializable

/**
 * The events of the signed-in member, as the events API returns them.
 */
data class TmxEventListResponseBody(
    @SerializedName("events")
    val events: List<TmEvent> = emptyList()
) : Serializable {

    /**
     * One entry of the events array. Every constructor parameter has a default, so Kotlin also
     * emits a no-argument constructor, which Gson uses. Keys missing from the JSON keep these
     * defaults: null for objects and lists, false for flags, 0 for counts. memberIdFilter is the
     * only var, so it can still be set after parsing.
     */
    data class TmEvent(
        @SerializedName("source")
        val source: EventSource? = null,
        @SerializedName("host_event_id")
        @JvmField val mHostEventId: String? = null,
        @SerializedName("archtics_event_id")
        @JvmField val mArchticsEventId: String? = null,
        @SerializedName("archtics_event_code")
        @JvmField val mArchticsEventCode: String? = null,
        @SerializedName("tap_event_id")
        val tapEventId: String? = null,
        @SerializedName("name")
        val eventName: String? = null,
        @SerializedName("image_url")
        @JvmField val mEventImage: String? = null,
        @SerializedName("status")
        val eventStatus: String? = null,
        @SerializedName("color")
        @JvmField val mColor: String? = null,
        @SerializedName("date")
        val eventDate: EventDate? = null,
        @SerializedName("is_past_event")
        val isPastEvent: Boolean = false,
        @SerializedName("is_host_event")
        val isHostEvent: Boolean = false,
        @SerializedName("is_series_child")
        val isSeriesChild: Boolean = false,
        @SerializedName("is_streaming_event")
        val isStreamingEvent: Boolean = false,
        @SerializedName("is_sportxr_event")
        val isSportXREvent: Boolean = false,
        @SerializedName("f2f_exchange_enabled")
        val isF2FExchangeEnabled: Boolean = false,
        @SerializedName("use_tmtt")
        val useTmtt: Boolean = false,
        @SerializedName("promoter_branding")
        @JvmField val mPromoterBranding: PromoterBranding? = null,
        @SerializedName("health_check")
        @JvmField val mHealthCheck: HealthCheck? = null,
        @SerializedName("venue")
        @JvmField val mVenue: Venue? = null,
        @SerializedName("attraction")
        @JvmField val mAttraction: Attraction? = null,
        @SerializedName("host_orders")
        val hostOrders: List<HostOrder>? = null,
        @SerializedName("order_ids")
        val eventOrderIds: List<String>? = null,
        @SerializedName("ticket_count")
        @JvmField val mTicketCount: Int = 0,
        @SerializedName("transfer_count")
        @JvmField val mTransferCount: Int = 0,
        @SerializedName("transfer_complete_count")
        @JvmField val mTransferCompleteCount: Int = 0,
        @SerializedName("resale_count")
        @JvmField val mResaleCount: Int = 0,
        @SerializedName("resale_sold_count")
        @JvmField val mResaleSoldCount: Int = 0,
        @SerializedName("ticket_management")
        val ticketManagement: TicketManagement? = null,
        @SerializedName("member_id_filter")
        var memberIdFilter: String? = null
    ) : Serializable {

        // Read-only view of mHostEventId under a name without the m prefix, since @JvmField fields
        // get no generated getter of their own.
        val hostEventId: String?
            get() = mHostEventId

        // Raw Archtics id with no fallback. For a non-Host source, eventId returns this id, or the
        // Host id when this one is null: Archtics null and Host "H1" gives "H1".
        val archticsEventId: String?
            get() = mArchticsEventId

        /**
         * The id of the event in its own backend: the Host id for Host events, else the Archtics
         * one.
         */
        val eventId: String?
            get() = if (source == EventSource.HOST) mHostEventId else mArchticsEventId ?: mHostEventId

        // Because @JvmField gives mArchticsEventCode no getter, this method supplies a
        // getter-style accessor for the same value.
        fun getMArchticsEventCode(): String? = mArchticsEventCode
    }

    /**
     * One order of the event. TmxTicketsPrefetcher matches mOrderId and mLegacyOrderId to map an
     * order to its TAP id and back. The fields are vars, so they can change after parsing.
     */
    data class HostOrder(
        @SerializedName("order_id")
        @JvmField var mOrderId: String? = null,
        @SerializedName("legacy_order_id")
        @JvmField var mLegacyOrderId: String? = null,
        @SerializedName("display_order_id")
        @JvmField var mDisplayOrderId: String? = null,
        @SerializedName("encoded_order_id")
        @JvmField var mEncodedOrderId: String? = null
    ) : Serializable

    /**
     * Start and end of an event, as local date and time strings, UTC date times and override
     * texts.
     */
    class EventDate(
        datetime: String? = null,
        date: String? = null,
        time: String? = null,
        datetimeUtc: String? = null,
        datetimeOffset: String? = null,
        multiDay: Boolean = false,
        hasDateOverride: Boolean = false,
        hasTimeOverride: Boolean = false,
        duration: String? = null,
        timezone: String? = null,
        endApproximate: Boolean = false
    ) : Serializable {
        /**
         * The constructor parameters only seed these fields. Gson writes the fields by their
         * serialized names, through the no-argument constructor that the all-default parameters
         * give. The override texts and the end_ fields take no parameter, so only parsing or
         * assignment sets them.
         */
        @SerializedName("datetime")
        @JvmField var mDateTime: String? = datetime
        @SerializedName("date")
        @JvmField var mDate: String? = date
        @SerializedName("time")
        @JvmField var mTime: String? = time
        @SerializedName("datetime_utc")
        @JvmField var mDateTimeUtc: String? = datetimeUtc
        @SerializedName("datetime_offset")
        @JvmField var mDateTimeOffset: String? = datetimeOffset
        @SerializedName("multi_day")
        @JvmField var mIsMultiDayEvent: Boolean = multiDay
        @SerializedName("has_date_override")
        @JvmField var mHasDateOverride: Boolean = hasDateOverride
        @SerializedName("has_time_override")
        @JvmField var mHasTimeOverride: Boolean = hasTimeOverride
        @SerializedName("date_override_text")
        @JvmField var mDateOverrideText: String? = null
        @SerializedName("time_override_text")
        @JvmField var mTimeOverrideText: String? = null
        @SerializedName("duration")
        @JvmField var mDuration: String? = duration
        @SerializedName("timezone")
        @JvmField var mTimeZone: String? = timezone
        @SerializedName("end_approximate")
        @JvmField var mEndApproximate: Boolean = endApproximate
        @SerializedName("end_date")
        @JvmField var mEndDate: String? = null
        @SerializedName("end_time")
        @JvmField var mEndTime: String? = null
        @SerializedName("end_datetime")
        @JvmField var mEndDateTime: String? = null
        @SerializedName("end_datetime_utc")
        @JvmField var mEndDatetimeUtc: String? = null
    }

    /**
     * Each field is nullable and stays null when its key is absent, as in the other nested types.
     */
    data class Venue(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("country")
        val country: String? = null
    ) : Serializable

    data class Attraction(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null
    ) : Serializable

    data class PromoterBranding(
        @SerializedName("header_image")
        val headerImage: String? = null,
        @SerializedName("sponsor_image")
        val sponsorImage: String? = null
    ) : Serializable

    data class HealthCheck(
        @SerializedName("title")
        @JvmField val mTitle: String? = null,
        @SerializedName("description")
        @JvmField val mDescription: String? = null,
        @SerializedName("learn_more_url")
        @JvmField val mLearnMoreUrl: String? = null,
        @SerializedName("summary")
        @JvmField val mSummary: String? = null,
        @SerializedName("small_icon")
        @JvmField val mSmallIcon: String? = null
    ) : Serializable

    data class TicketManagement(
        @SerializedName("manage_url")
        val manageUrl: String? = null
    ) : Serializable

    companion object {
        /**
         * Log tag for parse errors, the class's simple name.
         */
        private val TAG = TmxEventListResponseBody::class.java.simpleName

        /**
         * Null for a null response or one that does not parse.
         */
        @JvmStatic
        fun fromJson(response: String?): TmxEventListResponseBody? =
            try {
                // A new Gson is built on every call. A null response makes Gson return null
                // without throwing. Malformed JSON throws JsonSyntaxException, which is a
                // RuntimeException and is caught below.
                GsonBuilder().create().fromJson(response, TmxEventListResponseBody::class.java)
            } catch (e: RuntimeException) {
                // Only the exception message is logged, not the response text.
                Log.e(TAG, "Error parsing JSON: ${e.message}")
                // Callers get null for both a parse error and a null response, so they cannot tell
                // the two apart.
                null
            }
    }
}
