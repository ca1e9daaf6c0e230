package com.dranotix.tickets.event_tickets

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.util.Log
import java.io.Serializable
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.roundToInt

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
    private val mFailed: List<FailedTicket>? = null
) {

    // Only the failures whose first error asks the customer to link an account
    val failed: List<FailedTicket>?
        get() {
            // A fresh list is built on every read. It is null only when the response had no
            // "failed" key, and empty when no failure matched.
            var list: MutableList<FailedTicket>? = null
            if (mFailed != null) {
                list = ArrayList()
                for (ft in mFailed) {
                    // Only the first error of each failure is checked. The match ignores case but
                    // must otherwise be the exact text.
                    val err = ft.responseBody?.errors?.firstOrNull()
                    val desc = err?.description
                    if (desc != null && desc.equals("customer need to link account", ignoreCase = true)) {
                        list.add(ft)
                    }
                }
            }
            return list
        }

    fun hasRotatingEntryTicket(): Boolean {
        // A missing ticket list counts as having no rotating-entry ticket.
        return tickets?.any { it.hasSecureToken() } ?: false
    }

    fun isDeviceKeyBindingRequired(): Boolean {
        // A missing ticket list counts as not requiring device key binding.
        return tickets?.any { it.isDeviceKeyBindingRequired() } ?: false
    }

    /**
     * Convert an object to JSON.
     */
    fun toJson(): String? {
        return try {
            // The explicit type token serializes against the declared class.
            val type: Type = object : TypeToken<TmxEventTicketsResponseBody>() {}.type
            GsonBuilder().create().toJson(this, type)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Error parsing JSON: ${e.message}")
            null
        }
    }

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
         * The match is exact and case-sensitive. Any other text, including different casing, is
         * kept verbatim as Unspecified.
         */
        fun getDescription(): Description =
            if (descriptionString == "Ticket Face Value") Description.TicketFaceValue
            else Description.Unspecified(descriptionString)

        /**
         * The third value is the amount in minor units, so 19.99 gives 1999. Rounding rather than
         * truncating keeps a product that lands just under a whole number from losing a unit.
         */
        fun toPrice(): Price = Price(
            currency,
            amount.toString(),
            (amount * 100).roundToInt()
        )

        @StabilityInferred(parameters = 0)
        sealed class Description {

            @StabilityInferred(parameters = 0)
            sealed class Specified(@StringRes val stringRes: Int) : Description()

            @StabilityInferred(parameters = 0)
            object TicketFaceValue : Specified(R.string.tickets_event_ticket_price_breakdown_description_face_value)

            @StabilityInferred(parameters = 0)
            data class Unspecified(val text: String) : Description()
        }

        companion object {
            /**
             * Keep this value unchanged so previously serialized prices stay readable.
             */
            private const val serialVersionUID: Long = 2660466059486646343L
        }
    }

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
            // A null response yields null without throwing. Malformed JSON is logged and also
            // yields null, so callers cannot tell the two apart.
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
        @JvmField
        @SerializedName("pass_data")
        var mPassData: PassData? = null,

        @JvmField
        @SerializedName("delivery_date")
        var mDeliveryDate: String? = null,

        @JvmField
        @SerializedName("status")
        var mThirdPartyStatus: String? = null,

        @JvmField
        @SerializedName("type")
        var mType: String? = null,

        @JvmField
        @SerializedName("third_party_url")
        var mThirdPartyUrl: String? = null,

        @JvmField
        @SerializedName("tracking_number")
        var mUPSTrackingNumber: String? = null,

        @JvmField
        @SerializedName("segment_type")
        var segmentType: String? = null,

        @JvmField
        @SerializedName("otp_message")
        var otpMessage: String? = null,

        @JvmField
        @SerializedName("secure_token")
        var secureToken: String? = null,

        @SerializedName("barcode")
        var mBarcode: String? = null,

        // Barcode to be displayed to the user
        @SerializedName("display_barcode")
        var displayBarcode: String? = null,

        @SerializedName("barcode_url")
        var mBarcodeUrl: String? = null,

        @JvmField
        @SerializedName("description_line1")
        var descriptionLine1: String? = null,
        @JvmField
        @SerializedName("description_line2")
        var descriptionLine2: String? = null,
        @SerializedName("description_line3")
        var descriptionLine3: String? = null,

        @JvmField
        @SerializedName("display_message")
        var displayMessage: String? = null,

        @JvmField
        @SerializedName("stream_url")
        var mStreamUrl: String? = null,

        @SerializedName("methods")
        var methods: List<String>? = null,

        @SerializedName("ret_version")
        val retVersionString: String? = null,

        @SerializedName("device_key_binding_required")
        val deviceKeyBindingRequired: Boolean? = null
    ) : Serializable {

        companion object {
            private fun makeDateFormat(format: String): DateFormat = SimpleDateFormat(format).apply {
                // UTC applies only where the parsed text carries no offset, and when formatting.
                timeZone = TimeZone.getTimeZone("UTC")
            }

            /**
             * The Z pattern reads offsets like +0100. The X pattern also reads a literal Z and
             * offsets like +01:00.
             */
            val DELIVERY_DATE_FORMATS: Array<DateFormat> = arrayOf(
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
                makeDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
            )

            /**
             * Keep this value unchanged so previously serialized deliveries stay readable.
             */
            private const val serialVersionUID: Long = -530356504545235651L
        }
    }
}
