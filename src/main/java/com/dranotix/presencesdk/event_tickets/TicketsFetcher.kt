/*
 * Loads an event's tickets and picks the loader that fits the event's kind. The loader returns
 * either an error string or a Response. Factory.create builds the shared parts from one Retrofit
 * instance and a Context: a network repository, a file-backed local store, the mappers and the
 * secure-entry clock. It then hands them to createForHost or createForArchtics, based on
 * eventInfo.mIsHostEvent. Only the Archtics branch also builds the transfer, postings and assign
 * services, and it builds them from that same Retrofit instance.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.presencesdk.event_tickets.details.additional_info.TmxAdditionalInfoRepository
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.presencesdk.util.Either

import retrofit2.Retrofit
import com.dranotix.tickets.event_tickets.ArchticsTicketsFetcher
import com.dranotix.tickets.event_tickets.AvailablePostingTransferMapper
import com.dranotix.tickets.event_tickets.EncodedOrderSetter
import com.dranotix.tickets.event_tickets.HostTicketsFetcher
import com.dranotix.tickets.event_tickets.VoidedOrderAdder
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.AssignService
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal interface TicketsFetcher {

    /**
     * Every field is nullable and defaults to null, so an implementation can fill in only the
     * parts it has. Callers must tell null (not supplied) apart from an empty list.
     */
    data class Response(
        val eventInfo: TmxEventListModel.EventInfo? = null,
        val ticketInfoList: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val resealableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val transferableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val ticketToSelect: TmxEventTicketsResponseBody.EventTicket? = null
    )

    /**
     * Unlike Response, both lists default to empty lists rather than null, so consumers can
     * iterate them without null checks.
     */
    data class PostingTransferTickets(
        val postingTickets: List<TmxEventTicketsResponseBody.EventTicket> = listOf(),
        val transferTickets: List<TmxEventTicketsResponseBody.EventTicket> = listOf()
    )

    /**
     * A failure comes back as the String side of the Either and success as a Response.
     */
    suspend fun fetchTickets(
        eid: TmxEventListModel.EventInfo,
        isRefresh: Boolean
    ): Either<String, Response>

    /**
     * The injected configManager is used only to build the TicketsFetcherRepository factory in
     * create.
     */
    class Factory(
        private val configManager: ConfigManager
    ) {
        private fun createForHost(
            eventInfo: TmxEventListModel.EventInfo,
            ticketsFetcherRepository: TicketsFetcherRepository,
            ticketsLocalRepository: TicketsLocalRepository,
            eventTicketMapper: EventTicketMapper,
            voidMapper: VoidTicketMapper,
            postingTransferMapper: AvailablePostingTransferMapper,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            context: Context
        ): TicketsFetcher {
            // EncodedOrderSetter and VoidedOrderAdder are built around this eventInfo, so the
            // returned fetcher is tied to that one event. Build a new one for each event.
            return HostTicketsFetcher(
                context,
                ticketsFetcherRepository,
                ticketsLocalRepository,
                eventTicketMapper,
                postingTransferMapper,
                secureEntryClock,
                eventDescription,
                EncodedOrderSetter(eventInfo),
                VoidedOrderAdder(eventInfo, voidMapper),
                UserInfoManager.getInstance(context)
            )
        }

        private fun createForArchtics(
            ticketsFetcherRepository: TicketsFetcherRepository,
            transferService: TicketTransferRepository.Service,
            ticketsLocalRepository: TicketsLocalRepository,
            transferTicketsMapper: TicketTransferMapper,
            eventTicketMapper: EventTicketMapper,
            voidMapper: VoidTicketMapper,
            postingTransferMapper: AvailablePostingTransferMapper,
            additionalInfoFetcher: AdditionalInfoFetcher,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            context: Context,
            builder: Retrofit
        ): TicketsFetcher {
            // The transfer repository wraps the service that create already built. The postings
            // service comes from the same Retrofit builder, so both share its base URL and
            // converters.
            val transferTicketsFetcher = TmxArchticsTicketTransferRepository(transferService)
            val postingsService = builder.create(TmxTicketPostingsRepository.Service::class.java)
            val postingsRepository = TmxTicketPostingsRepository(postingsService)
            // The Archtics member info is read from storage once, when this constructor call is
            // evaluated, and not again on each fetch.
            return ArchticsTicketsFetcher(
                context,
                ticketsFetcherRepository,
                postingsRepository,
                transferTicketsFetcher,
                ticketsLocalRepository,
                transferTicketsMapper,
                TicketPostingMapper(),
                eventTicketMapper,
                voidMapper,
                postingTransferMapper,
                additionalInfoFetcher,
                secureEntryClock,
                UserInfoManager.getInstance(context).getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS),
                eventDescription,
                ConfigManager.getInstance(context),
                UserInfoManager.getInstance(context),
                builder.create(AssignService::class.java)
            )
        }

        fun create(
            eventInfo: TmxEventListModel.EventInfo,
            retrofit: Retrofit,
            context: Context,
            eventDescription: String
        ): TicketsFetcher {
            // The repository factory checks the same mIsHostEvent flag as the branch below, so the
            // network repository always matches the fetcher type chosen.
            val ticketsFetcherRepository = TicketsFetcherRepository.Factory(configManager).create(eventInfo, retrofit)
            val transferService = retrofit.create(TicketTransferRepository.Service::class.java)
            // Local tickets are stored through a TmxListDataStorage typed for EventTicket, wrapped
            // in the file-based repository.
            val ticketsLocalRepository = FileTicketsLocalRepository(
                TmxListDataStorage(
                    context,
                    TmxEventTicketsResponseBody.EventTicket::class.java
                )
            )
            // The shared collaborators are built before the branch, so each factory method gets
            // the instances made here and not fresh ones.
            val additionalInfoFetcher = AdditionalInfoFetcher(
                TmxAdditionalInfoRepository(
                    retrofit.create(
                        TmxAdditionalInfoRepository.Service::class.java
                    )
                )
            )
            val transferTicketsMapper = TicketTransferMapper()
            val eventTicketMapper = EventTicketMapper()
            val voidMapper = VoidTicketMapper()
            val postingTransferMapper = AvailablePostingTransferMapper()
            val secureEntryClock = CommonUtils.getSecureEntryClock(context)
            val configManager = ConfigManager.getInstance(context)

            // For example, an event with mIsHostEvent true gets a HostTicketsFetcher over a host
            // repository. When the flag is false, it gets an ArchticsTicketsFetcher over
            // ArchticsTicketsFetcherRepository.
            return if (eventInfo.mIsHostEvent) {
                createForHost(
                    eventInfo,
                    ticketsFetcherRepository,
                    ticketsLocalRepository,
                    eventTicketMapper,
                    voidMapper,
                    postingTransferMapper,
                    secureEntryClock,
                    eventDescription,
                    context
                )
            } else {
                createForArchtics(
                    ticketsFetcherRepository,
                    transferService,
                    ticketsLocalRepository,
                    transferTicketsMapper,
                    eventTicketMapper,
                    voidMapper,
                    postingTransferMapper,
                    additionalInfoFetcher,
                    secureEntryClock,
                    eventDescription,
                    context,
                    retrofit
                )
            }
        }
    }

    companion object {
        val ticketInfoListName = "ticketInfoList"
    }
}
