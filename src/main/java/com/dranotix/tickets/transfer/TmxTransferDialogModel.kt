/*
 * Holds the state of one ticket-transfer flow: the recipient the user enters, the selected
 * tickets, and the server's replies. It also builds and queues the request that starts a transfer.
 * Callers set the contact name and email-or-phone, then call initiateTransfer, which turns the
 * selected tickets into a JSON body, records the tickets actually sent in transferringTickets, and
 * queues a request configured from the first ticket's source. Replies arrive through the listener:
 * handleTransferResponse stores the parsed result, handleTransferErrorResponse maps a failure to
 * an error kind, and processTransferDetailsResponse copies transfer ids onto the transferring
 * tickets by matching seat, section and row. Access tokens are read from TokenManager each time a
 * token property is used.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi.BackendName
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.mfa.MFATokenVerifier
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.TransferUrlUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.util.Locale
import java.util.regex.Pattern
import com.google.gson.reflect.TypeToken
internal class TmxTransferDialogModel  (private val context: Context, private val emailPattern: Pattern, private val requestQueue: TmxNetworkRequestQueue,
                                        val eventTickets : List<TmxEventTicketsResponseBody.EventTicket>?,
                                        private val transferDetailsRepo :TmxTransferDetailsRepo,
                                        private val userInfoManager: UserInfoManager, configManager: ConfigManager) {
    /**
     * Filled by createTransferPostBody with the tickets actually sent, and cleared on any error or
     * by clearTransferringTickets; processTransferDetailsResponse writes transfer ids into these
     * objects.
     */
    var transferringTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
        private set
    private var isArchticsRequest: Boolean = false
    /**
     * Fixed at construction: the Archtics MFA flag is used when an Archtics token exists at that
     * moment, otherwise the host flag. It selects the transfer URL and how a 403 is reported.
     */
    private val isMfaEnabled: Boolean

    /**
     * Not the raw reply: handleTransferResponse copies in the recipient, note and recipient type
     * that were sent.
     */
    var transferInitiateResponseBody: TmxInitiateTransferResponseBody? = null
        private set

    var selectedGroupKey: String? = null
    var selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null

    var note: String? = null
    var contactFirstName: String? = null
        private set
    var contactLastName: String? = null
        private set
    var contactEmail: String? = null
        private set
    var contactPhone: String? = null
        private set
    /**
     * Built in createTransferPostBody and reused by handleTransferResponse, so a reply should be
     * handled after the post body it answers was built.
     */
    private var recipient: InitiateTransferPostBody.TransferRecipient? = null
    private var transferRecipientType: TransferRecipientType? = null


    /**
     * Taken from the first selected ticket only; null when nothing is selected.
     */
    val source: EventSource?
        get() = selectedTickets?.getOrNull(0)?.source

    init {
        isMfaEnabled = if (archticsAccessToken.isNotEmpty()) configManager.mMfaArchticsEnabled else configManager.mMfaHostEnabled

    }

    private val hostAccessToken: String
        get() = TokenManager.getInstance(context).getAccessToken(BackendName.HOST)

    private val archticsAccessToken: String
        get() = TokenManager.getInstance(context).getAccessToken(BackendName.ARCHTICS)

    private val mfxToken: String
        get() = TokenManager.getInstance(context).getAccessToken(BackendName.MICROFLEX)

    private fun parseNumbersFromPhone(contactPhone:String) {
        var phoneNumber = contactPhone
        try {
            // Strips every non-digit, e.g. "+1 (555) 123-4567" becomes "15551234567";
            // createTransferPostBody adds the leading plus back.
            phoneNumber = phoneNumber.replace("[^0-9]".toRegex(), "")
        } catch (e: Exception) {
            // empty catch block
        }

        this.contactPhone = phoneNumber
    }

    fun clearTransferringTickets() {
        transferringTickets = null
    }

    fun getTransferDetailsArchtics(tmxNetworkRequestListener: TmxNetworkRequestListener) {
        // Only the first transferring ticket's event id is queried; with no tickets or no event id
        // nothing is requested and the listener is never called.
        val eventId = transferringTickets?.getOrNull(0)?.mEventId
        if (eventId != null) {
            transferDetailsRepo.getTransferDetailsArchtics(eventId, tmxNetworkRequestListener)
        }
    }

    fun handleTransferErrorResponse(
        statusCode: Int,
        responseBody: String?
    ): TmxTransferError {
        // Any error drops the transferring tickets, so a later details response has nothing to
        // update.
        transferringTickets = null
        // A token refresh happens only when this status comes with "Unauthorized" in the body; the
        // caller still receives GENERIC and must start the transfer again itself.
        return if (statusCode == UNAUTHORIZED_ERROR_CODE && responseBody != null &&
            responseBody.contains("Unauthorized")
        ) {
            // Refresh Access Token
            val apiBackendName =
                if (isArchticsRequest) BackendName.ARCHTICS else BackendName.HOST
            TokenManager.getInstance(context).refreshAccessToken(apiBackendName)
            TmxTransferError.GENERIC
        } else if (statusCode == FORBIDDEN_ERROR_CODE) {
            // With MFA on, a 403 is reported as INVALID_DVT; without MFA it is GENERIC like every
            // other status.
            if (isMfaEnabled)
                TmxTransferError.INVALID_DVT
            else
                TmxTransferError.GENERIC
        } else {
            TmxTransferError.GENERIC
        }
    }

    fun handleTransferResponse(response: String?) {
        val responseBody: TmxInitiateTransferResponseBody =
            Gson().fromJson(response, TmxInitiateTransferResponseBody::class.java)
        // The copy stores what was sent alongside the reply, so later screens read one object.
        transferInitiateResponseBody = responseBody.copy(recipient = recipient, note = note, transferRecipientType = transferRecipientType)
    }

    /**
     * Returns the queued JSON body, or null when no tickets are selected; the server result
     * arrives later through the listener. It suspends while getDVT runs.
     */
    suspend fun initiateTransfer(
        tmxNetworkRequestListener: TmxNetworkRequestListener
    ): String? {
        var postBody: String?
        if (selectedTickets.isNullOrEmpty()) {
            return null
        }


        val firstTicket = selectedTickets?.get(0)!!
        val source = firstTicket.source
        // Must run before the request is built, because it fills transferringTickets, adds the
        // plus to contactPhone and builds recipient.
        postBody = createTransferPostBody(selectedTickets!!)
        val transferUrl =
            if (isMfaEnabled) TransferUrlUtils.getTransferUrlForMfa(firstTicket) else TransferUrlUtils.getTransferUrl(
                firstTicket
            )
        val networkRequest: TmxNetworkRequest =
            InitiateTransferNetworkRequest(
                transferUrl, postBody, tmxNetworkRequestListener, context, isMfaEnabled, getDVT()
            )
        // ARCHTICS enables Archtics auth only when a token is present. HOST enables host auth by
        // token presence and turns Archtics off. MICROFLEX enables host and Microflex auth by
        // token presence. Third-party and other sources set nothing.
        when (source) {
            EventSource.ARCHTICS -> networkRequest.enableArchticsRequest(
                archticsAccessToken.isNotEmpty()
            )
            EventSource.HOST -> {
                networkRequest.enableHostRequest(hostAccessToken.isNotEmpty())
                networkRequest.enableArchticsRequest(false)
            }
            EventSource.MICROFLEX -> {
                networkRequest.enableHostRequest(hostAccessToken.isNotEmpty())
                networkRequest.enableMfxRequest(mfxToken.isNotEmpty())
            }
            EventSource.THIRD_PARTY -> {}
            else -> {}
        }
        networkRequest.setTag(RequestTag.START_TRANSFER)
        requestQueue.addNewRequest(networkRequest)

        return postBody
    }

    fun isRecipientEqualSender(): Boolean {
        val hostBackendAuth =
            userInfoManager.getMemberInfoFromStorage(BackendName.HOST)
        return (hostBackendAuth?.email ?: "").equals(contactEmail, ignoreCase = true)
    }

    /**
     * A malformed body raises JsonSyntaxException, which is swallowed, leaving transfer ids
     * unchanged.
     */
    fun processTransferDetailsResponse(response: String) {
        try {
            val responseType: Type =
                object : TypeToken<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem?>?>() {}.getType()
            val transferDetailItems: List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>? =
                Gson().fromJson(response, responseType)

            transferringTickets?.let { transferringTickets ->
                val seatZip =
                    transferDetailItems!!.flatMap { item ->
                        item.tickets.orEmpty().map { ticket -> ticket to item.transferId } }

                for ((ticket, transferId) in seatZip) {
                    val seatLabel: String? = ticket.seatLabel
                    val section: String? = ticket.sectionLabel
                    val row: String? = ticket.rowLabel

                    transferringTickets.forEach {
                        // The key is "seat-section-row" compared ignoring case, e.g. "12-a-3"
                        // matches "12-A-3". A null label formats as "null", so two tickets lacking
                        // the same label still match. A later pair overwrites an earlier id on the
                        // same ticket.
                        if (String.format(
                                Locale.getDefault(), "%s-%s-%s",
                                it.mSeatLabel, it.mSectionLabel, it.mRowLabel)
                                .equals(
                                    String.format(
                                        Locale.getDefault(),
                                        "%s-%s-%s",
                                        seatLabel, section, row
                                    ), ignoreCase = true)
                        ) {
                            it.mTransferId = transferId
                        }
                    }
                }
            }
        }
        catch (e: JsonSyntaxException) {
        }
    }

    private suspend fun getDVT(): String? {
        val memberId =
            UserInfoManager.getInstance(context).memberId
        val verifier = MFATokenVerifier()
        // A missing member id is passed as an empty string rather than skipping the call.
        return verifier.getDVT(memberId.orEmpty())
    }

    private fun createTransferPostBody(
        selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>
    ): String? {
        if (selectedTickets.isEmpty()) {
            return null
        }
        val firstTicket: TmxEventTicketsResponseBody.EventTicket = selectedTickets.first()
        val eventSource: EventSource? = firstTicket.source
        // The order token and encoded order id are sent only for HOST tickets.
        val orderToken = if ((eventSource == EventSource.HOST)) firstTicket.orderToken else null
        val mEncodedOrderId =
            if ((eventSource == EventSource.HOST)) firstTicket.mEncodedOrderId else null

        // orderId groups tickets with the first ticket: HOST and SPORTXR use its order id,
        // ARCHTICS and MICROFLEX its event id, third-party and unknown sources none.
        val orderId = when (eventSource) {
            EventSource.HOST, EventSource.SPORTXR -> firstTicket.mOrderId
            EventSource.ARCHTICS -> firstTicket.mEventId
            EventSource.MICROFLEX -> firstTicket.mEventId
            EventSource.THIRD_PARTY -> null
            null -> null
        }

        // Seat transfer ids are sent only for HOST, limited to tickets in the first ticket's
        // order.
        val seatTransferIds =
            if (eventSource == EventSource.HOST) {
                selectedTickets
                    .filter { it.mOrderId.equals(orderId, ignoreCase = true) }
                    .mapNotNull { it.mSeatTransferId }
            } else {
                null
            }
        // For ARCHTICS only tickets with the first ticket's event id count. Every other source
        // sends the ids of all selected tickets, unfiltered.
        val ticketIds: List<String> = when {
            eventSource == EventSource.ARCHTICS -> {
                selectedTickets
                    .filter { it.mEventId.equals(orderId, ignoreCase = true) }
                    .mapNotNull { it.mTicketId }.toList()
            }
            else -> {
                selectedTickets.mapNotNull { it.mTicketId }
            }
        }
        // Non-Archtics tickets are kept by order id. If the selection spans orders A and B and the
        // first ticket is in A, only A's tickets become transferringTickets, though ticketIds may
        // still list B's.
        val ticketsToTransfer: List<TmxEventTicketsResponseBody.EventTicket> = when (eventSource) {
            EventSource.ARCHTICS -> {
                selectedTickets
                    .filter { it.mEventId.equals(orderId, ignoreCase = true) }
                    .toList()

            } else -> {
                selectedTickets
                    .filter { it.mOrderId.equals(orderId, ignoreCase = true) }
                    .toList()
            }
        }
        transferringTickets = ticketsToTransfer

        // The SMS phone is stored as digits only (or with a "+" from an earlier call), so it gets a
        // single leading "+" here, e.g.
        // "15551234567" becomes "+15551234567"; for email recipients the phone is cleared to null.
        contactPhone = if(transferRecipientType == TransferRecipientType.RECIPIENT_TYPE_SMS) "+${contactPhone?.trimStart('+')}" else null

        recipient = InitiateTransferPostBody.TransferRecipient(contactFirstName, contactLastName, contactEmail, contactPhone)
        // Null rather than false, so Gson, which skips null fields by default, leaves the field
        // out for other sources.
        val shouldSendArchticsSQL: Boolean? = if ((eventSource == EventSource.ARCHTICS)) true else null

        val transferPostBody = InitiateTransferPostBody(
            eventId = firstTicket.mEventId,
            orderToken = orderToken,
            encodedOrderId = mEncodedOrderId,
            seatTransferIds = seatTransferIds,
            ticketIds = ticketIds,
            sendArchticsSql = shouldSendArchticsSQL,
            note = note, recipient = recipient)

        val gson = GsonBuilder().disableHtmlEscaping().create()

        return gson.toJson(transferPostBody)
    }

    /**
     * Sets empty strings, not null; the recipient type and recipient are left as they were.
     */
    fun resetContactDetails() {
        contactFirstName = ""
        contactLastName = ""
        contactEmail = ""
        contactPhone = ""
    }

    fun setContactName(firstName: String?, lastName: String?) {
        // Trims spaces and control characters (anything up to ' '); a null name becomes an empty
        // string.
        this.contactFirstName = firstName?.trim { it <= ' ' } ?: ""
        this.contactLastName = lastName?.trim { it <= ' ' }?: ""
    }

    fun setEmailOrPhone(emailOrPhone: String) {
        // The whole input must match the email pattern. Anything else is treated as a phone number
        // and sent with the placeholder DEFAULT_EMAIL.
        if (emailPattern.matcher(emailOrPhone).matches()) {
            transferRecipientType = TransferRecipientType.RECIPIENT_TYPE_EMAIL
            contactEmail = emailOrPhone
        } else {
            transferRecipientType = TransferRecipientType.RECIPIENT_TYPE_SMS
            contactEmail = DEFAULT_EMAIL
            parseNumbersFromPhone(emailOrPhone)
        }
    }

    companion object {
        private const val UNAUTHORIZED_ERROR_CODE = 400
        private const val FORBIDDEN_ERROR_CODE = 403
        /**
         * Used as the recipient email for SMS transfers.
         */
        private const val DEFAULT_EMAIL = "noreply@sender.example"

    }
}
