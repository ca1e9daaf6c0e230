package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import androidx.annotation.StringRes
import com.dranotix.tickets.R
import com.dranotix.tickets.util.Log
import jsonparser.JsonParserFactory
import jsonbinding.JsonName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class TmxEventTicketsResponseBody {

    data class TermsAndConditions(val terms: String)
    data class PrefetchError(
        @field:JsonName("fields") var fields: List<String>? = null,
        @field:JsonName("error_code") var errorCode: Int = 0,
        @field:JsonName("description") var description: String? = null
    ) : Serializable {

        companion object {
            /**
             * Fixed so that serialized instances still deserialize after the class changes.
             * Changing it breaks reading data that was stored earlier.
             */
            private const val serialVersionUID = 954058946577234595L
        }
    }
    data class ResponseBody(
        @field:JsonName("status_code") @JvmField var statusCode: Int = 0,
        @field:JsonName("description") @JvmField var description: String? = null,
        @field:JsonName("errors") @JvmField var errors: List<PrefetchError>? = null
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 954058649675642395L
        }
    }

    data class SeatAttributes(
        @field:JsonName("label") private val labelString: String? = null,
        @field:JsonName("value") @JvmField var value: String? = null,
        @field:JsonName("type") @JvmField var type: String? = null,
    ) : Serializable {
        /**
         * Known label strings map to fixed objects, and any other non-null string becomes
         * Unspecified, keeping the raw text so new server values still display. A missing label
         * yields null, not Unspecified.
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
             * Specified labels resolve through resources, so they follow the device locale.
             * Unspecified labels return the server text unchanged.
             */
            fun toText(resources: Resources): String =
                when (this) {
                    is Specified -> resources.getString(stringRes)
                    is Unspecified -> text
                }

            /**
             * Sealed, so the when in toText covers every case without an else branch.
             */
            sealed class Specified(@StringRes val stringRes: Int) :
                Label()
        }

        companion object {
            private const val serialVersionUID = 1677909676110849939L
        }
    }

    data class HostVoidedOrder(
        @field:JsonName("order_id")
        @JvmField var mOrderId: String? = null,
        @field:JsonName("param_ref")
        @JvmField var refOrderId: String? = null,
        @field:JsonName("display_order_id")
        var mDisplayOrderId: String? = null,
        @field:JsonName("order_status")
        var orderStatus: String? = null,
        @field:JsonName("encoded_order_id")
        var mEncodedOrderId: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1352682080087740168L
        }
    }

    data class Price(
        @field:JsonName("currency") var currency: String? = null,
        @field:JsonName("amount") var amount: String? = null,
        @field:JsonName("amountInCents") var amountInCents: Int = 0
    ) : Serializable {
        /**
         * A JSONException is logged rather than thrown, so the caller may get an object with only
         * the keys added before the failure.
         */
        fun toJSON(): JSONObject {
            val price = JSONObject()
            try {
                // With org.json, putting a null value removes the key, so a null amount or
                // currency leaves that key out.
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

    companion object {
        private val TAG = log()

        // Returns null when the response can't be parsed.
        fun fromJson(response: String): TmxEventTicketsResponseBody? {
            // Only RuntimeException is caught and turned into null, so other throwables still
            // reach the caller.
            return try {
                JsonParserFactory().create().parse(response, TmxEventTicketsResponseBody::class.java)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: " + e.message)
                null
            }
        }
    }

}
