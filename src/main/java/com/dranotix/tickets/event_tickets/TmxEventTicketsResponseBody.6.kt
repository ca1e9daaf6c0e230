package com.dranotix.tickets.event_tickets

import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import fl.c_2
import java.io.Serializable
import java.util.Objects

@StabilityInferred(parameters = 0)
class TmxEventTicketsResponseBody {

    @StabilityInferred(parameters = 0)
    class EventTicket : Serializable, EventTicketAssign {

        /**
         * Returns false when there is no delivery or when the flag is null.
         */
        fun isDeviceKeyBindingRequired() = delivery?.deviceKeyBindingRequired ?: false

        fun isIdentityEntry() = isIdentityEntry

        // Delayed or not yet rendered, and no delivery date known
        fun isInDelayedStatus() = (delivery?.deliveryStatus.equals("DELAYED", true) || mRenderStatus.equals("NOT AVAILABLE",true)) && delivery?.deliveryDate.isNullOrEmpty()

        fun isMfaOnViewBarcodeEnabled() = isMfaOnViewBarcodeEnabled

        fun isPresenceEnabledTicket() = isPresenceEnabledTicket

        /**
         * Only true when render status is "AVAILABLE", the segment type matches ROTATING_SYMBOLOGY
         * and an OTP message is present, all compared ignoring case. A null delivery gives false,
         * because Kotlin's nullable equals returns false when only the receiver is null.
         */
        fun isRotatingBarcode(): Boolean{
            return "AVAILABLE".equals(mRenderStatus, true)
                    && (delivery?.segmentType.equals(TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name, true) && delivery?.otpMessage.isNullOrEmpty().not())
        }

        /**
         * This is an exact, case-sensitive match, unlike the ignore-case checks above. "ga" or a
         * null seat type gives false.
         */
        fun isSeatTypeGA() = mSeatType == "GA"

        /**
         * This is a case-sensitive match on delivery type "WILLCALL". A null delivery gives false.
         */
        fun isSuperbowl(): Boolean {
            return delivery?.deliveryType == "WILLCALL"
        }

        /**
         * The delivery type is compared ignoring case, so "thirdparty" also matches. A null
         * delivery gives false.
         */
        fun isThirdPartyType() = delivery != null && delivery?.deliveryType.equals("THIRDPARTY", ignoreCase = true)

        @c_2("order_status")
        @JvmField
        var mOrderStatus: String? = null

        @c_2("transfer_status")
        @JvmField
        var mTransferStatus: String? = null

        @c_2("posting_status")
        @JvmField
        var mPostingStatus: String? = null

        @c_2("event_name")
        @JvmField
        var mEventName: String? = null

        @c_2("product_type")
        private var productType: String? = null
        fun setProductType(productType: String?) {
            this.productType = productType
        }

        /**
         * When delivery is null, a fresh Delivery is placed in mDelivery before the barcode is
         * stored. Otherwise the safe call below would skip the write and the barcode would be
         * dropped without any error.
         */
        fun setBarcode(barcode: String?) {
            if (delivery == null) {
                mDelivery = Delivery()
            }
            mDelivery?.setMBarcode(barcode)
        }

        /**
         * The same create-if-missing step as setBarcode, so setting the display barcode first
         * still produces a Delivery.
         */
        fun setDisplayBarcode(displayBarcode: String?) {
            if (delivery == null) {
                mDelivery = Delivery()
            }
            mDelivery?.setDisplayBarcode(displayBarcode)
        }

        /**
         * The same create-if-missing step as setBarcode.
         */
        fun setBarcodeUrl(barcodeUrl: String?) {
            if (delivery == null) {
                mDelivery = Delivery()
            }
            mDelivery?.setMBarcodeUrl(barcodeUrl)
        }

        /**
         * The arguments are positional. Their order must match the PostingPolicyBody constructor,
         * because several neighbouring ones are Strings that the compiler cannot tell apart.
         */
        fun toPostingPolicyBody(): PostingPolicyBody {
            return PostingPolicyBody(
                this.mSeatPostingId,
                this.mSectionLabel,
                this.mRowLabel,
                this.mSeatLabel,
                this.barcode,
                isSeatTypeGA(),
                originalFaceValue
            )
        }

        @c_2("event_id")
        @JvmField
        var mEventId: String? = null

        @c_2("disco_event_id")
        @JvmField
        var mDiscoEventId: String? = null

        @c_2("ticket_id")
        @JvmField
        var mTicketId: String? = null

        @c_2("seat_label")
        @JvmField
        var mSeatLabel: String? = null

        @c_2("seat_type")
        @JvmField
        var mSeatType: String? = null

        @c_2("section_label")
        @JvmField
        var mSectionLabel: String? = null

        @c_2("row_label")
        @JvmField
        var mRowLabel: String? = null

        @c_2("ticket_type")
        @JvmField
        var mTicketType: String? = null

        @c_2("seat_transfer_id")
        @JvmField
        var mSeatTransferId: String? = null

        @c_2("seat_posting_id")
        @JvmField
        var mSeatPostingId: String? = null

        @c_2("posting_id")
        @JvmField
        var mPostingId: String? = null

        @c_2("order_purchase_date")
        private var mOrderPurchaseDate: String? = null

        fun setMOrderPurchaseDate(mOrderPurchaseDate: String?) {
            this.mOrderPurchaseDate = mOrderPurchaseDate
        }

        @c_2("print_status")
        private var mPrintStatus: String? = null
        fun setMPrintStatus(mPrintStatus: String?) {
            this.mPrintStatus = mPrintStatus
        }

        @c_2("print_eligibility")
        private var mPrintEligibility: String? = null
        fun setMPrintEligibility(mPrintEligibility: String?) {
            this.mPrintEligibility = mPrintEligibility
        }

        @c_2("order_source")
        private var mOrderSource: String? = null

        fun setMOrderSource(mOrderSource: String?){
            this.mOrderSource = mOrderSource
        }

        @c_2("is_host_ticket")
        @JvmField
        var mIsHostTicket = false

        @c_2("order_id")
        @JvmField
        var mOrderId: String? = null

        @c_2("encoded_order_id")
        private var mEncodedOrderId: String? = null

        @c_2("param_ref")
        @JvmField
        var mRefOrderId: String? = null

        fun setMEncodedOrderId(mEncodedOrderId: String?) {
            this.mEncodedOrderId = mEncodedOrderId
        }

        @c_2("terms_and_conditions")
        @JvmField
        var mTerms: String? = null

        @c_2("host_branding")
        @JvmField
        var mHostBranding: HostBranding? = null

        @c_2("delivery_service_type")
        @JvmField
        var mDeliveryServiceType: String? = null

        @c_2("third_party_resale")
        @JvmField
        var mThirdPartyResale: Boolean = false

        @c_2("posting")
        @JvmField
        var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null

        @c_2("transfer")
        @JvmField
        var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null

        @c_2("transfer_id")
        @JvmField
        var mTransferId: String? = null

        @c_2("recipient")
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null

        fun setRecipient(recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient?) {
            this.recipient = recipient
        }

        @c_2("entry_gate")
        @JvmField
        var mEntryGate: String? = null

        /*
        * The ticket barcode delivery data
        * */
        @c_2("delivery")
        @JvmField
        var mDelivery: Delivery? = null

        /**
         * Ticket price
         */
        @c_2("ticket_price")
        @JvmField
        var mTicketPrice: Float = 0.0f

        @c_2("ticket_price_breakdown")
        private var mTicketPriceBreakdown: List<BreakdownPrice>? = null
        fun setMTicketPriceBreakdown(mTicketPriceBreakdown: List<BreakdownPrice>?) {
            this.mTicketPriceBreakdown = mTicketPriceBreakdown
        }

        /**
         * This assigns the same field as setMTicketPriceBreakdown, so the two setters behave
         * identically.
         */
        fun setTicketPriceBreakdown(value: List<BreakdownPrice>?) {
            mTicketPriceBreakdown = value
        }

        @c_2("render_status")
        @JvmField
        var mRenderStatus: String? = null

        @c_2("event_code")
        private var mEventCode: String? = null
        fun setMEventCode(mEventCode: String?) {
            this.mEventCode = mEventCode
        }

        @c_2("ticket_description")
        private var ticketDescription: String? = null
        fun setTicketDescription(ticketDescription: String?) {
            this.ticketDescription = ticketDescription
        }

        @c_2("ticket_text_lines")
        private var mTicketLines: List<String>? = null
        fun setMTicketLines(mTicketLines: List<String>?) {
            this.mTicketLines = mTicketLines
        }

        @c_2("seat_from")
        @JvmField
        var mThirdPartySeatFrom: String? = null

        @c_2("seat_thru")
        @JvmField
        var mThirdPartySeatThru: String? = null

        /**
         * Defaults to 0 when no quantity is set.
         */
        @c_2("seat_qty")
        @JvmField
        var mThirdPartySeatQty: Int = 0

        @c_2("orders_api")
        private var mOrdersApi: Boolean = false
        fun setMOrdersApi(mOrdersApi: Boolean) {
            this.mOrdersApi = mOrdersApi
        }

        @c_2("vip_color")
        @JvmField
        var vipColor: String? = null

        @c_2("vip_text")
        @JvmField
        var vipText: String? = null

        @c_2("event_cpr_status")
        private var eventCPRStatus: String? = null
        fun setEventCPRStatus(eventCPRStatus: String?) {
            this.eventCPRStatus = eventCPRStatus
        }

        @c_2("mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled: Boolean = false
        fun setMfaOnViewBarcodeEnabled(isMfaOnViewBarcodeEnabled: Boolean) {
            this.isMfaOnViewBarcodeEnabled = isMfaOnViewBarcodeEnabled
        }

        @c_2("more_actions_status")
        private var moreActionsStatus: String? = null
        fun setMoreActionsStatus(moreActionsStatus: String?) {
            this.moreActionsStatus = moreActionsStatus
        }

        @c_2("exchange_status")
        private var exchangeStatus: String? = null
        fun setExchangeStatus(exchangeStatus: String?) {
            this.exchangeStatus = exchangeStatus
        }

        @c_2("ticket_status")
        private var ticketStatus: String? = null
        fun setTicketStatus(ticketStatus: String?) {
            this.ticketStatus = ticketStatus
        }

        @c_2("display_order_id")
        private var displayOrderId: String? = null
        fun setDisplayOrderId(displayOrderId: String?) {
            this.displayOrderId = displayOrderId
        }

        @c_2("seat_index")
        private var seatIndex: String? = null
        fun setSeatIndex(seatIndex: String?) {
            this.seatIndex = seatIndex
        }

        @c_2("ticket_source")
        private var source: EventSource? = null
        fun setSource(source: EventSource?) {
            this.source = source
        }

        /**
         * Unlike the fields around it, this has no c_2 name. Within this class it is written only
         * by setMIsPastEvent.
         */
        private var mIsPastEvent = false

        fun setMIsPastEvent(mIsPastEvent: Boolean) {
            this.mIsPastEvent = mIsPastEvent
        }


        @JvmField
        var mEventImageLink: String? = null
        @JvmField
        var mEventDescription: String? = null
        @JvmField
        var mArtistId: String? = null
        @JvmField
        var mArtistName: String? = null

        // Ticket Transfer Information
        @JvmField
        var mTransferSentCount: Int = 0
        @JvmField
        var mTransferClaimedCount: Int = 0
        @JvmField
        var mTransferDate: String? = null

        // Secondary market
        @JvmField
        var mResaleListedCount: Int = 0
        @JvmField
        var mResaleSoldCount: Int = 0
        private var mMaxPrice: Int = 0
        fun setMMaxPrice(mMaxPrice: Int) {
            this.mMaxPrice = mMaxPrice
        }

        private var mMinPrice: Int = 0
        fun setMMinPrice(mMinPrice: Int) {
            this.mMinPrice = mMinPrice
        }

        @JvmField
        var mBundledSeatLabelList: List<String>? = null

        @JvmField
        var mCurrency: String? = null

        private var isPresenceEnabledTicket: Boolean = false
        fun setPresenceEnabledTicket(isPresenceEnabledTicket: Boolean) {
            this.isPresenceEnabledTicket = isPresenceEnabledTicket
        }

        @JvmField
        var isVoidedOrder: Boolean = false
        @JvmField
        var isFakeTicket: Boolean = false
        @JvmField
        var voidedOrderIds: List<String>? = null

        @JvmField
        var mEventDate: TmxEventListResponseBody.EventDate? = null
        @JvmField
        var refEventId: String? = null

        @JvmField
        var mVenue: String? = null
        @JvmField
        var mVenueDetails: String?= null

        @c_2("member_id_filter")
        @JvmField
        var memberIdFilter: String? = null

        @c_2("seat_id")
        private var mSeatId: String? = null
        fun setMSeatId(mSeatId: String?) {
            this.mSeatId = mSeatId
        }

        @c_2("price_codes")
        private var priceCodes: List<String>? = null
        fun setPriceCodes(priceCodes: List<String>?) {
            this.priceCodes = priceCodes
        }

        @JvmField
        var mStreamingEvent: Boolean = false
        @JvmField
        var mUseTmtt: Boolean = false

        @c_2("assign")
        private var assign: AssignSecureTicket? = null
        override fun setAssign(assign: AssignSecureTicket?) {
            this.assign = assign
        }

        @c_2("assign_status")
        private var assignStatus: String? = null
        override fun setAssignStatus(assignStatus: String?) {
            this.assignStatus = assignStatus
        }

        /**
         * Declared as a val with no setter. In this class nothing but the initializer assigns it,
         * so it reads false unless filled from outside the shown code.
         */
        @c_2("identity_entry")
        private val isIdentityEntry: Boolean = false

        /**
         * The hash reads mutable fields, so it changes whenever one of them is set. A ticket used
         * as a HashMap key or kept in a HashSet must not be modified while it is stored there.
         */
        override fun hashCode(): Int {
            // Not every field is hashed. productType, the print and order-source fields,
            // mEncodedOrderId, priceCodes, assign, assignStatus, isIdentityEntry and several
            // status fields are left out, so changing only those leaves the hash the same. Null
            // entries are allowed here.
            return Objects.hash(
                mEventId,
                mDiscoEventId,
                mTicketId,
                mSeatLabel,
                mSeatId,
                mStreamingEvent,
                mSeatType,
                mSectionLabel,
                mRowLabel,
                mEntryGate,
                mDelivery,
                mTicketType,
                mTicketPrice,
                mTicketPriceBreakdown,
                mOrderStatus,
                mTransferStatus,
                mPostingStatus,
                mRenderStatus,
                mEventCode,
                mEventName,
                ticketDescription,
                mTicketLines,
                mSeatTransferId,
                mSeatPostingId,
                mPostingId,
                mIsHostTicket,
                mOrderId,
                mRefOrderId,
                mTerms,
                mHostBranding,
                mDeliveryServiceType,
                mThirdPartySeatFrom,
                mThirdPartySeatThru,
                mThirdPartySeatQty,
                mThirdPartyResale,
                mOrdersApi,
                mPosting,
                mTransfer,
                vipColor,
                vipText,
                mIsPastEvent,
                mEventImageLink,
                mEventDescription,
                mArtistId,
                mArtistName,
                mTransferId,
                mTransferSentCount,
                mTransferClaimedCount,
                mTransferDate,
                mResaleListedCount,
                mResaleSoldCount,
                mMaxPrice,
                mMinPrice,
                mBundledSeatLabelList,
                mCurrency,
                recipient,
                isPresenceEnabledTicket,
                isVoidedOrder,
                isFakeTicket,
                voidedOrderIds,
                mEventDate,
                refEventId,
                mVenue,
                mVenueDetails,
                memberIdFilter,
                mUseTmtt,
            )
        }
    }

}
