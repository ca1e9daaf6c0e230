/*
 * Gives the shape of the transfers list as the API returns it, mapped by Gson names. The outer
 * type and every nested type are Serializable, so the whole result can be put in a Bundle or an
 * Intent. Note that the order_id key is read into refOrderId. A transfer describes its seats
 * twice: as a start and end seat number within one section and row, and as a per-ticket list.
 * Either form may be null.
 */
package com.dranotix.tickets.transfer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The transfers of an event, as the transfers API returns them.
 */
data class TmxTransferDetailsResponseBody(
    @SerializedName("transfers")
    val transfers: List<TmxTransferDetailItem>? = null
) : Serializable {

    /**
     * One transfer; ticketCount is a plain Int, while the remaining fields are nullable.
     */
    data class TmxTransferDetailItem(
        @SerializedName("transfer_id")
        val transferId: String? = null,
        @SerializedName("transfer_date")
        val transferDate: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("order_id")
        val refOrderId: String? = null,
        @SerializedName("event_id")
        val eventId: String? = null,
        @SerializedName("section_label")
        val sectionLabel: String? = null,
        @SerializedName("row_label")
        val rowLabel: String? = null,
        @SerializedName("start_seat_number")
        val startSeatNumber: String? = null,
        @SerializedName("end_seat_number")
        val endSeatNumber: String? = null,
        @SerializedName("ticket_count")
        val ticketCount: Int = 0,
        @SerializedName("recipient")
        val recipient: Recipient? = null,
        @SerializedName("tickets")
        val tickets: List<TransferTicket>? = null
    ) : Serializable {

        /**
         * Who received the transfer; each contact field may be null, and pending is a plain
         * Boolean.
         */
        data class Recipient(
            @SerializedName("first_name")
            val firstName: String? = null,
            @SerializedName("last_name")
            val lastName: String? = null,
            @SerializedName("email")
            val email: String? = null,
            @SerializedName("phone")
            val phone: String? = null,
            @SerializedName("pending")
            val pending: Boolean = false
        ) : Serializable

        /**
         * One seat of the transfer, with its own section, row and seat labels.
         */
        data class TransferTicket(
            @SerializedName("ticket_id")
            val ticketId: String? = null,
            @SerializedName("section_label")
            val sectionLabel: String? = null,
            @SerializedName("row_label")
            val rowLabel: String? = null,
            @SerializedName("seat_label")
            val seatLabel: String? = null
        ) : Serializable
    }
}
