package com.dranotix.tickets.event_tickets

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.newarchitecture.util.text.compareNotNullAndEquals
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.text.ParseException
import java.util.Locale

@StabilityInferred(parameters = 0)
class TmxEventTicketsResponseBody {
    @StabilityInferred(parameters = 0)
    class EventTicket : Serializable, EventTicketAssign {
        @JvmField
        @SerializedName("event_id")
        var mEventId: String? = null

        @JvmField
        @SerializedName("disco_event_id")
        var mDiscoEventId: String? = null

        @JvmField
        @SerializedName("ticket_id")
        var mTicketId: String? = null

        @JvmField
        @SerializedName("seat_label")
        var mSeatLabel: String? = null

        @JvmField
        @SerializedName("more_actions")
        var mTicketActions: List<TicketAction>? = null

        @JvmField
        @SerializedName("added_values")
        var addedValues: List<AddedValue>? = null

        @JvmField
        @SerializedName("seat_type")
        var mSeatType: String? = null

        @JvmField
        @SerializedName("section_label")
        var mSectionLabel: String? = null

        @JvmField
        @SerializedName("row_label")
        var mRowLabel: String? = null

        @JvmField
        @SerializedName("ticket_type")
        var mTicketType: String? = null

        @JvmField
        @SerializedName("order_status")
        var mOrderStatus: String? = null

        @JvmField
        @SerializedName("transfer_status")
        var mTransferStatus: String? = null

        @JvmField
        @SerializedName("posting_status")
        var mPostingStatus: String? = null

        @JvmField
        @SerializedName("seat_transfer_id")
        var mSeatTransferId: String? = null

        @JvmField
        @SerializedName("seat_posting_id")
        var mSeatPostingId: String? = null

        @JvmField
        @SerializedName("posting_id")
        var mPostingId: String? = null

        /**
         * Outside code can read these but not assign them; their values come from the parsed
         * response.
         */
        @SerializedName("order_purchase_date")
        var mOrderPurchaseDate: String? = null
            private set

        @SerializedName("print_status")
        var mPrintStatus: String? = null
            private set

        @SerializedName("print_eligibility")
        var mPrintEligibility: String? = null
            private set

        @SerializedName("order_source")
        var mOrderSource: String? = null
            private set

        @JvmField
        @SerializedName("order_id")
        var mOrderId: String? = null

        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null
            private set

        @JvmField
        @SerializedName("terms_and_conditions")
        var mTerms: String? = null

        @SerializedName("recipient")
        var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null
            private set

        @JvmField
        @SerializedName("seat_attributes")
        var mSeatAttributes: List<SeatAttributes>? = null

        @JvmField
        @SerializedName("entry_gate")
        var mEntryGate: String? = null

        @JvmField
        @SerializedName("delivery")
        var mDelivery: Delivery? = null

        /**
         * Stays 0 when the response carries no ticket_price.
         */
        @JvmField
        @SerializedName("ticket_price")
        var mTicketPrice = 0f

        @SerializedName("ticket_price_breakdown")
        var mTicketPriceBreakdown: List<BreakdownPrice>? = null
            private set

        @SerializedName("event_code")
        var mEventCode: String? = null
            private set

        @SerializedName("ticket_description")
        var ticketDescription: String? = null
            private set

        @SerializedName("ticket_text_lines")
        var mTicketLines: List<String>? = null
            private set

        @SerializedName("orders_api")
        var mOrdersApi: Boolean = false
            private set

        @JvmField
        @SerializedName("vip_color")
        var vipColor: String? = null

        @SerializedName("event_cpr_status")
        var eventCPRStatus: String? = null
            private set

        @SerializedName("more_actions_status")
        var moreActionsStatus: String? = null
            private set

        @SerializedName("exchange_status")
        var exchangeStatus: String? = null
            private set

        @SerializedName("ticket_status")
        var ticketStatus: String? = null
            private set

        @SerializedName("display_order_id")
        var displayOrderId: String? = null
            private set

        @SerializedName("seat_index")
        var seatIndex: String? = null
            private set

        @SerializedName("product_type")
        var productType: String? = null
            private set

        @SerializedName("ticket_source")
        var source: EventSource? = null
            private set

        var mIsPastEvent: Boolean = false

        var mMaxPrice: Int = 0

        var mMinPrice: Int = 0

        @JvmField
        var mBundledSeatLabelList: List<String>? = null

        @JvmField
        var voidedOrderIds: List<String>? = null

        @SerializedName("seat_id")
        var mSeatId: String? = null
            private set

        @SerializedName("price_codes")
        var priceCodes: List<String>? = null
            private set

        @SerializedName("order_token")
        val orderToken: String? = null

        @SerializedName("assign")
        override var assign: AssignSecureTicket? = null

        @SerializedName("assign_status")
        override var assignStatus: String? = null

        private var mPostingPolicyTickets: List<PostingPolicyBody>? = null

        /**
         * Builds a new ticket purely from the arguments. Nothing is read from this instance, so
         * every value must be passed in, including ones that stay the same.
         */
        fun copy(
            mEventId: String?,
            mUniqueId: String?,
            mDiscoEventId: String?,
            mTicketId: String?,
            mSeatLabel: String?,
            mTicketActions: List<TicketAction>?,
            addedValues: List<AddedValue>?,
            mSeatType: String?,
            mGeneralAdmission: Boolean,
            mSectionLabelOverride: SuppressedLabel?,
            mRowLabelOverride: SuppressedLabel?,
            mSeatLabelOverride: SuppressedLabel?,
            mSeatIncrement: Int,
            mSectionLabel: String?,
            mRowLabel: String?,
            mTicketType: String?,
            mTicketTypeDescription: String?,
            mOrderStatus: String?,
            mTransferStatus: String?,
            mPostingStatus: String?,
            sellButtonOverrideURL: String?,
            mEventName: String?,
            mSeatTransferId: String?,
            mSeatPostingId: String?,
            mPostingId: String?,
            mPurchaseDate: String?,
            mOrderPurchaseDate: String?,
            mPrintStatus: String?,
            mPrintEligibility: String?,
            mOrderSource: String?,
            mIsHostTicket: Boolean,
            mOrderId: String?,
            mEncodedOrderId: String?,
            mRefOrderId: String?,
            mTerms: String?,
            mHostBranding: HostBranding?,
            mDeliveryServiceType: String?,
            mThirdPartyResale: Boolean,
            mPosting: TmxPostingDetailsResponseBody.TmxPostingItem?,
            mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem?,
            mTransferId: String?,
            recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient?,
            mSeatAttributes: List<SeatAttributes>?,
            mFanInfo: FanInfo?,
            mEntryGate: String?,
            mDelivery: Delivery?,
            mTicketPrice: Float,
            mTicketPriceBreakdown: List<BreakdownPrice>?,
            mRenderStatus: String?,
            mEventCode: String?,
            ticketDescription: String?,
            mTicketLines: List<String>?,
            mThirdPartySeatFrom: String?,
            mThirdPartySeatThru: String?,
            mThirdPartySeatQty: Int,
            mOrdersApi: Boolean,
            vipColor: String?,
            vipText: String?,
            eventCPRStatus: String?,
            isMfaOnViewBarcodeEnabled: Boolean,
            hostv3Branding: HostV3Branding?,
            moreActionsStatus: String?,
            exchangeStatus: String?,
            ticketStatus: String?,
            displayOrderId: String?,
            seatIndex: String?,
            productType: String?,
            source: EventSource?,
            mIsPastEvent: Boolean,
            mEventImageLink: String?,
            mEventDescription: String?,
            mArtistId: String?,
            mArtistName: String?,
            mTransferSentCount: Int,
            mTransferClaimedCount: Int,
            mTransferDate: String?,
            mResaleListedCount: Int,
            mResaleSoldCount: Int,
            mMaxPrice: Int,
            mMinPrice: Int,
            mBundledSeatLabelList: List<String>,
            mCurrency: String?,
            isPresenceEnabledTicket: Boolean,
            isVoidedOrder: Boolean,
            isFakeTicket: Boolean,
            voidedOrderIds: List<String>,
            mEventDate: TmxEventListResponseBody.EventDate?,
            refEventId: String?,
            mVenue: String?,
            mVenueDetails: String?,
            memberIdFilter: String?,
            mSeatId: String?,
            mIsF2FExchangeEnabled: Boolean,
            priceCodes: List<String>?,
            mStreamingEvent: Boolean,
            mPromoterBranding: TmxEventListResponseBody.PromoterBranding?,
            mUseTmtt: Boolean,
            orderToken: String?,
            assign: AssignSecureTicket?,
            assignStatus: String?,
            isIdentityEntry: Boolean
        ): EventTicket {
            // Arguments are positional, so their order must stay in step with the constructor's
            // parameter order. Swapping two adjacent String? arguments would still compile.
            return EventTicket(
                mEventId,
                mUniqueId,
                mDiscoEventId,
                mTicketId,
                mSeatLabel,
                mTicketActions,
                addedValues,
                mSeatType,
                mGeneralAdmission,
                mSectionLabelOverride,
                mRowLabelOverride,
                mSeatLabelOverride,
                mSeatIncrement,
                mSectionLabel,
                mRowLabel,
                mTicketType,
                mTicketTypeDescription,
                mOrderStatus,
                mTransferStatus,
                mPostingStatus,
                sellButtonOverrideURL,
                mEventName,
                mSeatTransferId,
                mSeatPostingId,
                mPostingId,
                mPurchaseDate,
                mOrderPurchaseDate,
                mPrintStatus,
                mPrintEligibility,
                mOrderSource,
                mIsHostTicket,
                mOrderId,
                mEncodedOrderId,
                mRefOrderId,
                mTerms,
                mHostBranding,
                mDeliveryServiceType,
                mThirdPartyResale,
                mPosting,
                mTransfer,
                mTransferId,
                recipient,
                mSeatAttributes,
                mFanInfo,
                mEntryGate,
                mDelivery,
                mTicketPrice,
                mTicketPriceBreakdown,
                mRenderStatus,
                mEventCode,
                ticketDescription,
                mTicketLines,
                mThirdPartySeatFrom,
                mThirdPartySeatThru,
                mThirdPartySeatQty,
                mOrdersApi,
                vipColor,
                vipText,
                eventCPRStatus,
                isMfaOnViewBarcodeEnabled,
                hostv3Branding,
                moreActionsStatus,
                exchangeStatus,
                ticketStatus,
                displayOrderId,
                seatIndex,
                productType,
                source,
                mIsPastEvent,
                mEventImageLink,
                mEventDescription,
                mArtistId,
                mArtistName,
                mTransferSentCount,
                mTransferClaimedCount,
                mTransferDate,
                mResaleListedCount,
                mResaleSoldCount,
                mMaxPrice,
                mMinPrice,
                mBundledSeatLabelList,
                mCurrency,
                isPresenceEnabledTicket,
                isVoidedOrder,
                isFakeTicket,
                voidedOrderIds,
                mEventDate,
                refEventId,
                mVenue,
                mVenueDetails,
                memberIdFilter,
                mSeatId,
                mIsF2FExchangeEnabled,
                priceCodes,
                mStreamingEvent,
                mPromoterBranding,
                mUseTmtt,
                orderToken,
                assign,
                assignStatus,
                isIdentityEntry,
            )
        }

        /**
         * Only the ids, labels, statuses, event code and price checked below decide equality.
         * Other fields such as mDelivery, recipient or the purchase dates never affect it.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) {
                return false
            }
            if (other !is EventTicket) {
                return false
            }
            // Each check returns false as soon as compareNotNullAndEquals reports true for the
            // pair, so here a true result from that helper marks a difference.
            if (mEventId.compareNotNullAndEquals(other.mEventId)) {
                return false
            }
            if (mTicketId.compareNotNullAndEquals(other.mTicketId)) {
                return false
            }
            if (mSeatLabel.compareNotNullAndEquals(other.mSeatLabel)) {
                return false
            }
            if (mSeatId.compareNotNullAndEquals(other.mSeatId)) {
                return false
            }
            if (mSeatType.compareNotNullAndEquals(other.mSeatType)) {
                return false
            }
            if (mSectionLabel.compareNotNullAndEquals(other.mSectionLabel)) {
                return false
            }
            if (mRowLabel.compareNotNullAndEquals(other.mRowLabel)) {
                return false
            }
            if (mTicketType.compareNotNullAndEquals(other.mTicketType)) {
                return false
            }
            // Compared as primitive floats, so a NaN price never equals anything, itself included.
            if (mTicketPrice != other.mTicketPrice) {
                return false
            }
            if (mOrderStatus.compareNotNullAndEquals(other.mOrderStatus)) {
                return false
            }
            if (mTransferStatus.compareNotNullAndEquals(other.mTransferStatus)) {
                return false
            }
            if (mPostingStatus.compareNotNullAndEquals(other.mPostingStatus)) {
                return false
            }
            if (mEventCode.compareNotNullAndEquals(other.mEventCode)) {
                return false
            }
            if (mSeatTransferId.compareNotNullAndEquals(other.mSeatTransferId)) {
                return false
            }
            if (mSeatPostingId.compareNotNullAndEquals(other.mSeatPostingId)) {
                return false
            }
            if (mPostingId.compareNotNullAndEquals(other.mPostingId)) {
                return false
            }
            // When mOrderId is null on this side the check is skipped and any order id on the
            // other side matches. Otherwise the comparison is case-sensitive.
            return !(mOrderId != null && !mOrderId.equals(
                other.mOrderId,
                ignoreCase = false
            ))
        }

        override val ticketId: String?
            get() = mTicketId

        val barcode: String?
            get() = mDelivery?.mBarcode

        val barcodeUrl: String?
            get() = mDelivery?.mBarcodeUrl

        val delivery: Delivery?
            get() = mDelivery

        val discoEventId: String?
            get() = mDiscoEventId

        val displayBarcode: String?
            get() = mDelivery?.displayBarcode

        // Milliseconds from now until the delivery date, or -1 when it is missing or cannot be parsed.
        val durationToDeliveryDate: Long
            get() {
                // A missing delivery, or a null or empty date, gives the -1 sentinel.
                val delivery = mDelivery ?: return -1
                val dateStr = delivery.deliveryDate
                if (dateStr.isNullOrEmpty()) {
                    return -1
                }
                try {
                    // Read once, so every format is measured against the same instant.
                    val now = System.currentTimeMillis()
                    // Formats are tried in order and the first one that parses wins. A
                    // ParseException only moves on to the next format.
                    for (format in Delivery.DELIVERY_DATE_FORMATS) {
                        try {
                            // Example: a date that parses to 90,000 ms after now returns 90000. A
                            // date already in the past returns a negative value.
                            val deliveryEpoch = format.parse(dateStr)?.time
                            if (deliveryEpoch != null) {
                                return deliveryEpoch - now
                            }
                        } catch (ex: ParseException) { }
                    }
                } catch (ex: Exception) {
                    // Any error other than ParseException ends the whole loop, so the remaining
                    // formats are not tried.
                    Log.e(TAG, "getDurationToDeliveryDate: Error parsing time", ex)
                }
                return -1
            }

        // Delivery description lines, falling back to the plain entry gate value.
        val entryGate: String
            get() {
                val delivery = mDelivery
                // listOfNotNull drops only nulls, so empty strings stay and still add a separator.
                // Example: "Gate A", null, "Door 3" becomes "Gate A" and "Door 3" on two lines.
                val entryGateLines = listOfNotNull(
                    delivery?.deliveryDescription,
                    delivery?.descriptionLine2,
                    delivery?.descriptionLine3,
                ).joinToString(System.lineSeparator())

                // Falls back to mEntryGate only when the joined text is empty, for example when
                // all three lines are null. The result is an empty string when mEntryGate is also
                // null.
                return if (entryGateLines.isEmpty()) {
                    mEntryGate ?: ""
                } else {
                    entryGateLines
                }
            }

        val eventId: String?
            get() = mEventId

        /**
         * Returns a new empty list on every call while the field is unset. That list is never
         * stored back, so adding to it changes nothing here.
         */
        val postingPolicyTickets: List<PostingPolicyBody>
            get() = mPostingPolicyTickets ?: ArrayList()

        val seatId: String?
            get() {
                // Host tickets use the posting id as the seat id. Every other source, including a
                // null source, gets a section-row-seat string, and this getter never reads
                // mSeatId.
                return if (source == EventSource.HOST) {
                    mSeatPostingId
                } else {
                    // Example: "101", "B", "7" gives "101-B-7". A missing part is written as the
                    // text "null", as in "101-null-7".
                    String.format(
                        Locale.getDefault(),
                        "%s-%s-%s",
                        mSectionLabel,
                        mRowLabel,
                        mSeatLabel,
                    )
                }
            }

        val termsAndConditions: TermsAndConditions
            get() {
                return TermsAndConditions(mTerms ?: "")
            }

        val ticketLines: List<String>?
            get() = mTicketLines

        val ticketPrice: Float
            get() = mTicketPrice

        val ticketPriceBreakdown: List<BreakdownPrice>?
            get() = mTicketPriceBreakdown

        val ticketSeatNumber: Int
            get() {
                // A null or non-numeric label gives 0. Examples: "12" gives 12, "12A" gives 0, and
                // "-3" gives -3.
                val seatLabel = mSeatLabel ?: return 0
                return try {
                    seatLabel.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }

        /**
         * A missing or empty color gives white. A value the parser rejects gives red and is only
         * logged.
         */
        @ColorInt
        fun getVipColor(): Int {
            vipColor.let { colorStr ->
                if (colorStr.isNullOrEmpty()) {
                    return Color.WHITE
                }
                // Writes the "#" back into vipColor, so the first call changes the field: "FF0000"
                // is stored as "#FF0000". A name such as "red" becomes "#red" and ends in the red
                // fallback.
                if (!colorStr.startsWith("#")) {
                    vipColor = "#$colorStr"
                }
                return try {
                    Color.parseColor(vipColor ?: colorStr)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing VIP color from server")
                    Color.RED
                }
            }
        }

        /**
         * True only for a non-null, non-empty token. A token made only of spaces still counts.
         */
        fun hasSecureToken(): Boolean {
            val secureToken = mDelivery?.secureToken
            return secureToken != null && secureToken.isNotEmpty()
        }
    }

    companion object {
        private val TAG = TmxEventTicketsResponseBody::class.java.simpleName
    }
}
