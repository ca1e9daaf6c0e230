package com.dranotix.tickets.event_tickets

import android.annotation.SuppressLint
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Log
import el.e_2
import fl.c_2
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

class TmxEventTicketsResponseBody {
    companion object {
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            try {
                // Any RuntimeException thrown while parsing is logged and turned into a null
                // result, so callers must handle null for malformed input as well as for failed
                // parsing.
                return e_2().b().k(response, TmxEventTicketsResponseBody::class.java)
            } catch (ex: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: " + ex.message)
            }
            return null
        }
    }

    data class Delivery @JvmOverloads constructor(
        @c_2("pass_data")
        @JvmField
        var mPassData: PassData?,
        @c_2("delivery_date")
        @JvmField
        var mDeliveryDate: String?,
        @c_2("status")
        @JvmField
        var mThirdPartyStatus: String?,
        @c_2("type")
        @JvmField
        var mType: String?,
        @c_2("third_party_url")
        @JvmField
        var mThirdPartyUrl: String?,
        @c_2("tracking_number")
        @JvmField
        var mUPSTrackingNumber: String?,
        @c_2("segment_type")
        @JvmField
        var segmentType: String?,
        @c_2("otp_message")
        @JvmField
        var otpMessage: String?,
        @c_2("secure_token")
        @JvmField
        var secureToken: String?,
        @c_2("barcode")
        var mBarcode: String?,
        @c_2("display_barcode")
        var displayBarcode: String?,
        @c_2("barcode_url")
        var mBarcodeUrl: String?,
        @c_2("description_line1")
        @JvmField
        var descriptionLine1: String?,
        @c_2("description_line2")
        @JvmField
        var descriptionLine2: String?,
        @c_2("description_line3")
        var descriptionLine3: String?,
        @c_2("display_message")
        @JvmField
        var displayMessage: String?,
        @c_2("stream_url")
        @JvmField
        var mStreamUrl: String?,
        @c_2("methods")
        var methods: List<String?>?,
        @c_2("ret_version")
        val retVersionString: String?,
        @c_2("device_key_binding_required")
        val deviceKeyBindingRequired: Boolean?) : Serializable {
        // False when either the pass data or its platform block is absent, not only when the flag
        // itself is false.
        fun getBindingRequired(): Boolean {
            return mPassData?.mPlatform?.bindingRequired ?: false
        }

        val deliveryType: String?
            get() = mType

        fun getDeliveryDate(): String? {
            return mDeliveryDate
        }

        fun getAndroidWalletJwt(): String? {
            return mPassData?.mPlatform?.androidWalletJwt
        }

        val deliveryStatus: String?
            get() = mThirdPartyStatus

        // Only the first description line is returned. Lines two and three are reachable solely
        // through their own fields.
        val deliveryDescription: String?
            get() = descriptionLine1

        enum class DeliveryStatus {
            DISABLED,
            PENDING,
            DELAYED,
            FULFILLED
        }

        companion object {
            // Accepted delivery date formats, all read in UTC
            val DELIVERY_DATE_FORMATS: Array<DateFormat?> = arrayOf(
                makeDateFormat("yyMMdd"),
                makeDateFormat("MM-dd-yyyy"),
                makeDateFormat("yyyyMMdd")
            )

            /**
             * No locale is passed to SimpleDateFormat, so the default-locale lint warning is
             * suppressed. These patterns are purely numeric.
             */
            @SuppressLint("SimpleDateFormat")
            private fun makeDateFormat(format: String?): DateFormat? {
                val df = SimpleDateFormat(format)
                df.timeZone = TimeZone.getTimeZone("UTC")
                return df
            }
        }

        data class PassData(
            @c_2("android")
            @JvmField
            var mPlatform: Platform? = null,
            @c_2("presenceEnabled")
            var mPresenceEnabled: Boolean = false
        ) : Serializable {

            data class Platform(
                @c_2("jwt")
                @JvmField
                var androidWalletJwt: String? = null,
                @c_2("addedToWallet")
                var addedToWallet: Boolean = false,
                @c_2("binding_required")
                var bindingRequired: Boolean = false
            ) : Serializable {
                companion object {
                    /**
                     * Fixed serialization id. Changing it makes previously serialized Platform
                     * instances fail to deserialize.
                     */
                    private const val serialVersionUID: Long = -530356503961235651L
                }
            }

            companion object {
                /**
                 * Fixed serialization id for PassData. Keep it stable for the same reason as
                 * Platform's.
                 */
                private const val serialVersionUID: Long = -9022550452895435611L
            }
        }
    }

    class EventTicket : Serializable, EventTicketAssign {
        @c_2("event_id")
        @JvmField
        var mEventId: String? = null
        @c_2("unique_id")
        @JvmField
        var mUniqueId: String? = null
        @c_2("disco_event_id")
        @JvmField
        var mDiscoEventId: String? = null
        @c_2("ticket_id")
        @JvmField
        var mTicketId: String? = null
        @c_2("seat_label")
        @JvmField
        var mSeatLabel: String? = null
        @c_2("more_actions")
        @JvmField
        var mTicketActions: List<TicketAction?>? = null
        @c_2("added_values")
        @JvmField
        var addedValues: List<AddedValue?>? = null
        @c_2("seat_type")
        @JvmField
        var mSeatType: String? = null
        @c_2("general_admission")
        @JvmField
        var mGeneralAdmission: Boolean = false
        @c_2("section_label_override")
        @JvmField
        var mSectionLabelOverride: SuppressedLabel? = null
        @c_2("row_label_override")
        @JvmField
        var mRowLabelOverride: SuppressedLabel? = null
        @c_2("seat_label_override")
        @JvmField
        var mSeatLabelOverride: SuppressedLabel? = null
        @c_2("seat_increment")
        @JvmField
        var mSeatIncrement: Int = 0
        @c_2("section_label")
        @JvmField
        var mSectionLabel: String? = null
        @c_2("row_label")
        @JvmField
        var mRowLabel: String? = null
        @c_2("ticket_type")
        @JvmField
        var mTicketType: String? = null
        @c_2("ticket_type_description")
        @JvmField
        var mTicketTypeDescription: String? = null
        @c_2("order_status")
        @JvmField
        var mOrderStatus: String? = null
        @c_2("transfer_status")
        @JvmField
        var mTransferStatus: String? = null

        @c_2("posting_status")
        @JvmField
        var mPostingStatus: String? = null
        @c_2("sell_button_override_url")
        @JvmField
        var sellButtonOverrideURL: String? = null
        @c_2("event_name")
        @JvmField
        var mEventName: String? = null
        @c_2("seat_transfer_id")
        @JvmField
        var mSeatTransferId: String? = null
        @c_2("seat_posting_id")
        @JvmField
        var mSeatPostingId: String? = null
        @c_2("posting_id")
        @JvmField
        var mPostingId: String? = null
        @c_2("purchase_date")
        @JvmField
        var mPurchaseDate: String? = null
        /**
         * Kept private without a backing accessor here, so it is populated only through
         * deserialization.
         */
        @c_2("order_purchase_date")
        private var mOrderPurchaseDate: String? = null
        @c_2("print_status")
        private var mPrintStatus: String? = null
        @c_2("print_eligibility")
        private var mPrintEligibility: String? = null
        @c_2("order_source")
        private var mOrderSource: String? = null
        @c_2("is_host_ticket")
        @JvmField
        var mIsHostTicket: Boolean = false
        @c_2("order_id")
        @JvmField
        var mOrderId: String? = null
        @c_2("encoded_order_id")
        private var mEncodedOrderId: String? = null
        @c_2("param_ref")
        @JvmField
        var mRefOrderId: String? = null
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
        /**
         * Recipient is read from the ticket's top-level "recipient" key, separate from any
         * recipient nested under "transfer".
         */
        @c_2("recipient")
        private var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null
        @c_2("seat_attributes")
        @JvmField
        var mSeatAttributes: MutableList<SeatAttributes?>? = null
        @c_2("fan_info")
        @JvmField
        var mFanInfo: FanInfo? = null
        @c_2("entry_gate")
        @JvmField
        var mEntryGate: String? = null
        @c_2("delivery")
        @JvmField
        var mDelivery: Delivery? = null
        @c_2("ticket_price")
        @JvmField
        var mTicketPrice: Float = 0.0f

        companion object {
            /**
             * Fixed serialization id for EventTicket. Altering it breaks reading tickets that were
             * serialized earlier.
             */
            private val serialVersionUID: Long = 48351284523426845

            // Ticket ids of the tickets whose event id matches, ignoring case
            fun getTicketIdsWithSameEventId(
                eventId: String?,
                tickets: List<EventTicket>?
            ): List<String> {
                // A null list yields an empty result rather than null.
                if (tickets != null) {
                    // The comparison uses the nullable-receiver equals, so a null eventId matches
                    // only tickets whose event id is also null. Tickets with a null ticket id are
                    // dropped from the output. For example, ids "abc" and "ABC" both match the
                    // eventId "Abc".
                    return tickets
                        .filter { eventTicket -> eventTicket.getEventId().equals(eventId, ignoreCase = true) }
                        .mapNotNull { eventTicket -> eventTicket.mTicketId }
                } else {
                    return emptyList()
                }
            }
        }
    }
}
