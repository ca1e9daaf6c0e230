/*
 * Models the ticket-list response. Gson maps JSON keys through @SerializedName onto the top-level
 * body, its EventTicket entries, and their nested delivery, price, branding, seat and order
 * objects. fromJson and toJson convert between text and objects, and both turn an unchecked parse
 * failure into a logged null. Most nested types are Serializable with a fixed serialVersionUID, so
 * whole tickets can travel through Java serialization. EventTicket adds derived views over its raw
 * fields, such as barcode, entry gate, seat id, delivery countdown and VIP color, and the body
 * aggregates over its tickets for rotating-entry and device-key-binding checks.
 */
package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.newarchitecture.util.text.compareNotNullAndEquals
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

/**
 * Every constructor property has a default, so the class also gets a parameterless constructor,
 * and Gson writes only the keys the JSON supplies over those defaults. The list properties have
 * nullable types, so callers must handle null. Data-class equality of two bodies compares the
 * tickets lists element by element through EventTicket.equals, and hashing goes through
 * EventTicket.hashCode.
 */
@StabilityInferred(parameters = 0)
data class TmxEventTicketsResponseBody(
    /**
     * The list of tickets.
     */
    @SerializedName("tickets")
    var tickets: MutableList<EventTicket>? = ArrayList(),

    /**
     * List of the polling orders.
     */
    @SerializedName("host_polling_order_ids")
    val pollingOrders: MutableList<HostPollingOrder>? = ArrayList(),

    /**
     * List of voided orders.
     */
    @SerializedName("voided_orders")
    val voidedOrders: MutableList<HostVoidedOrder>? = ArrayList(),

    /**
     * List of alert messages.
     */
    @SerializedName("alert_messages")
    val alertMessages: MutableList<TmxAlertMessageResponseObject>? = null,

    @SerializedName("failed")
    private val mFailed: List<FailedTicket>? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("event_id")
    val eventId: String? = null,

    @SerializedName("ticket_actions")
    val ticketActions: List<TicketAction>? = emptyList()
) {

    // Only the failures whose first error asks the customer to link an account
    val failed: List<FailedTicket>?
        get() {
            // Stays null when the response had no failed array, so callers can tell a missing
            // array (null) from one where no entry matched (an empty list).
            var list: MutableList<FailedTicket>? = null
            if (mFailed != null) {
                list = ArrayList()
                for (ft in mFailed) {
                    // Only the first error of each failure is checked. A failure whose response
                    // body, error list or first description is missing is dropped. Example: errors
                    // described as 'Customer Need To Link Account' and then 'other' are kept,
                    // because the match ignores case. The same two errors in the reverse order are
                    // dropped.
                    val err = ft.responseBody?.errors?.firstOrNull()
                    val desc = err?.description
                    if (desc != null && desc.equals("customer need to link account", ignoreCase = true)) {
                        list.add(ft)
                    }
                }
            }
            return list
        }

    /**
     * True when any ticket carries a non-empty secure token in its delivery. A null or empty
     * ticket list yields false.
     */
    fun hasRotatingEntryTicket(): Boolean {
        return tickets?.any { it.hasSecureToken() } ?: false
    }

    /**
     * True when any ticket's delivery has device_key_binding_required set to true. Tickets without
     * a delivery or without that key count as false, and a null list gives false. The property
     * below delegates here. Its getter gets a different JVM name, because a plain getter would
     * have the same JVM signature as this function.
     */
    fun isDeviceKeyBindingRequired(): Boolean {
        return tickets?.any { it.isDeviceKeyBindingRequired() } ?: false
    }

    /**
     * The same test, read as a property.
     */
    @get:JvmName("deviceKeyBindingRequiredValue")
    val isDeviceKeyBindingRequired: Boolean
        get() = isDeviceKeyBindingRequired()

    /**
     * Convert an object to JSON.
     */
    fun toJson(): String? {
        return try {
            // The TypeToken gives Gson the full declared type, so the body is written with its
            // declared field types. Gson reports failures as unchecked exceptions, and the catch
            // turns them into a logged null rather than partial text.
            val type: Type = object : TypeToken<TmxEventTicketsResponseBody>() {}.type
            GsonBuilder().create().toJson(this, type)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Error parsing JSON: ${e.message}")
            null
        }
    }

    /**
     * One entry of a ticket's price breakdown as sent by the server. The raw description text is
     * private and is read through getDescription, which maps known texts to localizable values.
     */
    @StabilityInferred(parameters = 0)
    data class BreakdownPrice(
        @SerializedName("currency")
        var currency: String,
        @SerializedName("amount")
        var amount: Double,
        @SerializedName("description")
        private val descriptionString: String,
        @SerializedName("type")
        var type: String? = null
    ) : Serializable {

        /**
         * Exact, case-sensitive match: only the text 'Ticket Face Value' becomes TicketFaceValue.
         * Any other text, including the same words in a different letter case, is kept verbatim in
         * Unspecified.
         */
        fun getDescription(): Description =
            if (descriptionString == "Ticket Face Value") Description.TicketFaceValue
            else Description.Unspecified(descriptionString)

        /**
         * Builds the generic Price model from one Double. The amount string is Double.toString of
         * the value, and the cents are rounded, not truncated. Example: 19.99 gives amount
         * '19.99'; 19.99 * 100 evaluates to 1998.9999999999998 in floating point, and roundToInt
         * turns that into 1999. A NaN amount makes roundToInt throw.
         */
        fun toPrice(): Price = Price(
            currency,
            amount.toString(),
            (amount * 100).roundToInt()
        )

        /**
         * Lets the UI tell a description it can translate, a Specified holding a string resource,
         * from raw server text kept in Unspecified.
         */
        @StabilityInferred(parameters = 0)
        sealed class Description {

            @StabilityInferred(parameters = 0)
            sealed class Specified(@StringRes val stringRes: Int) : Description()

            // Shown through its string resource rather than through the server's own text.
            @StabilityInferred(parameters = 0)
            object TicketFaceValue : Specified(R.string.tickets_event_ticket_price_breakdown_description_face_value)

            @StabilityInferred(parameters = 0)
            data class Unspecified(val text: String) : Description()
        }

        companion object {
            /**
             * Java serialization checks this id when it reads a stored or passed instance, so
             * changing it makes BreakdownPrice data serialized earlier unreadable. The other
             * nested classes keep their own fixed ids for the same reason.
             */
            private const val serialVersionUID: Long = 2660466059486646343L
        }
    }

    /**
     * Its private TAG is also used by the nested Price and EventTicket classes for their log
     * lines.
     */
    companion object {

        /**
         * Simple logger tag format.
         */
        private val TAG: String = TmxEventTicketsResponseBody::class.java.simpleName

        /**
         * Parse the JSON response.
         */
        @JvmStatic
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            // A null or empty response string makes Gson return null without throwing. Malformed
            // JSON or a type mismatch throws an unchecked exception, which is logged and also
            // mapped to null, so the result alone does not tell the two cases apart.
            return try {
                GsonBuilder().create().fromJson(
                    response, TmxEventTicketsResponseBody::class.java
                )
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: ${e.message}")
                null
            }
        }
    }

    @StabilityInferred(parameters = 0)
    data class Delivery(
        @SerializedName("pass_data")
        @JvmField
        var mPassData: PassData? = null,
        @SerializedName("delivery_date")
        @JvmField
        var mDeliveryDate: String? = null,
        @SerializedName("status")
        @JvmField
        var mThirdPartyStatus: String? = null,
        @SerializedName("type")
        @JvmField
        var mType: String? = null,
        @SerializedName("third_party_url")
        @JvmField
        var mThirdPartyUrl: String? = null,
        @SerializedName("tracking_number")
        @JvmField
        var mUPSTrackingNumber: String? = null,
        @SerializedName("segment_type")
        @JvmField
        var segmentType: String? = null,
        @SerializedName("otp_message")
        @JvmField
        var otpMessage: String? = null,
        @SerializedName("secure_token")
        @JvmField
        var secureToken: String? = null,
        @SerializedName("barcode")
        var mBarcode: String? = null,
        @SerializedName("display_barcode")
        var displayBarcode: String? = null,
        @SerializedName("barcode_url")
        var mBarcodeUrl: String? = null,
        @SerializedName("description_line1")
        @JvmField
        var descriptionLine1: String? = null,
        @SerializedName("description_line2")
        @JvmField
        var descriptionLine2: String? = null,
        @SerializedName("description_line3")
        var descriptionLine3: String? = null,
        @SerializedName("display_message")
        @JvmField
        var displayMessage: String? = null,
        @SerializedName("stream_url")
        @JvmField
        var mStreamUrl: String? = null,
        @SerializedName("methods")
        var methods: List<String?>? = null,
        @SerializedName("ret_version")
        val retVersionString: String? = null,
        @SerializedName("device_key_binding_required")
        val deviceKeyBindingRequired: Boolean? = null) : Serializable {
        // False when there is no pass data or no Android platform entry, so a missing block never
        // reports binding as required.
        val bindingRequired: Boolean
            get() = mPassData?.mPlatform?.bindingRequired ?: false

        val deliveryType: String?
            get() = mType

        val deliveryDate: String?
            get() = mDeliveryDate

        // Null whenever either the pass data or its Android block is missing.
        val androidWalletJwt: String?
            get() = mPassData?.mPlatform?.androidWalletJwt

        val deliveryStatus: String?
            get() = mThirdPartyStatus

        // Only the first description line. EventTicket.entryGate reads this together with the
        // second and third lines.
        val deliveryDescription: String?
            get() = descriptionLine1

        // The status field itself stays a raw string, so checks elsewhere compare text, as
        // isInDelayedStatus does with 'DELAYED'.
        enum class DeliveryStatus {
            DISABLED,
            PENDING,
            DELAYED,
            FULFILLED
        }

        companion object {
            /**
             * Each format gets the UTC zone, so anything these instances format is printed in UTC.
             */
            private fun makeDateFormat(format: String): DateFormat = SimpleDateFormat(format).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            /**
             * EventTicket.durationToDeliveryDate tries these in this order, and the first pattern
             * that parses wins. Z reads RFC 822 offsets such as +0000; X reads ISO 8601 offsets
             * such as Z or +01:00. The two instances are shared by every caller.
             */
            val DELIVERY_DATE_FORMATS: Array<DateFormat> = arrayOf(
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            )

            private const val serialVersionUID: Long = -530356504545235651L
        }

        // Wallet pass information for the delivery. presenceEnabled is bound to a camel-case key,
        // unlike the snake-case keys around it.
        data class PassData(
            @SerializedName("android")
            @JvmField
            var mPlatform: Platform? = null,
            @SerializedName("presenceEnabled")
            var mPresenceEnabled: Boolean = false
        ) : Serializable {

            /**
             * The Android entry of the pass holds the wallet JWT, whether the pass is already in
             * the wallet, and the binding flag that Delivery.bindingRequired reads.
             */
            data class Platform(
                @SerializedName("jwt")
                @JvmField
                var androidWalletJwt: String? = null,
                @SerializedName("addedToWallet")
                var addedToWallet: Boolean = false,
                @SerializedName("binding_required")
                var bindingRequired: Boolean = false
            ) : Serializable {
                companion object {
                    private const val serialVersionUID: Long = -530356503961235651L
                }
            }

            companion object {
                private const val serialVersionUID: Long = -9022550452895435611L
            }
        }
    }

    /**
     * A labelled action link. It is bound at the top level under ticket_actions and per ticket
     * under more_actions.
     */
    @StabilityInferred(parameters = 0)
    data class TicketAction(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("url")
        @JvmField
        var url: String? = null,
        @SerializedName("button_label")
        var buttonLabel: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = -5096201854976989216L
        }
    }


    /**
     * One failed sub-request reported in the response. The body's failed getter reads
     * responseBody.errors to keep only the failures that ask for account linking.
     */
    data class FailedTicket(
        @JvmField
        @SerializedName("param_ref")
        var refId: String? = null,

        @JvmField
        @SerializedName("service")
        var service: String? = null,

        @JvmField
        @SerializedName("operation")
        var operation: String? = null,

        @JvmField
        @SerializedName("response_body")
        var responseBody: ResponseBody? = null,

        @JvmField
        @SerializedName("message")
        var errorMessage: String? = null,

        @JvmField
        @SerializedName("exception")
        var exception: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 954579708525642395L
        }
    }

    /**
     * A plain class rather than a data class, so two FanInfo objects are equal only when they are
     * the same instance.
     */
    class FanInfo(
        @JvmField
        @SerializedName("firstName")
        var firstName: String? = null,

        @JvmField
        @SerializedName("id")
        var id: String? = null,

        @JvmField
        @SerializedName("title")
        var title: String? = null,

        @JvmField
        @SerializedName("lastName")
        var lastName: String? = null,

        @JvmField
        @SerializedName("email")
        var email: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 798245196308038108L
        }
    }

    /**
     * Host header and sponsor images plus a terms title. Only the two image fields are public
     * fields for Java callers.
     */
    data class HostBranding(
        @JvmField
        @SerializedName("header_image")
        var headerImage: String? = null,

        @SerializedName("terms_title")
        var termsTitle: String? = null,

        @JvmField
        @SerializedName("sponsor_image")
        var sponsorImage: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -7317713682288914976L
        }
    }

    /**
     * wait keeps its default of 0 when the key is absent, because Gson fills only the keys present
     * in the JSON.
     */
    data class HostPollingOrder(
        @SerializedName("wait")
        var mWait: Int = 0,

        @SerializedName("polling_url")
        var mPollingUrl: String? = null,

        @SerializedName("order_id")
        var mOrderId: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -8845797085256353972L
        }
    }

    /**
     * EventTicket.termsAndConditions builds a new one on each read and passes an empty string
     * instead of null.
     */
    data class TermsAndConditions(val terms: String)
    /**
     * Only description is read in this file, by the body's failed getter, and only from the first
     * entry of ResponseBody.errors.
     */
    data class PrefetchError(
        @SerializedName("fields") var fields: List<String>? = null,
        @SerializedName("error_code") var errorCode: Int = 0,
        @SerializedName("description") var description: String? = null
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 954058946577234595L
        }
    }
    /**
     * Nested response of a failed sub-request. Its errors list drives the account-linking filter,
     * and statusCode defaults to 0 when absent.
     */
    data class ResponseBody(
        @SerializedName("status_code") @JvmField var statusCode: Int = 0,
        @SerializedName("description") @JvmField var description: String? = null,
        @SerializedName("errors") @JvmField var errors: List<PrefetchError>? = null
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 954058649675642395L
        }
    }

    /**
     * A label and value pair shown on a ticket. The raw label is private and is read through
     * label, which sorts it into known or raw text.
     */
    data class SeatAttributes(
        @SerializedName("label") private val labelString: String? = null,
        @SerializedName("value") @JvmField var value: String? = null,
        @SerializedName("type") @JvmField var type: String? = null,
    ) : Serializable {
        /**
         * Case-sensitive mapping: 'ENTRANCE' gives Entrance, but 'Entrance' falls through to
         * Unspecified('Entrance'). A missing label gives null, so callers handle three outcomes: a
         * known label, raw text, or none.
         */
        val label: Label?
            get() = when (labelString) {
                "ENTRANCE" -> Label.Entrance
                "INFORMATION" -> Label.Information
                "SEAT_MESSAGE" -> Label.SeatMessage
                "ATTENDEE" -> Label.Attendee
                "LEAD_BOOKER" -> Label.LeadBooker
                "ROW_MESSAGE" -> Label.RowMessage
                null -> null
                else -> Label.Unspecified(labelString)
            }

        /**
         * Known labels are objects under Specified that carry a string resource; anything else is
         * carried as raw text in Unspecified.
         */
        sealed class Label {

            object Entrance :
                Specified(R.string.tickets_event_ticket_seat_attribute_label_entrance)

            data class Unspecified(val text: String) : Label()

            object Information :
                Specified(R.string.tickets_event_ticket_seat_attribute_label_information)

            object SeatMessage :
                Specified(R.string.tickets_event_ticket_seat_attribute_label_seat_message)

            object Attendee :
                Specified(R.string.tickets_event_ticket_seat_attribute_label_attendee)

            object LeadBooker :
                Specified(R.string.tickets_event_ticket_seat_attribute_label_lead_booker)

            object RowMessage :
                Specified(R.string.tickets_event_ticket_seat_attribute_label_row_message)

            /**
             * Known labels are localized through the given Resources, and raw labels are returned
             * unchanged. The when needs no else branch because Label is sealed and these two cases
             * cover its direct subclasses.
             */
            fun toText(resources: Resources): String =
                when (this) {
                    is Specified -> resources.getString(stringRes)
                    is Unspecified -> text
                }

            /**
             * Declared after its subclasses, which is allowed inside a sealed class body.
             */
            sealed class Specified(@StringRes val stringRes: Int) :
                Label()
        }

        companion object {
            private const val serialVersionUID = 1677909676110849939L
        }
    }

    /**
     * A voided host order. order_id and param_ref are public fields for Java callers; the display
     * and encoded ids go through Kotlin accessors.
     */
    data class HostVoidedOrder(
        @SerializedName("order_id")
        @JvmField var mOrderId: String? = null,
        @SerializedName("param_ref")
        @JvmField var refOrderId: String? = null,
        @SerializedName("display_order_id")
        var mDisplayOrderId: String? = null,
        @SerializedName("order_status")
        var orderStatus: String? = null,
        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1352682080087740168L
        }
    }

    /**
     * amount is text while amountInCents is an integer. BreakdownPrice.toPrice fills both from one
     * Double, so for those prices the two should agree up to rounding.
     */
    data class Price(
        @SerializedName("currency") var currency: String? = null,
        @SerializedName("amount") var amount: String? = null,
        @SerializedName("amountInCents") var amountInCents: Int = 0
    ) : Serializable {
        /**
         * Builds a fresh org.json object on each call. Putting a null value removes that key, so a
         * missing amount or currency is left out of the object rather than written as JSON null.
         */
        fun toJSON(): JSONObject {
            val price = JSONObject()
            try {
                price.put("amount", amount)
                price.put("currency", currency)
                price.put("amountInCents", amountInCents)
            } catch (e: JSONException) {
                Log.e(TAG, "JSON Error exporting Price to JSON " + e.message)
            }
            return price
        }

        companion object {
            private const val serialVersionUID = 5600796456422503742L
        }
    }


    /**
     * Every constructor property is bound to its response key where it has one; the others keep
     * their defaults until code sets them. The class is Serializable, so every non-null nested
     * value it holds must also be serializable.
     */
    @StabilityInferred(parameters = 0)
    class EventTicket(
        @SerializedName("event_id")
        @JvmField var mEventId: String? = null,

        @SerializedName("unique_id")
        @JvmField var mUniqueId: String? = null,

        @SerializedName("disco_event_id")
        @JvmField var mDiscoEventId: String? = null,

        @SerializedName("ticket_id")
        @JvmField var mTicketId: String? = null,

        @SerializedName("seat_label")
        @JvmField var mSeatLabel: String? = null,

        @JvmField
        @SerializedName("more_actions")
        var mTicketActions: List<TicketAction>? = null,

        @SerializedName("added_values")
        @JvmField var addedValues: List<AddedValue>? = null,

        @SerializedName("seat_type")
        @JvmField var mSeatType: String? = null,

        @SerializedName("general_admission")
        @JvmField var mGeneralAdmission: Boolean = false,

        @SerializedName("section_label_override")
        @JvmField var mSectionLabelOverride: SuppressedLabel? = null,

        @SerializedName("row_label_override")
        @JvmField var mRowLabelOverride: SuppressedLabel? = null,

        @SerializedName("seat_label_override")
        @JvmField var mSeatLabelOverride: SuppressedLabel? = null,

        @SerializedName("seat_increment")
        @JvmField var mSeatIncrement: Int = 0,

        @SerializedName("section_label")
        @JvmField var mSectionLabel: String? = null,

        @SerializedName("row_label")
        @JvmField var mRowLabel: String? = null,

        @SerializedName("ticket_type")
        @JvmField var mTicketType: String? = null,

        @SerializedName("ticket_type_description")
        @JvmField var mTicketTypeDescription: String? = null,

        @SerializedName("order_status")
        @JvmField var mOrderStatus: String? = null,

        @SerializedName("transfer_status")
        @JvmField var mTransferStatus: String? = null,

        @SerializedName("posting_status")
        @JvmField var mPostingStatus: String? = null,

        @SerializedName("sell_button_override_url")
        @JvmField var sellButtonOverrideURL: String? = null,

        @SerializedName("event_name")
        @JvmField var mEventName: String? = null,

        @SerializedName("seat_transfer_id")
        @JvmField var mSeatTransferId: String? = null,

        @SerializedName("seat_posting_id")
        @JvmField var mSeatPostingId: String? = null,

        @SerializedName("posting_id")
        @JvmField var mPostingId: String? = null,

        @SerializedName("purchase_date")
        @JvmField var mPurchaseDate: String? = null,

        @SerializedName("order_purchase_date")
        var mOrderPurchaseDate: String? = null,

        @SerializedName("print_status")
        var mPrintStatus: String? = null,

        @SerializedName("print_eligibility")
        var mPrintEligibility: String? = null,

        @SerializedName("order_source")
        var mOrderSource: String? = null,

        @SerializedName("is_host_ticket")
        @JvmField var mIsHostTicket: Boolean = false,

        @SerializedName("order_id")
        @JvmField var mOrderId: String? = null,

        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null,

        @SerializedName("param_ref")
        @JvmField var mRefOrderId: String? = null,

        @SerializedName("terms_and_conditions")
        @JvmField var mTerms: String? = null,

        @SerializedName("host_branding")
        @JvmField
        var mHostBranding: HostBranding? = null,

        @SerializedName("delivery_service_type")
        @JvmField var mDeliveryServiceType: String? = null,

        @SerializedName("third_party_resale")
        @JvmField var mThirdPartyResale: Boolean = false,

        @SerializedName("posting")
        @JvmField var mPosting: TmxPostingDetailsResponseBody.TmxPostingItem? = null,

        @SerializedName("transfer")
        @JvmField var mTransfer: TmxTransferDetailsResponseBody.TmxTransferDetailItem? = null,

        @SerializedName("transfer_id")
        @JvmField var mTransferId: String? = null,

        @SerializedName("recipient")
        var recipient: TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient? = null,

        @SerializedName("seat_attributes")
        @JvmField var mSeatAttributes: List<SeatAttributes>? = null,

        @SerializedName("fan_info")
        @JvmField var mFanInfo: FanInfo? = null,

        @SerializedName("entry_gate")
        @JvmField var mEntryGate: String? = null,

        @SerializedName("delivery")
        @JvmField
        var mDelivery: Delivery? = null,

        @SerializedName("ticket_price")
        @JvmField var mTicketPrice: Float = 0f,

        @SerializedName("ticket_price_breakdown")
        var mTicketPriceBreakdown: List<BreakdownPrice>? = null,

        @SerializedName("render_status")
        @JvmField var mRenderStatus: String? = null,

        @SerializedName("event_code")
        var mEventCode: String? = null,

        @SerializedName("ticket_description")
        var ticketDescription: String? = null,

        @SerializedName("ticket_text_lines")
        var mTicketLines: List<String>? = null,

        @SerializedName("seat_from")
        @JvmField var mThirdPartySeatFrom: String? = null,

        @SerializedName("seat_thru")
        @JvmField
        var mThirdPartySeatThru: String? = null,

        @SerializedName("seat_qty")
        @JvmField
        var mThirdPartySeatQty: Int = 0,

        @SerializedName("orders_api")
        var mOrdersApi: Boolean = false,

        @SerializedName("vip_color")
        @JvmField var vipColor: String? = null,

        @SerializedName("vip_text")
        @JvmField var vipText: String? = null,

        @SerializedName("event_cpr_status")
        var eventCPRStatus: String? = null,

        @SerializedName("mfa_on_view_barcode_enabled")
        private var isMfaOnViewBarcodeEnabled: Boolean = false,

        @SerializedName("host_v3_branding")
        @JvmField
        var hostv3Branding: HostV3Branding? = null,

        @SerializedName("more_actions_status")
        var moreActionsStatus: String? = null,

        @SerializedName("exchange_status")
        var exchangeStatus: String? = null,

        @SerializedName("ticket_status")
        var ticketStatus: String? = null,

        @SerializedName("display_order_id")
        var displayOrderId: String? = null,

        @SerializedName("seat_index")
        var seatIndex: String? = null,

        @SerializedName("product_type")
        var productType: String? = null,

        @SerializedName("ticket_source")
        var source: EventSource? = null,

        var mIsPastEvent: Boolean = false,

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

        var mMaxPrice: Int = 0,
        var mMinPrice: Int = 0,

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
        @SerializedName("member_id_filter")
        @JvmField var memberIdFilter: String? = null,
        @SerializedName("seat_id")
        var mSeatId: String? = null,

        @JvmField
        var mIsF2FExchangeEnabled: Boolean = false,
        @SerializedName("price_codes")
        var priceCodes: List<String>? = null,

        @JvmField
        var mStreamingEvent: Boolean = false,

        @JvmField
        var mPromoterBranding: TmxEventListResponseBody.PromoterBranding? = null,
        @JvmField var mUseTmtt: Boolean = false,

        @SerializedName("order_token")

        val orderToken: String? = null,
        @SerializedName("assign")
        override var assign: AssignSecureTicket? = null,
        @SerializedName("assign_status")
        override var assignStatus: String? = "",
        @SerializedName("identity_entry")
        private val isIdentityEntry: Boolean = false,
        ) : Serializable, EventTicketAssign {

        // A missing delivery or a missing key counts as false. The response-level check is true
        // when any ticket returns true here.
        fun isDeviceKeyBindingRequired() = delivery?.deviceKeyBindingRequired ?: false

        // Exposes the private identity_entry flag. A private property gets no public getter, so
        // this function name does not clash with it.
        fun isIdentityEntry() = isIdentityEntry

        // Delayed or not yet rendered, and no delivery date known
        fun isInDelayedStatus() = (delivery?.deliveryStatus.equals("DELAYED", true) || mRenderStatus.equals("NOT AVAILABLE",true)) && delivery?.deliveryDate.isNullOrEmpty()

        // Reads the flag bound to mfa_on_view_barcode_enabled. It can also be changed later
        // through setMfaOnViewBarcodeEnabled.
        fun isMfaOnViewBarcodeEnabled() = isMfaOnViewBarcodeEnabled

        // This flag has no @SerializedName, but Gson still matches fields by their own name. It is
        // written by toJson under isPresenceEnabledTicket and read back by fromJson, as are the
        // other unannotated fields such as mIsPastEvent.
        fun isPresenceEnabledTicket() = isPresenceEnabledTicket

        // All three must hold: the render status is 'AVAILABLE' in any case, the delivery segment
        // type matches the name of SegmentType.ROTATING_SYMBOLOGY in any case, and the delivery's
        // otp message is non-empty. With no delivery, the segment check fails and the result is
        // false.
        fun isRotatingBarcode(): Boolean{
            return "AVAILABLE".equals(mRenderStatus, true)
                    && (delivery?.segmentType.equals(TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name, true) && delivery?.otpMessage.isNullOrEmpty().not())
        }

        // Exact, case-sensitive match on seat_type. It does not read the general_admission
        // boolean, and toPostingPolicyBody uses this result as isGeneralAdmission.
        fun isSeatTypeGA() = mSeatType == "GA"

        // Exact, case-sensitive match of the delivery type against 'WILLCALL'. The result is false
        // when there is no delivery.
        fun isSuperbowl(): Boolean {
            return delivery?.deliveryType == "WILLCALL"
        }

        // The type match ignores case, so 'ThirdParty' also counts. A ticket without a delivery
        // gives false.
        fun isThirdPartyType() = delivery != null && delivery?.deliveryType.equals("THIRDPARTY", ignoreCase = true)

        // Creates an empty Delivery when the ticket has none, so the barcode is stored instead of
        // dropped. Every other field of that new Delivery stays null. The two setters below follow
        // the same pattern for the display barcode and the barcode URL.
        fun setBarcode(barcode: String?) {
            if (delivery == null) {
                mDelivery = Delivery()
            }
            mDelivery?.mBarcode = barcode
        }

        fun setDisplayBarcode(displayBarcode: String?) {
            if (delivery == null) {
                mDelivery = Delivery()
            }
            mDelivery?.displayBarcode = displayBarcode
        }

        fun setBarcodeUrl(barcodeUrl: String?) {
            if (delivery == null) {
                mDelivery = Delivery()
            }
            mDelivery?.mBarcodeUrl = barcodeUrl
        }

        // A snapshot for the posting policy request, copied from current values. Later changes to
        // this ticket do not reach a body already built. isGeneralAdmission comes from the seat
        // type, and the face value from the FACE_VALUE breakdown entry, which is null when there
        // is none.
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

        // Replaces the whole list. originalFaceValue reads the list on every call, so the next
        // toPostingPolicyBody sees the change.
        fun setTicketPriceBreakdown(value: List<BreakdownPrice>?) {
            mTicketPriceBreakdown = value
        }


        fun setMfaOnViewBarcodeEnabled(isMfaOnViewBarcodeEnabled: Boolean) {
            this.isMfaOnViewBarcodeEnabled = isMfaOnViewBarcodeEnabled
        }

        fun setPresenceEnabledTicket(isPresenceEnabledTicket: Boolean) {
            this.isPresenceEnabledTicket = isPresenceEnabledTicket
        }

        // Converted through BreakdownPrice.toPrice, so the cents come from rounding the Double
        // amount.
        private val originalFaceValue: Price?
            get() {
                // The type match is exact and case-sensitive, so a type sent as "face_value" is
                // not found. Only the first matching entry counts.
                val price =
                    mTicketPriceBreakdown?.find { it.type == "FACE_VALUE" }
                return price?.toPrice()
            }

        // Not a constructor property, so copy does not carry it to the new ticket. Being a field,
        // it is still written by toJson under its own name.
        private var mPostingPolicyTickets: List<PostingPolicyBody>? = null

        // A manual copy that takes every constructor property in declaration order, since
        // EventTicket is a plain class without a generated copy. References are passed through, so
        // lists, the delivery and other nested objects are shared with the source. A setBarcode on
        // the shared Delivery therefore changes both tickets. mBundledSeatLabelList and
        // voidedOrderIds must be non-null here, although the properties allow null.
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
            // Arguments are positional. A constructor parameter added or reordered must be matched
            // here; otherwise, where neighbouring types agree, values land in the wrong property
            // without a type error.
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

        // Compares a fixed set of identity, seat, status and price fields, not every property.
        // Each compareNotNullAndEquals call that returns true makes the tickets unequal, and that
        // imported helper decides how nulls are handled.
        override fun equals(other: Any?): Boolean {
            if (other == null) {
                return false
            }
            if (other !is EventTicket) {
                return false
            }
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
            // A direct Float comparison, so 0f and -0f count as the same price. This matches the
            // folding done in hashCode.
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
            // Order ids count only when this ticket has one. The other's id must then match, with
            // case significant. A null order id on this side accepts any value on the other side.
            return !(mOrderId != null && !mOrderId.equals(
                other.mOrderId,
                ignoreCase = false
            ))
        }

        // Satisfies the EventTicketAssign ticket id with the raw ticket_id value.
        override val ticketId: String?
            get() = mTicketId

        // The barcode getters read through the delivery and are null when it is missing.
        // setBarcode and its siblings write into the same Delivery object.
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
                val delivery = mDelivery ?: return -1
                val dateStr = delivery.deliveryDate
                if (dateStr.isNullOrEmpty()) {
                    return -1
                }
                try {
                    // The current time is read once before the loop, so both patterns measure
                    // against the same instant.
                    val now = System.currentTimeMillis()
                    // Formats are tried in order. A ParseException moves on to the next pattern,
                    // and the first successful parse returns the delivery instant minus now.
                    // Example: a delivery one hour ahead gives 3,600,000, and a delivery already
                    // past gives a negative value.
                    for (format in Delivery.DELIVERY_DATE_FORMATS) {
                        try {
                            val deliveryEpoch = format.parse(dateStr)?.time
                            if (deliveryEpoch != null) {
                                return deliveryEpoch - now
                            }
                        } catch (ex: ParseException) { }
                    }
                } catch (ex: Exception) {
                    // Failures other than ParseException are logged here and also end in -1.
                    Log.e(TAG, "getDurationToDeliveryDate: Error parsing time", ex)
                }
                return -1
            }

        // Delivery description lines, falling back to the plain entry gate value.
        val entryGate: String
            get() {
                val delivery = mDelivery
                // Only null lines are dropped; empty ones are kept. Example: 'Gate A', null and
                // 'Door 4' give 'Gate A' and 'Door 4' joined by the platform line separator. Two
                // empty lines already produce a bare separator, which is not empty, so the
                // fallback is skipped.
                val entryGateLines = listOfNotNull(
                    delivery?.deliveryDescription,
                    delivery?.descriptionLine2,
                    delivery?.descriptionLine3,
                ).joinToString(System.lineSeparator())

                // When there are no delivery lines, the plain entry_gate value is used, or an
                // empty string when that is missing too, so the result is never null.
                return if (entryGateLines.isEmpty()) {
                    mEntryGate ?: ""
                } else {
                    entryGateLines
                }
            }

        val eventId: String?
            get() = mEventId

        // A new empty list is returned when nothing is stored, so callers never get null.
        val postingPolicyTickets: List<PostingPolicyBody>
            get() = mPostingPolicyTickets ?: ArrayList()

        val seatId: String?
            get() {
                // Host tickets use the seat posting id; all others build section-row-seat with the
                // default locale. Example: section '101', row 'B' and seat '7' give '101-B-7'. %s
                // prints a missing part as 'null', so a missing row gives '101-null-7'.
                return if (source == EventSource.HOST) {
                    mSeatPostingId
                } else {
                    String.format(
                        Locale.getDefault(),
                        "%s-%s-%s",
                        mSectionLabel,
                        mRowLabel,
                        mSeatLabel,
                    )
                }
            }

        // Builds a new wrapper on each read. Missing terms become an empty string.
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
                // '12' gives 12. A missing label, or one that is not a plain integer such as '12A'
                // or ' 12', gives 0, so 0 also stands for no numeric seat.
                val seatLabel = mSeatLabel ?: return 0
                return try {
                    seatLabel.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }

        @ColorInt
        fun getVipColor(): Int {
            // Missing or empty vip_color gives white. A value without a leading '#' is written
            // back with one, so reading the color changes vipColor: '1A2B3C' is stored as
            // '#1A2B3C' and parsed to that color. A value Color.parseColor rejects is logged and
            // gives red.
            vipColor.let { colorStr ->
                if (colorStr.isNullOrEmpty()) {
                    return Color.WHITE
                }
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

        // Any non-empty token counts, including one made only of whitespace. The response's
        // hasRotatingEntryTicket relies on this check.
        fun hasSecureToken(): Boolean {
            val secureToken = mDelivery?.secureToken
            return secureToken != null && secureToken.isNotEmpty()
        }

        override fun hashCode(): Int {
            // Only the price is hashed, because it is the one value that equals compares with a
            // plain, symmetric check. Adding 0f folds -0f into 0f, which equals treats as the
            // same price.
            return Objects.hash(
                mTicketPrice + 0f,
            )
        }

        // An extra item attached to a ticket, with its own label, type and barcode. All three are
        // public fields for Java callers.
        data class AddedValue(
            @JvmField
            @SerializedName("label")
            var label: String? = null,
            @JvmField
            @SerializedName("type")
            var type: String? = null,
            @JvmField
            @SerializedName("barcode")
            var barcode: String? = null,
        ): Serializable {

            companion object {
                private const val serialVersionUID = -6265672225543930209L
            }
        }

        companion object {
            /**
             * The event id match ignores case, so 'ABC' also matches tickets with 'abc'. A null
             * eventId matches only tickets whose event id is also null. Tickets without a ticket
             * id are skipped, and a null list gives an empty result.
             */
            fun getTicketIdsWithSameEventId(
                eventId: String?,
                tickets: List<EventTicket>?
            ): List<String> {
                return tickets
                    ?.filter { it.eventId.equals(eventId, ignoreCase = true) }
                    ?.mapNotNull { it.mTicketId }
                    .orEmpty()
            }
        }

        // Wayfinding colors from host branding, nested as wayFinding, then colors, then
        // background, foreground and label. Each of those holds an active and a voided value as
        // raw strings, with no parsing in this file.
        data class HostV3Branding(
            @SerializedName("wayFinding")
            @JvmField var wayFinding: WayFinding? = null
        ) : Serializable {

            data class WayFinding(
                @SerializedName("colors")
                @JvmField var colors: Colors? = null
            ) : Serializable {
                data class Colors(
                    @SerializedName("background")
                    @JvmField var background: Color? = null,
                    @SerializedName("foreground")
                    @JvmField var foreground: Color? = null,
                    @SerializedName("label")
                    @JvmField var label: Color? = null
                ) : Serializable {
                    /**
                     * Inside Colors, the name Color means this nested class, not the
                     * android.graphics.Color imported at the top of the file. Code in this scope
                     * that needs the Android class must use its full name.
                     */
                    data class Color(
                        @SerializedName("active")
                        @JvmField var active: String? = null,
                        @SerializedName("voided")
                        @JvmField var voided: String? = null
                    ) : Serializable {
                        companion object {
                            private const val serialVersionUID = -6265672225543930213L
                        }
                    }

                    companion object {
                        private const val serialVersionUID = -6265672225543930214L
                    }
                }

                companion object {
                    private const val serialVersionUID = -6265672225543930215L
                }
            }

            companion object {
                private const val serialVersionUID = -6265672225543930216L
            }
        }

        // Immutable values built by toPostingPolicyBody. originalFaceValue is null when the
        // breakdown has no FACE_VALUE entry.
        data class PostingPolicyBody(
            val seatPostingId: String?,
            val sectionLabel: String?,
            val rowLabel: String?,
            val seatLabel: String?,
            val barcode: String?,
            val isGeneralAdmission: Boolean,
            val originalFaceValue: Price?
        ) : Serializable {
            companion object {
                private const val serialVersionUID = -6265672225543930212L
            }
        }

        // Override data for a section, row or seat label: whether it is suppressed, its locale,
        // and a replacement value. The suppressed flag is false when the key is absent.
        data class SuppressedLabel(
            @JvmField
            @SerializedName("suppressed")
            var mSuppressed: Boolean = false,

            @JvmField
            @SerializedName("locale")
            var mLocale: String? = null,

            @JvmField
            @SerializedName("value")
            var mValue: String? = null
        ) : Serializable {
            companion object {
                private const val serialVersionUID = 5974669624377900212L
            }
        }
    }
}
