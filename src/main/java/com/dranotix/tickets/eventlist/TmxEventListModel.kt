/*
 * Keeps the member's events in three forms: the raw TmEvent list, the EventInfo list the screens
 * read, and a copy in the cache file. handleResponse parses a response, writes the cache file and
 * rebuilds both lists; loadDataFromCache rebuilds them from the file instead. Every rebuild goes
 * through populateEventInfoList, which also passes the raw events to the prefetcher when prefetch
 * is on. refreshCount, isErrorBannerShown and alreadyRetried are plain state that callers set and
 * read; no load in this class changes them.
 */
package com.dranotix.tickets.eventlist

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.network.TmxNetworkRequestListener
import java.io.Serializable

/**
 * The events list of the signed-in member: fetched through the repository, kept in the cache file
 * and turned into [EventInfo]s for the screens.
 */
class TmxEventListModel(
    private val context: Context?,
    private val repository: TmxEventListRepo,
    private val prefetchEnabled: Boolean,
    private val dataStorage: TmxListDataStorage<TmxEventListResponseBody.TmEvent>
) {

    /**
     * One event as the screens show it.
     */
    class EventInfo() : Serializable, Parcelable {
        @JvmField var mEventId: String? = null
        @JvmField var mHostEventId: String? = null
        @JvmField var mArchticsEventId: String? = null
        @JvmField var mArchticsEventCode: String? = null
        var tapEventId: String? = null
        @JvmField var mEventName: String? = null
        @JvmField var mEventImageLink: String? = null
        @JvmField var mEventDate: TmxEventListResponseBody.EventDate? = null
        @JvmField var mEventVenue: String? = null
        @JvmField var mEventVenueDetails: String? = null
        @JvmField var mVenue: TmxEventListResponseBody.Venue? = null
        @JvmField var mArtistId: String? = null
        @JvmField var mArtistName: String? = null
        @JvmField var mEventStatus: String? = null
        @JvmField var mSource: EventSource? = null
        @JvmField var mIsHostEvent: Boolean = false
        @JvmField var mIsPastEvent: Boolean = false
        @JvmField var mStreamingEvent: Boolean = false
        @JvmField var mUseTmtt: Boolean = false
        @JvmField var mThirdPartyResale: Boolean = false
        @JvmField var mF2FExchangeEnabled: Boolean = false
        var isSeriesChild: Boolean = false
        var isSportXREvent: Boolean = false
        @JvmField var mHostOrders: List<TmxEventListResponseBody.HostOrder>? = null
        @JvmField var mTicketCount: Int = 0
        @JvmField var mTransferCount: Int = 0
        @JvmField var mTransferCompleteCount: Int = 0
        @JvmField var mResaleCount: Int = 0
        @JvmField var mResaleSoldCount: Int = 0
        @JvmField var mPromoterBranding: TmxEventListResponseBody.PromoterBranding? = null
        @JvmField var mHealthCheck: TmxEventListResponseBody.HealthCheck? = null
        @JvmField var memberIdFilter: String? = null
        @JvmField var mOrderIds: List<String>? = null
        @JvmField var mManageUrl: String? = null
        /**
         * The TmEvent constructor never sets hasRotatingEntryTicket, latitude or longitude; they
         * keep their defaults unless a caller assigns them.
         */
        var hasRotatingEntryTicket: Boolean = false
        /** The venue's location; 0 when the event data gives none (modules then show no directions). */
        var latitude: Double = 0.0
        var longitude: Double = 0.0

        /**
         * Copies the event field by field; the list and nested-object fields refer to the same
         * objects the TmEvent holds.
         */
        constructor(event: TmxEventListResponseBody.TmEvent) : this() {
            mEventId = event.eventId
            mHostEventId = event.mHostEventId
            mArchticsEventId = event.mArchticsEventId
            mArchticsEventCode = event.mArchticsEventCode
            tapEventId = event.tapEventId
            mEventName = event.eventName
            mEventImageLink = event.mEventImage
            mEventDate = event.eventDate
            mVenue = event.mVenue
            mEventVenue = event.mVenue?.name
            // City and state are joined with ", " and nulls are skipped: city "Austin" with no
            // state gives "Austin", and neither gives an empty string.
            mEventVenueDetails = listOfNotNull(event.mVenue?.city, event.mVenue?.state).joinToString(", ")
            mArtistId = event.mAttraction?.id
            mArtistName = event.mAttraction?.name
            mEventStatus = event.eventStatus
            mSource = event.source
            // A HOST-source event counts as a host event even when its isHostEvent flag is false.
            mIsHostEvent = event.isHostEvent || event.source == EventSource.HOST
            mIsPastEvent = event.isPastEvent
            mStreamingEvent = event.isStreamingEvent
            mUseTmtt = event.useTmtt
            mF2FExchangeEnabled = event.isF2FExchangeEnabled
            isSeriesChild = event.isSeriesChild
            isSportXREvent = event.isSportXREvent
            mHostOrders = event.hostOrders
            mTicketCount = event.mTicketCount
            mTransferCount = event.mTransferCount
            mTransferCompleteCount = event.mTransferCompleteCount
            mResaleCount = event.mResaleCount
            mResaleSoldCount = event.mResaleSoldCount
            mPromoterBranding = event.mPromoterBranding
            mHealthCheck = event.mHealthCheck
            memberIdFilter = event.memberIdFilter
            mOrderIds = event.eventOrderIds
            mManageUrl = event.ticketManagement?.manageUrl
        }

        val isArchtics: Boolean
            get() = mSource == EventSource.ARCHTICS

        fun getSource(): EventSource? = mSource

        fun getHostOrders(): List<TmxEventListResponseBody.HostOrder>? = mHostOrders

        fun getMArchticsEventCode(): String? = mArchticsEventCode

        override fun describeContents(): Int = 0

        /**
         * The whole object is written with Java serialization, so every field value must be
         * Serializable, or writing fails.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(this)
        }

        companion object {
            /**
             * A fixed UID lets serialized copies still be read back after class changes that Java
             * serialization tolerates.
             */
            private const val serialVersionUID = 1L

            @JvmField
            val CREATOR: Parcelable.Creator<EventInfo> = object : Parcelable.Creator<EventInfo> {
                // The cast matches writeToParcel, which writes exactly one Serializable for each
                // EventInfo.
                override fun createFromParcel(source: Parcel): EventInfo = source.readSerializable() as EventInfo

                override fun newArray(size: Int): Array<EventInfo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The list is always replaced as a whole and never mutated, so a reader holding an older list
     * keeps a stable copy.
     */
    var eventInfoList: List<EventInfo> = emptyList()
        private set

    var refreshCount: Int = 0
        private set

    var isErrorBannerShown: Boolean = false
        private set

    /**
     * True once a failed load has been retried; a second failure then shows no retry.
     */
    var alreadyRetried: Boolean = false

    /**
     * These are the raw events behind eventInfoList, from the last parsed response, the cache file
     * or a direct populate call.
     */
    private var events: List<TmxEventListResponseBody.TmEvent> = emptyList()

    fun setErrorBannerShown(shown: Boolean) {
        isErrorBannerShown = shown
    }

    fun incrementRefreshCount() {
        refreshCount++
    }

    fun resetRefreshCount() {
        refreshCount = 0
    }

    fun startLoadingList(listener: TmxNetworkRequestListener) {
        repository.getEventList(listener)
    }

    /**
     * Parses a response of the events API, keeps its events in the cache file and rebuilds the
     * event list. A response that does not parse leaves the list as it was.
     */
    fun handleResponse(response: String?) {
        val body = TmxEventListResponseBody.fromJson(response) ?: return
        events = body.events
        // The file is written for every parsed response, so an empty events array replaces the
        // cached events with an empty list.
        dataStorage.storeLatestDataToLocalFile(events, TmxConstants.Events.EVENTLIST_SER_FILENAME)
        populateEventInfoList(events)
    }

    fun populateEventInfoList(events: List<TmxEventListResponseBody.TmEvent>) {
        this.events = events
        // Each rebuild creates fresh EventInfo objects, one per event and in the same order.
        eventInfoList = events.map { EventInfo(it) }
        if (prefetchEnabled) {
            // The prefetcher is fed only when prefetch is enabled; when it is off, no prefetch
            // state is touched.
            TmxTicketsPrefetcher.setEvents(events)
        }
    }

    /**
     * The events of the cache file, or the current list when there is none.
     */
    fun loadDataFromCache(): List<EventInfo> {
        // A cache hit rebuilds the lists and feeds the prefetcher, but it does not rewrite the
        // file.
        dataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME)?.let {
            populateEventInfoList(it)
        }
        return eventInfoList
    }

    fun updateAllEvents() {
        // Rebuilding from the raw events discards any EventInfo that updateEvent swapped in, along
        // with fields set on it later.
        populateEventInfoList(events)
    }

    /**
     * Replaces the event with the same id by [eventInfo].
     */
    fun updateEvent(eventInfo: EventInfo) {
        // Every entry with a matching id is replaced, and a null id matches another null id. If
        // nothing matches, the list is unchanged and the event is not added. The raw events and
        // the cache file are never touched.
        eventInfoList = eventInfoList.map { if (it.mEventId == eventInfo.mEventId) eventInfo else it }
    }
}
