package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import json.JsonKey
import java.io.Serializable

/**
 * The ticket list stays null when the response carries no "tickets" key, so callers must handle
 * null as well as an empty list.
 */
data class TmxEventTicketsResponseBody(

    @JsonKey("tickets")
    var tickets: List<EventTicket>? = null
) {

    /**
     * Every constructor property, private ones included, takes part in the generated equals,
     * hashCode and copy. Because the properties are mutable, changing one after the ticket is
     * placed in a hash-based set or map changes its hash and breaks lookup there. Properties
     * without a JsonKey are not bound to any response key, so they keep their defaults until code
     * sets them. assignStatus defaults to an empty string, not null. The class is Serializable, so
     * every non-null nested value it holds must also be serializable, or serialization throws
     * NotSerializableException.
     */
    data class EventTicket(
        @JsonKey("event_id")
        @JvmField var mEventId: String? = null,

        @JsonKey("unique_id")
        @JvmField var mUniqueId: String? = null,

        @JsonKey("disco_event_id")
        @JvmField var mDiscoEventId: String? = null,

        @JsonKey("ticket_id")
        @JvmField var mTicketId: String? = null,

        @JsonKey("seat_label")
        @JvmField var mSeatLabel: String? = null,

        @JvmField
        @JsonKey("more_actions")
        var mTicketActions: List<TicketAction>? = null,

        @JsonKey("added_values")
        @JvmField var addedValues: List<AddedValue>? = null,

        @JsonKey("seat_type")
        @JvmField var mSeatType: String? = null,

        @JsonKey("general_admission")
        @JvmField var mGeneralAdmission: Boolean = false,

        @JsonKey("section_label_override")
        @JvmField var mSectionLabelOverride: SuppressedLabel? = null,

        @JsonKey("row_label_override")
        @JvmField var mRowLabelOverride: SuppressedLabel? = null,

        @JsonKey("seat_label_override")
        @JvmField var mSeatLabelOverride: SuppressedLabel? = null,

        @JsonKey("seat_increment")
        @JvmField var mSeatIncrement: Int = 0,

        @JsonKey("section_label")
        @JvmField var mSectionLabel: String? = null,

        @JsonKey("row_label")
        @JvmField var mRowLabel: String? = null,

        @JsonKey("ticket_type")
        @JvmField var mTicketType: String? = null,

        @JsonKey("ticket_type_description")
        @JvmField var mTicketTypeDescription: String? = null,

        @JsonKey("order_status")
        @JvmField var mOrderStatus: String? = null,

        @JsonKey("transfer_status")
        @JvmField var mTransferStatus: String? = null,

        @JsonKey("posting_status")
        @JvmField var mPostingStatus: String? = null,

        @JsonKey("sell_button_override_url")
        @JvmField var sellButtonOverrideURL: String? = null,

        @JsonKey("event_name")
        @JvmField var mEventName: String? = null,

        @JsonKey("seat_transfer_id")
        @JvmField var mSeatTransferId: String? = null,

        @JsonKey("seat_posting_id")
        @JvmField var mSeatPostingId: String? = null,

        @JsonKey("posting_id")
        @JvmField var mPostingId: String? = null,

        @JsonKey("purchase_date")
        @JvmField var mPurchaseDate: String? = null,

        @JsonKey("order_purchase_date")
        private var mOrderPurchaseDate: String? = null,

        @JsonKey("print_status")
        private var mPrintStatus: String? = null,

        @JsonKey("print_eligibility")
        private var mPrintEligibility: String? = null,

        @JsonKey("order_source")
        private var mOrderSource: String? = null,

        @JsonKey("is_host_ticket")
        @JvmField var mIsHostTicket: Boolean = false,

        @JsonKey("order_id")
        @JvmField var mOrderId: String? = null,

        @JsonKey("encoded_order_id")
        private var mEncodedOrderId: String? = null,

        @JsonKey("param_ref")
        @JvmField var mRefOrderId: String? = null,

        @JsonKey("terms_and_conditions")
        @JvmField var mTerms: String? = null,

        @JsonKey("host_branding")
        @JvmField
        var mHostBranding: HostBranding? = null,

        @JsonKey("delivery_service_type")
        @JvmField var mDeliveryServiceType: String? = null,

        @JsonKey("third_party_resale")
        @JvmField var mThirdPartyResale: Boolean = false,

        @JsonKey("posting")
        @JvmField var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null,

        @JsonKey("transfer")
        @JvmField var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null,

        @JsonKey("transfer_id")
        @JvmField var mTransferId: String? = null,

        @JsonKey("recipient")
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null,

        @JsonKey("seat_attributes")
        @JvmField var mSeatAttributes: List<SeatAttributes>? = null,

        @JsonKey("fan_info")
        @JvmField var mFanInfo: FanInfo? = null,

        @JsonKey("entry_gate")
        @JvmField var mEntryGate: String? = null,

        @JsonKey("delivery")
        @JvmField
        var mDelivery: Delivery? = null,

        @JsonKey("ticket_price")
        @JvmField var mTicketPrice: Float = 0f,

        @JsonKey("ticket_price_breakdown")
        private var mTicketPriceBreakdown: List<BreakdownPrice>? = null,

        @JsonKey("render_status")
        @JvmField var mRenderStatus: String? = null,

        @JsonKey("event_code")
        private var mEventCode: String? = null,

        @JsonKey("ticket_description")
        private var ticketDescription: String? = null,

        @JsonKey("ticket_text_lines")
        private var mTicketLines: List<String>? = null,

        @JsonKey("seat_from")
        @JvmField var mThirdPartySeatFrom: String? = null,

        @JsonKey("seat_thru")
        @JvmField
        var mThirdPartySeatThru: String? = null,

        @JsonKey("seat_qty")
        @JvmField
        var mThirdPartySeatQty: Int = 0,

        @JsonKey("orders_api")
        private var mOrdersApi: Boolean = false,

        @JsonKey("vip_color")
        @JvmField var vipColor: String? = null,

        @JsonKey("vip_text")
        @JvmField var vipText: String? = null,

        @JsonKey("event_cpr_status")
        private var eventCPRStatus: String? = null,

        @JsonKey("mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled: Boolean = false,

        @JsonKey("host_v3_branding")
        @JvmField
        var hostv3Branding: HostV3Branding? = null,

        @JsonKey("more_actions_status")
        private var moreActionsStatus: String? = null,

        @JsonKey("exchange_status")
        private var exchangeStatus: String? = null,

        @JsonKey("ticket_status")
        private var ticketStatus: String? = null,

        @JsonKey("display_order_id")
        private var displayOrderId: String? = null,

        @JsonKey("seat_index")
        private var seatIndex: String? = null,

        @JsonKey("product_type")
        private var productType: String? = null,

        @JsonKey("ticket_source")
        private var source: EventSource? = null,

        private var mIsPastEvent: Boolean = false,

        @JvmField
        var mEventImageLink: String? = null,
        @JvmField var mEventDescription: String? = null,
        @JvmField var mArtistId: String? = null,
        @JvmField var mArtistName: String? = null,
        @JvmField var mTransferSentCount: Int = 0,
        @JvmField var mTransferClaimedCount: Int = 0,
        @JvmField var mTransferDate: String? = null,
        @JvmField var mResaleListedCount: Int = 0,

        @JvmField
        var mResaleSoldCount: Int = 0,

        private var mMaxPrice: Int = 0,
        private var mMinPrice: Int = 0,

        @JvmField
        var mBundledSeatLabelList: List<String>? = null,

        @JvmField
        var mCurrency: String? = null,

        private var isPresenceEnabledTicket: Boolean = false,

        @JvmField
        var isVoidedOrder: Boolean = false,

        @JvmField
        var isFakeTicket: Boolean = false,

        @JvmField var voidedOrderIds: List<String>? = null,

        @JvmField
        var mEventDate: TmxEventListResponseBody.EventDate? = null,

        @JvmField var refEventId: String? = null,
        @JvmField var mVenue: String? = null,
        @JvmField var mVenueDetails: String? = null,
        @JvmField var memberIdFilter: String? = null,
        private var mSeatId: String? = null,

        @JvmField
        var mIsF2FExchangeEnabled: Boolean = false,
        private var priceCodes: List<String>? = null,

        @JvmField
        var mStreamingEvent: Boolean = false,

        @JvmField
        var mPromoterBranding: TmxEventListResponseBody.PromoterBranding? = null,
        @JvmField var mUseTmtt: Boolean = false,

        private val orderToken: String? = null,
        override var assign: AssignSecureTicket? = null,
        override var assignStatus: String? = "",
        val isIdentityEntry: Boolean = false,
        ) : Serializable, EventTicketAssign {

        // This type is held inside the Serializable ticket, so it must stay Serializable itself.
        data class AddedValue(
            @JvmField
            @JsonKey("label")
            var label: String? = null,
            @JvmField
            @JsonKey("type")
            var type: String? = null,
            @JvmField
            @JsonKey("barcode")
            var barcode: String? = null,
        ): Serializable {

            companion object {
                /**
                 * This pins the serialization identity. Changing it makes previously serialized
                 * instances fail to deserialize with InvalidClassException.
                 */
                private const val serialVersionUID = -6265672225543930209L
            }
        }

        companion object {
            /**
             * Collects the ticket IDs of every ticket in the list that belongs to the given event.
             */
            fun getTicketIdsWithSameEventId(
                eventId: String?,
                tickets: List<EventTicket>?
            ): List<String> {
                // The event comparison ignores case. Kotlin's nullable equals treats two nulls as
                // equal, so a null eventId matches tickets whose eventId is null. Tickets without
                // a ticket ID are dropped, and list order is kept. A null list gives an empty
                // result, never null. For example, with eventId "ab1" and tickets (eventId "AB1",
                // id "t1"), (eventId "ab1", id null) and (eventId "cd2", id "t3"), the result is
                // ["t1"].
                return tickets
                    ?.filter { it.eventId.equals(eventId, ignoreCase = true) }
                    ?.mapNotNull { it.mTicketId }
                    .orEmpty()
            }
        }

        // Branding data nested under the ticket. Each level is Serializable because the ticket
        // holds it.
        data class HostV3Branding(
            @JsonKey("wayFinding")
            @JvmField var wayFinding: WayFinding? = null
        ) : Serializable {

            data class WayFinding(
                @JsonKey("colors")
                @JvmField var colors: Colors? = null
            ) : Serializable {
                /**
                 * Background, foreground and label each carry their own Color, and any of them may
                 * be null when absent from the response.
                 */
                data class Colors(
                    @JsonKey("background")
                    @JvmField var background: Color? = null,
                    @JsonKey("foreground")
                    @JvmField var foreground: Color? = null,
                    @JsonKey("label")
                    @JvmField var label: Color? = null
                ) : Serializable {
                    /**
                     * Holds one color string for the active state and one for the voided state.
                     * Both are kept exactly as received.
                     */
                    data class Color(
                        @JsonKey("active")
                        @JvmField var active: String? = null,
                        @JsonKey("voided")
                        @JvmField var voided: String? = null
                    ) : Serializable {
                        companion object {
                            /**
                             * Each nested class pins its own serialization identity. Changing one
                             * value breaks deserialization of stored data for that class only.
                             */
                            private const val serialVersionUID = -6265672225543930213L
                        }
                    }

                    companion object {
                        /**
                         * Keep this value unchanged across compatible field changes so that stored
                         * instances still deserialize.
                         */
                        private const val serialVersionUID = -6265672225543930214L
                    }
                }

                companion object {
                    /**
                     * Keep this value unchanged across compatible field changes so that stored
                     * instances still deserialize.
                     */
                    private const val serialVersionUID = -6265672225543930215L
                }
            }

            companion object {
                /**
                 * Keep this value unchanged across compatible field changes so that stored
                 * instances still deserialize.
                 */
                private const val serialVersionUID = -6265672225543930216L
            }
        }
    }

}
