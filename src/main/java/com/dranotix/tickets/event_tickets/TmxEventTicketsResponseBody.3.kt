package com.dranotix.tickets.event_tickets

import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import json.JsonKey
import java.io.Serializable

/**
 * Holds no state of its own and serves only as the enclosing scope for EventTicket.
 */
@StabilityInferred(parameters = 0)
class TmxEventTicketsResponseBody {

    @StabilityInferred(parameters = 0)
    class EventTicket(
                      @JsonKey("event_id") @JvmField var mEventId: String? = null,
                      @JsonKey("unique_id") @JvmField var mUniqueId: String? = null,
                      @JsonKey("disco_event_id") @JvmField var mDiscoEventId: String? = null,
                      @JsonKey("ticket_id") @JvmField var mTicketId: String? = null,
                      @JsonKey("seat_label") @JvmField var mSeatLabel: String? = null,
                      @JsonKey("more_actions") @JvmField var mTicketActions: List<TicketAction>? = null,
                      @JsonKey("added_values") @JvmField var addedValues: List<AddedValue>? = null,
                      @JsonKey("seat_type") @JvmField var mSeatType: String? = null,
                      @JsonKey("general_admission") @JvmField var mGeneralAdmission: Boolean = false,
                      @JsonKey("section_label_override") @JvmField var mSectionLabelOverride: SuppressedLabel? = null,
                      @JsonKey("row_label_override") @JvmField var mRowLabelOverride: SuppressedLabel? = null,
                      @JsonKey("seat_label_override") @JvmField var mSeatLabelOverride: SuppressedLabel? = null,
                      @JsonKey("seat_increment") @JvmField var mSeatIncrement: Int = 0,
                      @JsonKey("section_label") @JvmField var mSectionLabel: String? = null,
                      @JsonKey("row_label") @JvmField var mRowLabel: String? = null,
                      @JsonKey("ticket_type") @JvmField var mTicketType: String? = null,
                      @JsonKey("ticket_type_description") @JvmField var mTicketTypeDescription: String? = null,
                      @JsonKey("order_status") @JvmField var mOrderStatus: String? = null,
                      @JsonKey("transfer_status") @JvmField var mTransferStatus: String? = null,
                      @JsonKey("posting_status") @JvmField var mPostingStatus: String? = null,
                      @JsonKey("sell_button_override_url") @JvmField var sellButtonOverrideURL: String? = null,
                      @JsonKey("event_name") @JvmField var mEventName: String? = null,
                      @JsonKey("seat_transfer_id") @JvmField var mSeatTransferId: String? = null,
                      @JsonKey("seat_posting_id") @JvmField var mSeatPostingId: String? = null,
                      @JsonKey("posting_id") @JvmField var mPostingId: String? = null,
                      @JsonKey("purchase_date") @JvmField var mPurchaseDate: String? = null,
                      @JsonKey("order_purchase_date") private var mOrderPurchaseDate: String? = null,
                      @JsonKey("print_status") private var mPrintStatus: String? = null,
                      @JsonKey("print_eligibility") private var mPrintEligibility: String? = null,
                      @JsonKey("order_source") private var mOrderSource: String? = null,
                      @JsonKey("is_host_ticket") @JvmField var mIsHostTicket: Boolean = false,
                      @JsonKey("order_id") @JvmField var mOrderId: String? = null,
                      @JsonKey("encoded_order_id") private var mEncodedOrderId: String? = null,
                      @JsonKey("param_ref") @JvmField var mRefOrderId: String? = null,
                      @JsonKey("terms_and_conditions") @JvmField var mTerms: String? = null,
                      @JsonKey("host_branding") @JvmField var mHostBranding: HostBranding? = null,
                      @JsonKey("delivery_service_type") @JvmField var mDeliveryServiceType: String? = null,
                      @JsonKey("third_party_resale") @JvmField var mThirdPartyResale: Boolean = false,
                      @JsonKey("posting") @JvmField var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null,
                      @JsonKey("transfer") @JvmField var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null,
                      @JsonKey("transfer_id") @JvmField var mTransferId: String? = null,
                      @JsonKey(value = "recipient") private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null,
                      @JsonKey("seat_attributes") @JvmField var mSeatAttributes: List<SeatAttributes>? = null,
                      @JsonKey("fan_info") @JvmField var mFanInfo: FanInfo? = null,
                      @JsonKey("entry_gate") @JvmField var mEntryGate: String? = null,
                      @JsonKey("delivery") @JvmField var mDelivery: Delivery? = null,
                      @JsonKey("ticket_price") @JvmField var mTicketPrice: Float = 0.0f,
                      @JsonKey("ticket_price_breakdown") private var mTicketPriceBreakdown: List<BreakdownPrice>? = null,
                      @JsonKey("render_status") @JvmField var mRenderStatus: String? = null,
                      @JsonKey("event_code") private var mEventCode: String? = null,
                      @JsonKey("ticket_description") private var ticketDescription: String? = null,
                      @JsonKey("ticket_text_lines") private var mTicketLines: List<String>? = null,
                      @JsonKey("seat_from") @JvmField var mThirdPartySeatFrom: String? = null,
                      @JsonKey("seat_thru") @JvmField var mThirdPartySeatThru: String? = null,
                      @JsonKey("seat_qty") @JvmField var mThirdPartySeatQty: Int = 0,
                      @JsonKey("orders_api") private var mOrdersApi: Boolean = false,
                      @JsonKey("vip_color") @JvmField var vipColor: String? = null,
                      @JsonKey("vip_text") @JvmField var vipText: String? = null,
                      @JsonKey("event_cpr_status") private var eventCPRStatus: String? = null,
                      @JsonKey("mfa_on_view_barcode_enabled") private var isMfaOnViewBarcodeEnabled: Boolean = false,
                      @JsonKey("host_v3_branding") @JvmField var hostv3Branding: HostV3Branding? = null,
                      @JsonKey("more_actions_status")  private var moreActionsStatus: String? = null,
                      @JsonKey("exchange_status")  private var exchangeStatus: String? = null,
                      @JsonKey("ticket_status")  private var ticketStatus: String? = null,
                      @JsonKey("display_order_id")  private var displayOrderId: String? = null,
                      @JsonKey("seat_index")  private var seatIndex: String? = null,
                      @JsonKey("product_type")  private var productType: String? = null,
                      @JsonKey("ticket_source") private var source: EventSource? = null,
                      private var mIsPastEvent: Boolean = false,
                      @JvmField var mEventImageLink: String? = null,
                      @JvmField var mEventDescription: String? = null,
                      @JvmField var mArtistId: String? = null,
                      @JvmField var mArtistName: String? = null,
                      @JvmField var mTransferSentCount: Int = 0,
                      @JvmField var mTransferClaimedCount: Int = 0,
                      @JvmField var mTransferDate: String? = null,
                      @JvmField var mResaleListedCount: Int = 0,
                      @JvmField var mResaleSoldCount: Int = 0,
                      private var mMaxPrice: Int = 0,
                      private var mMinPrice: Int = 0,
                      @JvmField var mBundledSeatLabelList: MutableList<String> = ArrayList(),
                      @JvmField var mCurrency: String? = null,
                      private var isPresenceEnabledTicket: Boolean = false,
                      @JvmField var isVoidedOrder: Boolean = false,
                      @JvmField var isFakeTicket: Boolean = false,
                      @JvmField var voidedOrderIds: MutableList<String> = ArrayList(),
                      @JvmField var mEventDate: TmxEventListResponseBody.EventDate? = null,
                      @JvmField var refEventId:String? = null,
                      @JvmField var mVenue:String? = null,
                      @JvmField var mVenueDetails: String? = null,
                      @JsonKey("member_id_filter") @JvmField var memberIdFilter: String? = null,
                      @JsonKey("seat_id") private var mSeatId: String? = null,
                      @JvmField var mIsF2FExchangeEnabled: Boolean = false,
                      @JsonKey("price_codes") private var priceCodes: List<String>? = null,
                      @JvmField var mStreamingEvent: Boolean = false,
                      @JvmField var mPromoterBranding: TmxEventListResponseBody.PromoterBranding? = null,
                      @JvmField var mUseTmtt: Boolean = false,
                      @JsonKey("order_token") private val orderToken: String? = null,
                      @JsonKey("assign") private var assign: AssignSecureTicket? = null,
                      @JsonKey("assign_status") private var assignStatus: String? = null,
                      @JsonKey("identity_entry") private val isIdentityEntry: Boolean = false) : Serializable,
        EventTicketAssign {

        // Declared in the body rather than as a constructor parameter, so no JsonKey binds it and
        // every ticket starts with its own empty list. It is part of the serialized state, so
        // PostingPolicyBody must be serializable too.
        private var mPostingPolicyTickets: MutableList<PostingPolicyBody> = ArrayList()
    }

}
