/*
 * Fetches one event's tickets for an Archtics account, merges in resale postings and transfer
 * details, stores the result locally and returns what the local store then loads. fetchTickets
 * works on the IO dispatcher. It starts the ticket request, plus the posting and transfer requests
 * when they are enabled, before awaiting any of them. When the ticket response demands device key
 * binding, it may repeat the ticket request with signed device-key credentials.
 * processTicketsResponse then refreshes assignments, puts postings and transfers at the front of
 * the list, maps and persists the list, and builds the response from the tickets loaded back.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64Url
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.toAuthSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache.AssignCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignsRepository
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.AssignService
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.presencesdk.util.Either
import com.dranotix.presencesdk.util.isNativePostingEnabledInCurrentMarketPlace
import com.dranotix.presencesdk.util.isNativeTransferEnabledInCurrentMarketPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.dranotix.presencesdk.event_tickets.AdditionalInfoFetcher
import com.dranotix.presencesdk.event_tickets.EventTicketMapper
import com.dranotix.presencesdk.event_tickets.TicketPostingMapper
import com.dranotix.presencesdk.event_tickets.TicketPostingsRepository
import com.dranotix.presencesdk.event_tickets.TicketTransferMapper
import com.dranotix.presencesdk.event_tickets.TicketTransferRepository
import com.dranotix.presencesdk.event_tickets.TicketsFetcher
import com.dranotix.presencesdk.event_tickets.TicketsFetcherRepository
import com.dranotix.presencesdk.event_tickets.TicketsLocalRepository
import com.dranotix.presencesdk.event_tickets.VoidTicketMapper

/**
 * archticsMember drives three choices: its canResell and canTransfer flags decide whether postings
 * and transfers are requested, a null member hides posted or sold tickets, and its localId (or an
 * empty id when null) keys local storage.
 */
internal class ArchticsTicketsFetcher(
    private val context : Context,
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val postingsRepository: TicketPostingsRepository,
    private val transferRepository: TicketTransferRepository<String>,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val ticketTransferMapper: TicketTransferMapper,
    private val ticketPostingMapper: TicketPostingMapper,
    private val eventTicketMapper: EventTicketMapper,
    private val voidMapper: VoidTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val additionalInfoFetcher: AdditionalInfoFetcher,
    private val secureEntryClock: SecureEntryClock,
    private val archticsMember: UserInfoManager.MemberInfo?,
    private val eventDescription: String,
    private val configManager: ConfigManager,
    private val userInfoManager: UserInfoManager,
    private val assignService: AssignService,
) : TicketsFetcher {

    /**
     * The returned Either comes from the locally reloaded tickets. A failed ticket request alone
     * does not end the call; processing goes on with no network ticket body.
     */
    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, TicketsFetcher.Response> {
        return withContext(Dispatchers.IO) {
            // A missing mEventId becomes an empty id, which the posting, transfer and assignment
            // requests then receive.
            val eventId = eventInfo.mEventId ?: ""
            val deferredTickets = getTicketsAsync(userInfoManager.globalUserId, eventInfo, isNfcSupported, this)
            // The deferred stays null either when the marketplace check fails or when
            // getPostingTicketsAsync declines because the member cannot resell. The null-safe
            // awaits below then yield null responses.
            val deferredPostingTickets = if (isNativePostingEnabledInCurrentMarketPlace(
                    configManager,
                    eventInfo
                )
            ) {
                getPostingTicketsAsync(eventId, this)
            } else null
            val deferredTransferTickets = if (isNativeTransferEnabledInCurrentMarketPlace(configManager, eventInfo)) {
                getTransferTicketsAsync(eventInfo, eventId, this)
            } else null
            // All requests are already running at this point, so awaiting them in turn takes about
            // as long as the slowest one.
            val ticketsResponse = deferredTickets.await()
            val postingsResponse = deferredPostingTickets?.await()
            val transferDetailsResponse = deferredTransferTickets?.await()
            // Only a Data result gives a body. An error response is treated the same as having no
            // tickets from the network.
            val ticketsBody = if (ticketsResponse.isData) (ticketsResponse as Either.Data<TmxEventTicketsResponseBody>).d else null

            // Refetch with bound device credentials when the response requires device key binding.
            var effectiveTicketsBody = ticketsBody
            var effectiveEventId = eventId
            val configManagerInstance = ConfigManager.getInstance(context)
            // Binding needs both the response's isDeviceKeyBindingRequired flag and the
            // device-binding setting from ConfigManager. If either is false, the first response is
            // used as it is.
            if (ticketsBody != null && ticketsBody.isDeviceKeyBindingRequired &&
                configManagerInstance.isSafetixDeviceBindingEnabled) {
                // The auth source is derived only when a tap event id exists. If either value is
                // null, the first response is kept.
                val bindingTapEventId = eventInfo.tapEventId
                val authSource = bindingTapEventId?.let { eventInfo.mSource?.toAuthSource() }
                if (bindingTapEventId != null && authSource != null) {
                    // The binding request is started and awaited at once, so the refetch waits for
                    // a signed key.
                    val bindingResult = fetchDeviceBindingInfo(
                        bindingTapEventId,
                        authSource,
                        this,
                    ).await()
                    // A failed binding, or a null result when no authentication instance exists,
                    // leaves the first body and event id unchanged.
                    if (bindingResult is BaseResult.Success) {
                        val signed = bindingResult.value
                        // Three values go to the retry, each base64url-encoded: the device key id,
                        // the bytes of the whole signed key as its signature, and the attestation.
                        val deviceKeyId = signed.key.key.deviceKeyId.toBase64Url()
                        val deviceKeySignature = signed.toByteArray().toBase64Url()
                        val attestationToken = signed.key.attestation.toBase64Url()

                        val retriedEither = getTicketsAsync(
                            userInfoManager.globalUserId,
                            eventInfo,
                            isNfcSupported,
                            this,
                            deviceKeyId,
                            deviceKeySignature,
                            attestationToken,
                        ).await()
                        // The retried result replaces the first body completely. If the retry
                        // fails, the effective body becomes null rather than falling back to the
                        // first response.
                        effectiveTicketsBody = if (retriedEither.isData) (retriedEither as Either.Data<TmxEventTicketsResponseBody>).d else null
                        // From here on, the tap event id is used for assignments, additional info
                        // and the rest of processing.
                        effectiveEventId = bindingTapEventId
                    }
                }
            }

            // The withContext scope is passed down, so the local reload in processTicketsResponse
            // also runs on IO.
            return@withContext processTicketsResponse(
                postingsResponse = postingsResponse,
                transferResponse = transferDetailsResponse,
                ticketsResponseBody = effectiveTicketsBody,
                eventId = effectiveEventId,
                eventInfo = eventInfo,
                archticsTicketsFetcher = this@ArchticsTicketsFetcher,
                coroutineScope = this)
        }
    }

    /**
     * Yields a null result inside the Deferred when TicketsSDKSingleton has no authentication
     * instance.
     */
    private suspend fun fetchDeviceBindingInfo(
        eventId: String,
        source: AuthSource,
        coroutineScope: CoroutineScope
    ): Deferred<BaseResult<SignedDeviceKey, DeviceBindingError>?> {
        return coroutineScope.async {
            val tmAuthentication = TicketsSDKSingleton.getTMAuthentication() ?: return@async null
            tmAuthentication.boundDeviceIdSignature(
                context,
                source,
                eventId,
                "com.dranotix.android_ticketssdk.devapp",
            )
        }
    }


    /**
     * Returns no Deferred unless archticsMember is present and canResell is true. A null posting
     * list in a successful response becomes an empty list.
     */
    private suspend fun getPostingTicketsAsync(
        eventId: String,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>>? {
        return if (archticsMember?.canResell == true) {
            coroutineScope.async {
                postingsRepository.fetchPostingTickets(eventId).wrap<Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>>(
                    { Either.Error(it) }, { Either.Data(it ?: emptyList()) }
                ) as Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>
            }
        } else null
    }

    /**
     * The device credential parameters default to null for the first request. fetchTickets fills
     * all three only when it retries after binding.
     */
    private suspend fun getTicketsAsync(
        globalId: String,
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope,
        deviceKeyId: String? = null,
        deviceKeySignature: String? = null,
        token: String? = null,
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> =
        coroutineScope.async {
            ticketsFetcherRepository.fetchTickets(eventInfo, globalId, isNfcSupported, deviceKeyId, deviceKeySignature, token, this).wrap({
                Either.Error(it)
            },
            { responseBody ->
                // Rotating entry tickets need the secure entry clock to be in sync.
                if (responseBody.hasRotatingEntryTicket()) {
                    // The sync runs only when at least one rotating entry ticket is present.
                    secureEntryClock.syncTime()
                }

                // mTicketCount is set before filtering, so it counts tickets removed below. For
                // example, five tickets with two SOLD and no member give a count of 5 but a list
                // of 3.
                responseBody.tickets?.let {
                    eventInfo.mTicketCount = it.size
                    val mutableList: MutableList<TmxEventTicketsResponseBody.EventTicket> = it.toMutableList()
                    // The loop walks backwards so that removeAt never shifts an index that has not
                    // been visited yet.
                    for (i in mutableList.size - 1 downTo 0) {
                        val ticket = mutableList[i]
                        val ticketPostingStatus = ticket.mPostingStatus
                        // Tickets in these posting states are removed only when there is no
                        // Archtics member.
                        if (archticsMember == null && (ticketPostingStatus == "POSTED"
                                    || ticketPostingStatus == "PENDING POSTED"
                                    || ticketPostingStatus == "PENDING CANCELED"
                                    || ticketPostingStatus == "SOLD")) {
                            mutableList.removeAt(i)
                            continue
                        }
                        // With TMTT, a pending transfer stays in the list with mTransferSentCount
                        // set to 1. Without TMTT, it is dropped here, and getTransferTicketsAsync
                        // supplies transfer details instead.
                        if (ticket.mTransferStatus == "TRANSFER PENDING") {
                            if (eventInfo.mUseTmtt) {
                                ticket.mTransferSentCount = 1
                            } else {
                                mutableList.removeAt(i)
                            }
                        }
                    }
                    responseBody.tickets = mutableList
                }
                // The voided orders are mapped into one ticket entry, which goes to index 0. If
                // the ticket list was null, that entry makes up a new list.
                responseBody.voidedOrders?.let {voidOrders ->
                    if (voidOrders.isNotEmpty()) {
                        val voidTickets = voidMapper.map(voidOrders, eventInfo)
                        val currentTickets = responseBody.tickets
                        if (currentTickets != null) {
                            currentTickets.add(0, voidTickets)
                        } else {
                            responseBody.tickets = mutableListOf(voidTickets)
                        }
                    }
                }
                Either.Data(responseBody)
            }) as Either<String, TmxEventTicketsResponseBody>
        }

    /**
     * Transfer details are requested only for a member with canTransfer who does not use TMTT.
     * Every other case returns null, and no transfer tickets are merged.
     */
    private suspend fun getTransferTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        eventId: String,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>? {
        if (archticsMember?.canTransfer == true) {
            if (!eventInfo.mUseTmtt) {
                return coroutineScope.async {
                    transferRepository.fetchTransferTickets(eventId).wrap<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>(
                        { Either.Error(it) }, { Either.Data(it ?: emptyList()) }
                    ) as Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>
                }
            }
            return null
        } else {
            return null
        }
    }

    /**
     * The load uses the same empty second argument, member id and ticket type that persistTickets
     * writes with.
     */
    private suspend fun loadLocalTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        memberId: String,
        ticketType: String,
        coroutineScope: CoroutineScope
    ): Deferred<List<TmxEventTicketsResponseBody.EventTicket>> =
        coroutineScope.async { ticketsLocalRepository.loadTickets(eventInfo, "", memberId, ticketType) }

    private suspend fun persistTickets(
        ticketList: List<TmxEventTicketsResponseBody.EventTicket>?,
        eventInfo: TmxEventListModel.EventInfo,
        memberId: String,
        ticketType: String
    ) {
        // A null or empty list skips the persist call, so the following load reads whatever the
        // repository already holds for this event and member.
        ticketList?.let { tickets ->
            tickets.ifEmpty { null }?.let {
                ticketsLocalRepository.persistTickets(eventInfo, it, "", memberId, ticketType)
            }
        }
    }

    /**
     * Turns the awaited responses into the final Either. Order matters: assignments are updated
     * first, the merged list is persisted next, and the result is built only from the reloaded
     * tickets.
     */
    private suspend fun processTicketsResponse(
        postingsResponse: Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>?,
        transferResponse: Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>?,
        ticketsResponseBody: TmxEventTicketsResponseBody?,
        eventId: String,
        eventInfo: TmxEventListModel.EventInfo,
        archticsTicketsFetcher: ArchticsTicketsFetcher,
        coroutineScope: CoroutineScope
    ): Either<String, TicketsFetcher.Response> {

        // Error responses and absent (null) responses are handled alike: both contribute no
        // postings or transfers.
        val postingTickets = postingsResponse?.takeIf { it.isData }?.let {
            (it as Either.Data<List<TmxPostingDetailsResponseBody.TmxPostingItem>>).d
        }
        val transferTickets = transferResponse?.takeIf { it.isData }?.let {
            (it as Either.Data<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>).d
        }

        // The repository is built on the effective ticket list. Assignments for the event are
        // fetched and stored before the secure ticket assignments are updated.
        val assignsRepository = AssignsRepository(assignService, AssignCacheImpl(), ticketsResponseBody?.tickets ?: listOf())
        assignsRepository.fetchAndStoreArchticsAssigns(eventId)
        assignsRepository.updateSecureTicketAssignments()

        val postings = postingTickets?.let {
            ticketPostingMapper.map(it)
        } ?: listOf()
        val transfers = transferTickets?.let {
            ticketTransferMapper.map(eventInfo, it)
        } ?: listOf()
        // Price codes are added to the tickets; on any failure the tickets stay as they came.
        val mutableTicketList = additionalInfoFetcher.getTicketsWithAdditionalInfo(eventInfo, eventId, ticketsResponseBody).toMutableList()

        // A posting is added only when no existing ticket has the same id, compared ignoring case.
        // Each one goes to index 0, so postings A then B end up ordered B, A ahead of the other
        // tickets.
        postings.forEach { ticket ->
            if(mutableTicketList.none { it.mTicketId.equals(ticket.mTicketId, true) }) {
                mutableTicketList.add(0, ticket)
            }
        }
        // Transfers are added without a duplicate check, each at index 0. They therefore come
        // before the postings, in reverse order.
        transfers.forEach { ticket ->
            mutableTicketList.add(0, ticket)
        }
        eventTicketMapper.map(mutableTicketList, eventInfo, eventDescription)
        // Without a member, tickets are stored and loaded under an empty member id.
        val memberId = archticsMember?.localId ?: ""
        archticsTicketsFetcher.persistTickets(
            mutableTicketList,
            eventInfo,
            memberId,
            TicketsFetcher.ticketInfoListName)

        // An empty reload returns Either.Error, even when the merged list had entries that were
        // not persisted.
        return archticsTicketsFetcher.loadLocalTicketsAsync(
            eventInfo,
            memberId,
            TicketsFetcher.ticketInfoListName,
            coroutineScope
        ).await().let { loadedTickets ->
            if(loadedTickets.isNotEmpty()) {
                // Splits the loaded tickets into those available for posting and those available
                // for transfer, and both lists go into the response.
                val available = availablePostingTransferMapper.getAvailablePostingTransferTickets(loadedTickets)
                Either.Data(TicketsFetcher.Response(
                    eventInfo,
                    loadedTickets,
                    available.postingTickets,
                    available.transferTickets
                ))
            } else Either.Error("")
        }
    }

}
