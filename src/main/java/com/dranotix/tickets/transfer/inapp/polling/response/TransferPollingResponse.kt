/*
 * Models the answers of the transfer polling endpoints as Gson reads them. The status enum accepts
 * both lower-case and upper-case names, and each operation (accept, cancel, create) has its own
 * subtype. Every property has a default, so Kotlin generates a no-argument constructor, and fields
 * missing from the JSON keep those defaults.
 */
package com.dranotix.tickets.transfer.inapp.polling.response

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.eventlist.EventSource

/**
 * State of an asynchronous transfer operation on the server.
 */
enum class PollingTransferStatus {
    /**
     * value is the name Gson writes; alternate lets it also read the upper-case form, so
     * "accepted" and "ACCEPTED" both map here.
     */
    @SerializedName(value = "accepted", alternate = ["ACCEPTED"])
    ACCEPTED,

    @SerializedName(value = "completed", alternate = ["COMPLETED"])
    COMPLETED,

    @SerializedName(value = "failed", alternate = ["FAILED"])
    FAILED
}

/**
 * One answer of a polling endpoint: the status, and the key and rate to poll again with.
 */
sealed class TransferPollingResponse {
    /**
     * Lets callers read the status without knowing the subtype; it is null when the field is
     * absent.
     */
    abstract val status: PollingTransferStatus?

    data class Accept(
        @SerializedName("status")
        override val status: PollingTransferStatus? = null,
        @SerializedName("polling_key")
        val pollingKey: String = "",
        @SerializedName("polling_rate")
        val pollingRate: Long = 5000,
        @SerializedName("invite_id")
        val inviteId: String = "",
        @SerializedName("source")
        val source: EventSource = EventSource.ARCHTICS
    ) : TransferPollingResponse() {
        // Another name for status; it returns exactly the same value.
        val acceptTransferStatus: PollingTransferStatus?
            get() = status
    }

    /**
     * Unlike Accept, the key and rate here default to null, so a caller that polls again must
     * handle their absence.
     */
    data class Cancel(
        @SerializedName("status")
        override val status: PollingTransferStatus? = null,
        @SerializedName("polling_key")
        val pollingKey: String? = null,
        @SerializedName("polling_rate")
        val pollingRate: Long? = null
    ) : TransferPollingResponse() {
        /**
         * Same value as status.
         */
        fun getTransferStatus(): PollingTransferStatus? = status
    }

    /**
     * Read by CreateTransferPollingViewModel; its pollingRate is meant to go back into
     * startPolling as a delay in milliseconds.
     */
    data class Create(
        @SerializedName("status")
        override val status: PollingTransferStatus? = null,
        @SerializedName("polling_key")
        val pollingKey: String? = null,
        @SerializedName("polling_rate")
        val pollingRate: Long? = null,
        @SerializedName("transfer_url")
        val transferUrl: String? = null
    ) : TransferPollingResponse() {
        /**
         * Both pollingStatus and transferStatus return status unchanged.
         */
        val pollingStatus: PollingTransferStatus?
            get() = status
        val transferStatus: PollingTransferStatus?
            get() = status
    }
}
