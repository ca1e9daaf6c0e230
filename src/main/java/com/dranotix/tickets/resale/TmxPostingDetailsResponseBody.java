/*
 * Parses a JSON array of resale postings into TmxPostingItem objects that carry event, pricing,
 * seat and ticket data. fromJson deserializes the whole array with Gson and turns malformed JSON
 * into a logged null instead of an exception. Each item is read through getters, and tickets is
 * the only field that can be replaced afterwards. The copy constructor builds a new item that
 * shares nested objects but owns its own seat-description and section lists. Every class nested in
 * TmxPostingItem implements Serializable, as Java serialization needs for the objects it writes.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TmxPostingDetailsResponseBody{

    private static final String TAG = TmxPostingDetailsResponseBody.class.getCanonicalName();

    /**
     * Returns null for null or empty input as well as for malformed JSON, so callers must handle
     * null. Other runtime failures are not caught.
     */
    @Nullable
    public static List<TmxPostingItem> fromJson(String s) {
        Gson gson = (new Gson());
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TmxPostingItem elements instead of generic maps.
        Type type = new TypeToken<List<TmxPostingItem>>(){
        }.getType();
        try {
            return gson.fromJson(s, type);
        }catch(JsonSyntaxException ex){
            // Only the exception message is logged; the stack trace is dropped.
            Log.e(TAG, "fromJson: " + ex.getMessage());
            return null;
        }

    }

    public static final class TmxPostingItem implements Serializable{

        /**
         * A fixed id keeps serialized items readable after compatible changes to the class.
         */
        private static final long serialVersionUID = -4997877566111155431L;

        /**
         * No-argument constructor for Gson, which fills fields by reflection afterwards and keeps
         * the tickets default when that key is absent.
         */
        public TmxPostingItem(){

        }

        /**
         * Shallow copy: event and the four Price objects are shared with other, so changing them
         * through either item affects both.
         */
        public TmxPostingItem(@NonNull TmxPostingItem other) {
            this.event = other.event;
            this.expirationOffset = other.expirationOffset;
            this.isAllowSplits = other.isAllowSplits;
            this.payoutPrice = other.payoutPrice;
            this.feePrice = other.feePrice;
            this.ticketPrice = other.ticketPrice;
            this.buyerPrice = other.buyerPrice;
            this.pricingModel = other.pricingModel;
            this.postingId = other.postingId;
            this.payoutMethod = other.payoutMethod;

            // Each list gets a fresh ArrayList, so adding or removing on the copy leaves other
            // unchanged, though the elements are still shared. A null list in other becomes an
            // empty list here, not null.
            seatDescriptions = new ArrayList<>();
            if (other.seatDescriptions != null) {
                seatDescriptions.addAll(other.seatDescriptions);
            }

            sections = new ArrayList<>();
            if (other.sections != null) {
                sections.addAll(other.sections);
            }

            // tickets is not copied, so the new item keeps the empty list from the field
            // initializer; setTickets can fill it.
            this.status = other.status;
            this.addDatetime = other.addDatetime;
        }

        @Nullable @SerializedName("event") private Event event;
        /**
         * Kept as a string here, unlike the integer expiration_offset in the initiate-resale
         * reply.
         */
        @Nullable @SerializedName("expiration_offset") private String expirationOffset;
        @SerializedName("is_allow_splits") boolean isAllowSplits;
        @Nullable @SerializedName("payout_price") private Price payoutPrice;
        @Nullable @SerializedName("fee_price") private Price feePrice;
        @Nullable @SerializedName("ticket_price") private Price ticketPrice;
        @Nullable @SerializedName("buyer_price") private Price buyerPrice;
        @Nullable @SerializedName("pricing_model") private String pricingModel;
        @Nullable @SerializedName("posting_id") private String postingId;
        @Nullable @SerializedName("payout_method") private String payoutMethod;
        /**
         * seatDescriptions and sections stay null when their keys are missing, while tickets
         * starts as an empty list; explicit JSON nulls overwrite any of them.
         */
        @Nullable @SerializedName("seat_descriptions") private List<SeatDescription> seatDescriptions = null;
        @Nullable @SerializedName("sections") private List<Section> sections = null;
        @Nullable @SerializedName("tickets") private List<Ticket> tickets = new ArrayList<>();
        @Nullable @SerializedName("status") String status;
        @Nullable @SerializedName("add_datetime") String addDatetime;

        public boolean allowSplits() {
            return isAllowSplits;
        }

        @Nullable
        public String getAddDatetime(){
            return addDatetime;
        }

        @Nullable
        public Price getBuyerPrice() {
            return buyerPrice;
        }

        @Nullable
        public Event getEvent() {
            return event;
        }

        @Nullable
        public String getExpirationOffset() {
            return expirationOffset;
        }

        @Nullable
        public Price getFeePrice() {
            return feePrice;
        }

        @Nullable
        public String getPayoutMethod() {
            return payoutMethod;
        }

        @Nullable
        public Price getPayoutPrice() {
            return payoutPrice;
        }

        @Nullable
        public String getPostingId() {
            return postingId;
        }

        @Nullable
        public String getPricingModel() {
            return pricingModel;
        }

        @Nullable
        public List<SeatDescription> getSeatDescriptions() {
            return seatDescriptions;
        }

        @Nullable
        public List<Section> getSections() {
            return sections;
        }

        @Nullable
        public String getStatus() {
            return status;
        }

        @Nullable
        public Price getTicketPrice() {
            return ticketPrice;
        }

        /**
         * Returns the list itself, so changes made by the caller show in this item.
         */
        @Nullable
        public List<Ticket> getTickets() {
            return tickets;
        }

        /**
         * Accepts null, which replaces the empty default; getTickets then returns null.
         */
        public void setTickets(@Nullable List<Ticket> tickets){
            this.tickets = tickets;
        }

        /**
         * Event summary attached to the posting. All fields are public and are read directly
         * rather than through getters.
         */
        public static final class Event implements Serializable{
            @Nullable @SerializedName("event_image") public EventImage eventImage;
            @SerializedName("event_date") @Nullable public EventDate eventDate;
            @SerializedName("host_event") public boolean hostEvent;
            @Nullable @SerializedName("venue") public Venue venue;
            @Nullable @SerializedName("name") public String name;
            @Nullable @SerializedName("description") public String description;
            @SerializedName("ticket_count") public int ticketCount;
            @Nullable @SerializedName("event_type_name") public String eventTypeName;
            /**
             * Maps the JSON key _large, which has a leading underscore.
             */
            @SerializedName("_large") public boolean large;
            @Nullable @SerializedName("archtics_event_id") public String archticsEventId;
            @Nullable @SerializedName("archtics_event_code") public String archticsEventCode;

            public static final class Venue implements Serializable{
                @Nullable @SerializedName("venue_id") public String venueId;
                @Nullable @SerializedName("name") public String name;
                @Nullable @SerializedName("timezone") public String timezone;
                @Nullable @SerializedName("address") public Address address;
                @Nullable @SerializedName("geolocation") public Geolocation geolocation;

                public static final class Address implements Serializable{
                    @Nullable @SerializedName("line_1") public String line1;
                    @Nullable @SerializedName("region") public String region;
                    @Nullable @SerializedName("city") public String city;
                    @Nullable @SerializedName("postal_code") public String postalCode;
                    @Nullable @SerializedName("country") public String country;
                }

                public static final class Geolocation implements Serializable{
                    @Nullable @SerializedName("altitude") public String altitude;
                    @Nullable @SerializedName("latitude") public String latitude;
                    @Nullable @SerializedName("longitude") public String longitude;
                }
            }

            public static final class EventDate implements Serializable{
                @SerializedName("has_date_override") public boolean hasDateOverride;
                @Nullable @SerializedName("date_override_text") public String dateOverrideText;
                @SerializedName("has_time_override") public boolean hasTimeOverride;
                @Nullable @SerializedName("time_override_text") public String timeOverrideText;
                @SerializedName("duration") public int duration;
            }

            public static final class EventImage implements Serializable{
                @Nullable @SerializedName("image_id") public String imageId;
                @Nullable @SerializedName("name") public String name;
                @Nullable @SerializedName("url") public String url;
                @SerializedName("height") public int height;
                @SerializedName("width") public int width;
            }
        }

        public static final class Ticket implements Serializable {
            @Nullable @SerializedName("ticket_id") public String ticketId;
            @Nullable @SerializedName("order_id") public String orderId;
            @Nullable @SerializedName("event_id") public String eventId;
            @Nullable @SerializedName("event_name") public String eventName;
            @Nullable @SerializedName("event_code") public String eventCode;
            @Nullable @SerializedName("section_label") public String sectionLabel;
            @Nullable @SerializedName("row_label") public String rowLabel;
            @Nullable @SerializedName("seat_label") public String seatLabel;
            @Nullable @SerializedName("render_status") public String renderStatus;
            @Nullable @SerializedName("barcode_url") public String barcodeUrl;
            @Nullable @SerializedName("barcode") public String barcode;
            @Nullable @SerializedName("entry_gate") public String entryGate;
            @Nullable @SerializedName("ticket_type") public String ticketType;
            @Nullable @SerializedName("ticket_source") public EventSource mSource;
            @Nullable @SerializedName("posting_status") public String postingStatus;
            @Nullable @SerializedName("posting_id") public String postingId;
            @Nullable @SerializedName("transfer_status") public String transferStatus;
            @Nullable @SerializedName("seat_posting_id") public String seatPostingId;
            /**
             * Price is a float here, while SectionTicket.ticketPrice is an int.
             */
            @SerializedName("ticket_price") public float ticketPrice;
            @SerializedName("is_host_ticket") public boolean isHostTicket;

            public Ticket() {
            }
        }

        public static final class SeatDescription implements Serializable{
            @Nullable @SerializedName("description") public String description;
            @SerializedName("is_required") public boolean isRequired;
        }

        /**
         * Seat layout grouped as section, then rows, then tickets; rows and tickets stay null when
         * absent.
         */
        public static final class Section implements Serializable{

            @Nullable @SerializedName("section_label") public String sectionLabel;

            @Nullable @SerializedName("section_name") public String sectionName;

            @Nullable @SerializedName("formatted_section_name") public String formattedSectionName;

            @Nullable @SerializedName("rows") public List<Row> rows = null;

            public static final class Row implements Serializable{

                @Nullable @SerializedName("row_label") public String rowLabel;

                @Nullable @SerializedName("row_name") public String rowName;

                @Nullable @SerializedName("formatted_row_name") public String formattedRowName;

                @Nullable @SerializedName("tickets") public List<SectionTicket> tickets = null;

                public static final class SectionTicket implements Serializable{

                    @Nullable @SerializedName("seat_label") public String seatLabel;

                    @Nullable @SerializedName("entry_gate") public String entryGate;

                    @Nullable @SerializedName("ticket_id") public String ticketId;

                    @SerializedName("ticket_price") public int ticketPrice;


                    @Nullable public EventSource mSource;
                }
            }
        }

        /**
         * Currency plus an amount kept as a string, so no numeric conversion happens while
         * parsing.
         */
        public static final class Price implements Serializable{
            @Nullable @SerializedName("currency") public String currency;
            @Nullable @SerializedName("amount") public String amount;

            public Price(){

            }

        }

    }
}
