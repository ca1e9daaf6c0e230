/*
 * Fetches an event's host tickets from the remote repository, optionally fetches them again with a
 * signed device key, stores them locally and answers with what the local store then holds.
 * fetchTickets runs on the IO dispatcher and awaits getTicketsAsync, which adjusts each successful
 * response body: clock sync, encoded order id, ticket count, pending-transfer sent count and
 * voided order. When the first response asks for device key binding and the config enables it,
 * fetchDeviceBindingInfo obtains a signed key, and a second fetch carries its encoded id,
 * signature and attestation. The chosen body then goes through processTicketsResponse, which maps,
 * persists and reloads the tickets and splits out posting and transfer tickets.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64Url
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.eventlist.toAuthSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.dranotix.presencesdk.event_tickets.EventTicketMapper
import com.dranotix.presencesdk.event_tickets.TicketsFetcher
import com.dranotix.presencesdk.event_tickets.TicketsFetcherRepository
import com.dranotix.presencesdk.event_tickets.TicketsLocalRepository

/**
 * Implements TicketsFetcher for host orders; the only state a fetch leaves behind is in the
 * repositories and in the EventInfo it mutates.
 */
internal class HostTicketsFetcher(
    private val context: Context,
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val eventTicketMapper: EventTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val secureEntryClock: SecureEntryClock,
    private val eventDescription: String,
    private val encodedOrderSetter: EncodedOrderSetter,
    private val voidedOrderAdder: VoidedOrderAdder,
    private val userInfoManager: UserInfoManager
) : TicketsFetcher {

    /**
     * A failed first fetch is not returned as an error but becomes a null body, so processing
     * still runs and the result depends on whether the local store yields tickets.
     */
    override suspend fun fetchTickets(eventInfo: EventInfo, isNfcSupported: Boolean): Either<String, TicketsFetcher.Response> =
        withContext(Dispatchers.IO) {
            val globalUserId = userInfoManager.globalUserId
            // The global user id is read here for the first fetch and read again for the second.
            val ticketsResponseBodyEither = getTicketsAsync(eventInfo, globalUserId, isNfcSupported, coroutineScope = this).await()
            // Only a Data result carries a body; the message of an Error is dropped here.
            val ticketsResponseBody: TmxEventTicketsResponseBody? =
                if (ticketsResponseBodyEither.isData()) (ticketsResponseBodyEither as Either.Data).d else null

            val configManager = ConfigManager.getInstance(context)
            //Safetix Step 1 - will check if "deviceKeyBindingRequired" flag is enabled through the API response
            if (ticketsResponseBody != null && ticketsResponseBody.isDeviceKeyBindingRequired() && configManager.isSafetixDeviceBindingEnabled) {
                //Safetix Step 2 - Base64Url-encoded device key id
                var deviceKeyId: String? = null
                //Safetix Step 2 - Base64Url-encoded signed device key
                var deviceKeySignature: String? = null
                //Safetix Step 2 - Base64Url-encoded key attestation
                var token: String? = null
                val eventId = eventInfo.tapEventId
                val source = eventInfo.mSource?.toAuthSource()

                // Binding is skipped, and the first response used, when the event has no tap id or
                // its source does not map to an AuthSource.
                if (eventId != null && eventInfo.mSource != null && source != null) {
                    // A null result, as when no authentication instance exists, fails the Success
                    // check below just like a binding error.
                    val signedDeviceKeyBinding = fetchDeviceBindingInfo(eventId, source, this).await()
                    // Tickets are fetched again only with a successfully signed device key
                    if (signedDeviceKeyBinding is BaseResult.Success) {
                        val signedDeviceKey = signedDeviceKeyBinding.value
                        // All three values are Base64Url strings that are passed only to the
                        // second fetch.
                        deviceKeyId = signedDeviceKey.key.key.deviceKeyId.toBase64Url()
                        deviceKeySignature = signedDeviceKey.toByteArray().toBase64Url()
                        token = signedDeviceKey.key.attestation.toBase64Url()

                        val updatedTicketsResponseBody = getTicketsAsync(
                                eventInfo, userInfoManager.globalUserId,
                                isNfcSupported, deviceKeyId, deviceKeySignature, token,
                                coroutineScope = this
                            ).await()

                        // If the second fetch fails, processing gets null instead of the first
                        // response, so the result rests on tickets already stored locally.
                        return@withContext processTicketsResponse(
                            if (updatedTicketsResponseBody.isData()) (updatedTicketsResponseBody as Either.Data<TmxEventTicketsResponseBody>).d else null,
                            eventInfo,
                            this@HostTicketsFetcher,
                            this
                        )
                    }
                }
            }

            // Reached when binding is not required, is disabled in the config, or signing did not
            // succeed.
            return@withContext processTicketsResponse(ticketsResponseBody, eventInfo, this@HostTicketsFetcher, this)
        }

    private suspend fun fetchDeviceBindingInfo(
        eventId: String,
        source: AuthSource,
        coroutineScope: CoroutineScope
    ): Deferred<BaseResult<SignedDeviceKey, DeviceBindingError>?> {
        return coroutineScope.async {
            // The safe call yields null when the SDK holds no authentication instance.
            TicketsSDKSingleton.getTMAuthentication()?.boundDeviceIdSignature(
                context,
                source,
                eventId,
                "com.dranotix.android_ticketssdk.devapp"
            )
        }
    }

    private suspend fun getTicketsAsync(
        eventInfo: EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        deviceKeyId: String? = null,
        deviceKeySignature: String? = null,
        token: String? = null,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> {
        return coroutineScope.async {
            // The error lambda turns the repository's error string into Either.Error; the data
            // lambda adjusts the body and returns it as Either.Data.
            ticketsFetcherRepository.fetchTickets(eventInfo, globalId, isNfcSupported, deviceKeyId, deviceKeySignature, token, this).wrap(
                { Either.Error(it) },
                { ticketsResponseBody ->

                    if (ticketsResponseBody.hasRotatingEntryTicket()) {
                        // The clock is synced only when the body contains a rotating entry ticket.
                        secureEntryClock.syncTime()
                    }

                    encodedOrderSetter.setEncodedOrderIdToHostOrderIfNeeded(ticketsResponseBody)
                    ticketsResponseBody.tickets?.let {
                        // The event's ticket count is set as a side effect; a null ticket list
                        // leaves the earlier count unchanged.
                        eventInfo.mTicketCount = it.size
                    }

                    // Set a fake transfer sent count for tickets with a pending transfer
                    ticketsResponseBody.tickets?.forEach {
                        // Only this exact status string matches, and each matching ticket's sent
                        // count is overwritten with 1 whatever it held before.
                        if (it.mTransferStatus == "TRANSFER PENDING") {
                            it.mTransferSentCount = 1
                        }
                    }

                    voidedOrderAdder.setupTicketAsVoidedOrderIfNeeded(ticketsResponseBody)

                    return@wrap Either.Data(ticketsResponseBody)
                }
            )
        }
    }

    private suspend fun loadLocalTicketsAsync(
        eventInfo: EventInfo,
        orderId: String,
        ticketType: String,
        coroutineScope: CoroutineScope
    ): Deferred<List<EventTicket>> {
        return coroutineScope.async {
            // Uses the same order id, third argument and ticket type as persistTickets, so the
            // reload reads the slot that was just written.
            ticketsLocalRepository.loadTickets(eventInfo, orderId, "", ticketType)
        }
    }

    private suspend fun persistTickets(ticketList: MutableList<EventTicket>?, eventInfo: EventInfo, orderId: String, ticketType: String) {
        // A null or empty list writes nothing, so a failed or empty fetch still reloads whatever
        // was stored before.
        ticketList?.takeIf { it.isNotEmpty() }?.let {
            ticketsLocalRepository.persistTickets(eventInfo, it, orderId, "", ticketType)
        }
    }

    private suspend fun processTicketsResponse(
        ticketsResponseBody: TmxEventTicketsResponseBody?,
        eventInfo: EventInfo,
        hostTicketsFetcher: HostTicketsFetcher,
        coroutineScope: CoroutineScope
    ): Either<String, TicketsFetcher.Response> {

        // A null body or null ticket list gives an empty mutable list; the mapper's return value
        // is not used.
        val ticketList = (ticketsResponseBody?.tickets ?: emptyList()).toMutableList()
        eventTicketMapper.map(ticketList, eventInfo, eventDescription)

        // Only the first host order's id is used, and with no host orders the id is an empty
        // string.
        val hostOrderId = eventInfo.mHostOrders?.firstOrNull()?.mOrderId ?: ""
        val ticketType = TicketsFetcher.ticketInfoListName
        hostTicketsFetcher.persistTickets(ticketList, eventInfo, hostOrderId, ticketType)

        // The response is built from the stored tickets rather than from the freshly fetched list.
        val ticketsFromDb = hostTicketsFetcher.loadLocalTicketsAsync(eventInfo, hostOrderId, ticketType, coroutineScope).await()

        if (!ticketsFromDb.isNullOrEmpty()) {
            // Posting and transfer tickets are taken from the fetched, mapped list, not from the
            // stored one.
            val availablePostingTransferTickets = availablePostingTransferMapper.getAvailablePostingTransferTickets(ticketList)
            return Either.Data(
                TicketsFetcher.Response(
                    eventInfo,
                    ticketsFromDb,
                    availablePostingTransferTickets.postingTickets,
                    availablePostingTransferTickets.transferTickets
                )
            )
        }
        // An empty local store gives an error with an empty message.
        return Either.Error("")
    }
}
