package com.dranotix.tickets.resale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.util.Log;

import el.d_2;

import fl.c_2;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ll.a_2;

/**
 * Parses a posting details body, which is a JSON array of postings.
 */
public final class TmxPostingDetailsResponseBody{

    private static final String TAG = TmxPostingDetailsResponseBody.class.getCanonicalName();

    /**
     * Returns null when the text is not valid JSON for this shape, and logs the error message.
     * Other exception types are not caught and reach the caller.
     */
    @Nullable
    public static List<TmxPostingItem> fromJson(String s) {
        d_2 gson = (new d_2());
        // The anonymous subclass keeps List<TmxPostingItem> as its generic supertype, which can be
        // read at runtime. A plain List.class would lose the element type to erasure.
        Type type = new a_2<List<TmxPostingItem>>(){
        }.getType();
        try {
            return gson.l(s, type);
        }catch(JsonSyntaxException ex){
            Log.e(TAG, "fromJson: " + ex.getMessage());
            return null;
        }

    }

    /**
     * One resale posting. Every nested type it holds also implements Serializable, because a
     * member that did not would make serializing the whole item fail.
     */
    public static final class TmxPostingItem implements Serializable{

        /**
         * Keep this value fixed so items serialized earlier still deserialize after compatible
         * changes to the class.
         */
        private static final long serialVersionUID = -4997877566111155431L;

        /**
         * Leaves every field at its default, so tickets starts as an empty list and the other
         * lists start as null.
         */
        public TmxPostingItem(){

        }

        /**
         * Nested objects such as Event and Price are shared with other, not cloned. The seat
         * description and section lists are new lists holding the same elements, and they are
         * empty when other's are null, so adding or removing entries does not affect other.
         * Tickets are not copied: the copy keeps its own empty list.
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

            seatDescriptions = new ArrayList<>();
            if (other.seatDescriptions != null) {
                seatDescriptions.addAll(other.seatDescriptions);
            }

            sections = new ArrayList<>();
            if (other.sections != null) {
                sections.addAll(other.sections);
            }

            this.status = other.status;
            this.addDatetime = other.addDatetime;
        }

        @Nullable @c_2("event") private Event event;
        @Nullable @c_2("expiration_offset") private String expirationOffset;
        @c_2("is_allow_splits") boolean isAllowSplits;
        @Nullable @c_2("payout_price") private Price payoutPrice;
        @Nullable @c_2("fee_price") private Price feePrice;
        @Nullable @c_2("ticket_price") private Price ticketPrice;
        @Nullable @c_2("buyer_price") private Price buyerPrice;
        @Nullable @c_2("pricing_model") private String pricingModel;
        @Nullable @c_2("posting_id") private String postingId;
        @Nullable @c_2("payout_method") private String payoutMethod;
        @Nullable @c_2("seat_descriptions") private List<SeatDescription> seatDescriptions = null;
        @Nullable @c_2("sections") private List<Section> sections = null;
        @Nullable @c_2("tickets") private List<Ticket> tickets = new ArrayList<>();
        @Nullable @c_2("status") String status;
        @Nullable @c_2("add_datetime") String addDatetime;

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

        @Nullable
        public List<Ticket> getTickets() {
            return tickets;
        }

        /**
         * Stores the given list reference, so later changes to that list show through. Null is
         * accepted.
         */
        public void setTickets(@Nullable List<Ticket> tickets){
            this.tickets = tickets;
        }

        public static final class Event implements Serializable{
            @Nullable @c_2("event_image") public EventImage eventImage;
            @c_2("event_date") @Nullable public EventDate eventDate;
            @c_2("host_event") public boolean hostEvent;
            @Nullable @c_2("venue") public Venue venue;
            @Nullable @c_2("name") public String name;
            @Nullable @c_2("description") public String description;
            @c_2("ticket_count") public int ticketCount;
            @Nullable @c_2("event_type_name") public String eventTypeName;
            @c_2("_large") public boolean large;
            @Nullable @c_2("archtics_event_id") public String archticsEventId;
            @Nullable @c_2("archtics_event_code") public String archticsEventCode;

            public static final class Venue implements Serializable{
                @Nullable @c_2("venue_id") public String venueId;
                @Nullable @c_2("name") public String name;
                @Nullable @c_2("timezone") public String timezone;
                @Nullable @c_2("address") public Address address;
                @Nullable @c_2("geolocation") public Geolocation geolocation;

                public static final class Address implements Serializable{
                    @Nullable @c_2("line_1") public String line1;
                    @Nullable @c_2("region") public String region;
                    @Nullable @c_2("city") public String city;
                    @Nullable @c_2("postal_code") public String postalCode;
                    @Nullable @c_2("country") public String country;
                }

                public static final class Geolocation implements Serializable{
                    @Nullable @c_2("altitude") public String altitude;
                    @Nullable @c_2("latitude") public String latitude;
                    @Nullable @c_2("longitude") public String longitude;
                }
            }

            public static final class EventDate implements Serializable{
                @c_2("has_date_override") public boolean hasDateOverride;
                @Nullable @c_2("date_override_text") public String dateOverrideText;
                @c_2("has_time_override") public boolean hasTimeOverride;
                @Nullable @c_2("time_override_text") public String timeOverrideText;
                @c_2("duration") public int duration;
            }

            public static final class EventImage implements Serializable{
                @Nullable @c_2("image_id") public String imageId;
                @Nullable @c_2("name") public String name;
                @Nullable @c_2("url") public String url;
                @c_2("height") public int height;
                @c_2("width") public int width;
            }
        }

        public static final class Ticket implements Serializable {
            @Nullable @c_2("ticket_id") public String ticketId;
            @Nullable @c_2("order_id") public String orderId;
            @Nullable @c_2("event_id") public String eventId;
            @Nullable @c_2("event_name") public String eventName;
            @Nullable @c_2("event_code") public String eventCode;
            @Nullable @c_2("section_label") public String sectionLabel;
            @Nullable @c_2("row_label") public String rowLabel;
            @Nullable @c_2("seat_label") public String seatLabel;
            @Nullable @c_2("render_status") public String renderStatus;
            @Nullable @c_2("barcode_url") public String barcodeUrl;
            @Nullable @c_2("barcode") public String barcode;
            @Nullable @c_2("entry_gate") public String entryGate;
            @Nullable @c_2("ticket_type") public String ticketType;
            @Nullable @c_2("ticket_source") public EventSource mSource;
            @Nullable @c_2("posting_status") public String postingStatus;
            @Nullable @c_2("posting_id") public String postingId;
            @Nullable @c_2("transfer_status") public String transferStatus;
            @Nullable @c_2("seat_posting_id") public String seatPostingId;
            @c_2("ticket_price") public float ticketPrice;

            public Ticket() {
            }
        }

        public static final class SeatDescription implements Serializable{
            @Nullable @c_2("description") public String description;
            @c_2("is_required") public boolean isRequired;
        }

        /**
         * Sections hold rows, and rows hold tickets. The list at each level may be null.
         */
        public static final class Section implements Serializable{

            @Nullable @c_2("section_label") public String sectionLabel;

            @Nullable @c_2("section_name") public String sectionName;

            @Nullable @c_2("formatted_section_name") public String formattedSectionName;

            @Nullable @c_2("rows") public List<Row> rows = null;

            public static final class Row implements Serializable{

                @Nullable @c_2("row_label") public String rowLabel;

                @Nullable @c_2("row_name") public String rowName;

                @Nullable @c_2("formatted_row_name") public String formattedRowName;

                @Nullable @c_2("tickets") public List<SectionTicket> tickets = null;

                public static final class SectionTicket implements Serializable{

                    @Nullable @c_2("seat_label") public String seatLabel;

                    @Nullable @c_2("entry_gate") public String entryGate;

                    @Nullable @c_2("ticket_id") public String ticketId;

                    @c_2("ticket_price") public int ticketPrice;


                    @Nullable public EventSource mSource;
                }
            }
        }

        public static final class Price implements Serializable{
            @Nullable @c_2("currency") public String currency;
            @Nullable @c_2("amount") public String amount;

            public Price(){

            }

        }

    }
}
