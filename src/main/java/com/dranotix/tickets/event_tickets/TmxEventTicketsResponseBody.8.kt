package com.dranotix.tickets.event_tickets

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.util.Log
import java.io.Serializable

class TmxEventTicketsResponseBody {

    companion object {

        /**
         * Any RuntimeException from parsing, such as malformed JSON, is logged and turned into
         * null, so callers must handle a null result instead of catching.
         */
        fun fromJson(response: String): TmxEventTicketsResponseBody? {
            return try {
                GsonBuilder().create().fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (e: RuntimeException) {
                Log.e(
                    TAG,
                    "Error parsing JSON: ${e.message}"
                )
                null
            }
        }
    }

    class EventTicket : Serializable, EventTicketAssign {

        companion object {

            /**
             * The event id match ignores case, so "ab1" selects tickets whose eventId is "AB1". A
             * null list gives an empty result, and matching tickets with a null mTicketId are
             * dropped.
             */
            fun getTicketIdsWithSameEventId(
                eventId: String?,
                tickets: List<EventTicket>?
            ): List<String> = tickets?.filter { it.eventId.equals(eventId, true) }?.mapNotNull {
                it.mTicketId
            } ?: emptyList()
        }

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
                /**
                 * A fixed serialVersionUID keeps earlier serialized instances readable. Changing
                 * it makes Java deserialization of them fail.
                 */
                private const val serialVersionUID = -6265672225543930212L
            }
        }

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

    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor. This lets Gson
     * leave absent JSON fields at these defaults.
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
     * This is a plain class, so equals compares identity, not field values.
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
}
