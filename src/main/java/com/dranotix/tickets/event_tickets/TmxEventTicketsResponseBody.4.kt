package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import json.JsonName
import java.io.Serializable

class TmxEventTicketsResponseBody {
    /**
     * Java serialization walks every field, so a non-null field whose runtime class is not
     * Serializable makes writing the ticket throw NotSerializableException. equals, hashCode and
     * copy are generated from every constructor property, including the private ones and the
     * fields with no JSON name. Since all of them are mutable or compared, changing a field after
     * the ticket is put in a hash-based set or map changes its hash code, and the entry can no
     * longer be found. No parameter has a default, so every constructor call must supply all of
     * them. The non-nullable Booleans, Ints and Float still need a value even when the JSON leaves
     * the key out.
     */
    data class EventTicket(
        @JsonName("event_id") var mEventId: String?,
        @JsonName("unique_id") var mUniqueId: String?,
        @JsonName("disco_event_id") var mDiscoEventId: String?,
        @JsonName("ticket_id") var mTicketId: String?,
        @JsonName("seat_label") var mSeatLabel: String?,
        @JsonName("more_actions") var mTicketActions: List<TicketAction?>?,
        @JsonName("added_values") var addedValues: List<AddedValue?>?,
        @JsonName("seat_type") var mSeatType: String?,
        @JsonName("general_admission") var mGeneralAdmission: Boolean,
        @JsonName("section_label_override") var mSectionLabelOverride: SuppressedLabel?,
        @JsonName("row_label_override") var mRowLabelOverride: SuppressedLabel?,
        @JsonName("seat_label_override") var mSeatLabelOverride: SuppressedLabel?,
        @JsonName("seat_increment") var mSeatIncrement: Int,
        @JsonName("section_label") var mSectionLabel: String?,
        @JsonName("row_label") var mRowLabel: String?,
        @JsonName("ticket_type") var mTicketType: String?,
        @JsonName("ticket_type_description") var mTicketTypeDescription: String?,
        @JsonName("order_status") var mOrderStatus: String?,
        @JsonName("transfer_status") var mTransferStatus: String?,
        @JsonName("posting_status") var mPostingStatus: String?,
        @JsonName("sell_button_override_url") var sellButtonOverrideURL: String?,
        @JsonName("event_name") var mEventName: String?,
        @JsonName("seat_transfer_id") var mSeatTransferId: String?,
        @JsonName("seat_posting_id") var mSeatPostingId: String?,
        @JsonName("posting_id") var mPostingId: String?,
        @JsonName("purchase_date") var mPurchaseDate: String?,
        @JsonName("order_purchase_date") private var mOrderPurchaseDate: String?,
        @JsonName("print_status") private var mPrintStatus: String?,
        @JsonName("print_eligibility") private var mPrintEligibility: String?,
        @JsonName("order_source") private var mOrderSource: String?,
        @JsonName("is_host_ticket") var mIsHostTicket: Boolean,
        @JsonName("order_id") var mOrderId: String?,
        @JsonName("encoded_order_id") private var mEncodedOrderId: String?,
        @JsonName("param_ref") var mRefOrderId: String?,
        @JsonName("terms_and_conditions") var mTerms: String?,
        @JsonName("host_branding") var mHostBranding: HostBranding?,
        @JsonName("delivery_service_type") var mDeliveryServiceType: String?,
        @JsonName("third_party_resale") var mThirdPartyResale: Boolean,
        @JsonName("posting") var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem?,
        @JsonName("transfer") var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem?,
        @JsonName("transfer_id") var mTransferId: String?,
        @JsonName("recipient") private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient?,
        @JsonName("seat_attributes") var mSeatAttributes: List<SeatAttributes?>?,
        @JsonName("fan_info") var mFanInfo: FanInfo?,
        @JsonName("entry_gate") var mEntryGate: String?,
        @JsonName("delivery") var mDelivery: Delivery?,
        @JsonName("ticket_price") var mTicketPrice: Float,
        @JsonName("ticket_price_breakdown") private var mTicketPriceBreakdown: List<BreakdownPrice>?,
        @JsonName("render_status") var mRenderStatus: String?,
        @JsonName("event_code") private var mEventCode: String?,
        @JsonName("ticket_description") private var ticketDescription: String?,
        @JsonName("ticket_text_lines") private var mTicketLines: List<String?>?,
        @JsonName("seat_from") var mThirdPartySeatFrom: String?,
        @JsonName("seat_thru") var mThirdPartySeatThru: String?,
        @JsonName("seat_qty") var mThirdPartySeatQty: Int,
        @JsonName("orders_api") private var mOrdersApi: Boolean,
        @JsonName("vip_color") var vipColor: String?,
        @JsonName("vip_text") var vipText: String?,
        @JsonName("event_cpr_status") private var eventCPRStatus: String?,
        @JsonName("mfa_on_view_barcode_enabled") private var isMfaOnViewBarcodeEnabled: Boolean,
        @JsonName("host_v3_branding") var hostv3Branding: HostV3Branding?,
        @JsonName("more_actions_status") private var moreActionsStatus: String?,
        @JsonName("exchange_status") private var exchangeStatus: String?,
        @JsonName("ticket_status") private var ticketStatus: String?,
        @JsonName("display_order_id") private var displayOrderId: String?,
        @JsonName("seat_index") private var seatIndex: String?,
        @JsonName("product_type") private var productType: String?,
        @JsonName("ticket_source") private var source: EventSource?,
        private var mIsPastEvent: Boolean,
        var mEventImageLink: String?,
        var mEventDescription: String?,
        var mArtistId: String?,
        var mArtistName: String?,
        var mTransferSentCount: Int,
        var mTransferClaimedCount: Int,
        var mTransferDate: String?,
        var mResaleListedCount: Int,
        var mResaleSoldCount: Int,
        private var mMaxPrice: Int,
        private var mMinPrice: Int,
        var mBundledSeatLabelList: List<String?>?,
        var mCurrency: String?,
        private var isPresenceEnabledTicket: Boolean,
        var isVoidedOrder: Boolean,
        var isFakeTicket: Boolean,
        var voidedOrderIds: List<String?>?,
        var mEventDate: TmxEventListResponseBody.EventDate?,
        var refEventId: String?,
        var mVenue: String?,
        var mVenueDetails: String?,
        var memberIdFilter: String?,
        private var mSeatId: String?,
        var mIsF2FExchangeEnabled: Boolean,
        private var priceCodes: List<String?>?,
        var mStreamingEvent: Boolean,
        var mPromoterBranding: TmxEventListResponseBody.PromoterBranding?,
        var mUseTmtt: Boolean,
        private val orderToken: String?,
        private var assign: AssignSecureTicket?,
        private var assignStatus: String?,
        private val isIdentityEntry: Boolean
    ) : Serializable, EventTicketAssign {

        // Returns the face-value entry from the price breakdown, converted to a Price.
        private fun getOriginalFaceValue(): Price? {
            // The type match is exact and case-sensitive, so a type sent as "face_value" is not
            // found.
            val price =
                mTicketPriceBreakdown?.find { it.type == "FACE_VALUE" }
            // Only the first matching entry counts, so a duplicate FACE_VALUE entry is ignored.
            // The result is null when the breakdown is null, holds no FACE_VALUE entry, or that
            // entry's conversion gives null.
            return price?.toPrice()
        }

    }

}
