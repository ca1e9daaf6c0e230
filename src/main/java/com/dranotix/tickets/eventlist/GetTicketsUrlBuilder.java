/*
 * Builds request URLs for the secure-tickets and postings endpoints by adding order, TAP order,
 * TAP event and event ids as query parameters to TmxGlobalConstants.TMX_BASE_URL plus
 * TMX_URL_CONFIG. The single-event builder chooses its parameters by EventSource and host
 * environment. The multi-event builder and the failed-ticket retry builder each gather three
 * parallel lists (orderIds, tapOrderIds, tapEventIds) plus a list of Archtics event ids, then join
 * each list with commas. The retry builder resolves ids through static TmxTicketsPrefetcher
 * lookups, and it shares failedTicketIgnored with countRepeatEntry so both drop the same failed
 * tickets.
 */
package com.dranotix.tickets.eventlist;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.network.NetworkCodes;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GetTicketsUrlBuilder {
    private static final String TAG = "PrefetchUrlBuilder";
    /**
     * Most entries written into each of the orderIds[], tapOrderIds[] and tapEventIds[]
     * parameters; extra entries are dropped, so with 25 orders only the first 20 of each list
     * appear. The eventIds[] parameter has no such cap.
     */
    private static final int MAX_URL_PARAMS = 20;
   
    /**
     * Values matched against FailedTicket.service (the first three) and FailedTicket.operation
     * (the last two) to choose how a failed ticket is retried.
     */
    private static final String RETRY_TYPE_HOST = "ORDERS_API";
    private static final String RETRY_TYPE_ARCHTICS = "ARCHTICS";
    private static final String RETRY_TYPE_TAP = "TAP";
    private static final String RETRY_OPERATION_POSTING = "POSTING";
    private static final String RETRY_OPERATION_TRANSFER = "TRANSFER";

    /**
     * Unpacks the event's source, id, host orders, TAP event id and series-child flag and passes
     * them to the overload below; a null event yields an empty string instead of a URL.
     */
    @NonNull
    public static String buildCompleteEventTicketsUrl(TmxEventListModel.EventInfo event,
                                                      String orderId, String pollingUrl, boolean withNfc, boolean isCapable,
                                                      TicketsSDKSingleton.HostEnvironment environment) {
        if (event == null) {
            return "";
        }

        return buildCompleteEventTicketsUrl(event.mSource, event.mEventId, event.mHostOrders, event.getTapEventId(),
                event.isSeriesChild(), orderId, pollingUrl, withNfc, isCapable, environment);
    }

    /**
     * Builds the URL for one event: the event id goes in the path, and source-specific parameters
     * follow unless the environment is UK or the source is null. Only HOST and ARCHTICS add
     * parameters. An empty orderId or pollingUrl just omits its parameter, but tapOrderIds[] is
     * always written for HOST, so a null orderId with no matching order is written as the text
     * null.
     */
    @NonNull
    public static String buildCompleteEventTicketsUrl(@Nullable EventSource eventSource,
                                                      String eventId, List<TmxEventListResponseBody.HostOrder> orders,
                                                      String tapEventId, boolean isUrlCreatedForSeriesChild,
                                                      String orderId, String pollingUrl, boolean withNfc, boolean isCapable,
                                                      TicketsSDKSingleton.HostEnvironment environment) {
        StringBuilder urlBuilder = new StringBuilder();
        // Every later parameter starts with '&', so the query begins with "?&". Example: eventId
        // E1, source HOST, orderId O1 whose host order has legacy id L1, not a series child gives
        // .../events/securetickets/E1.json?&orderIds[]=O1&tapOrderIds[]=L1&tapEventIds[]=null.
        urlBuilder.append(String.format("%s/%s.json?",
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events/securetickets", eventId));

        if (environment != TicketsSDKSingleton.HostEnvironment.UK && eventSource != null) {
            switch (eventSource) {
                case HOST: {
                    if (!TextUtils.isEmpty(orderId)) {
                        urlBuilder.append(String.format("&orderIds[]=%s", orderId));
                    }

                    // Use the legacy (TAP) order id of the matching order, falling back to the order id itself
                    String legacyOrderId = null;
                    // Scans every order without breaking, so if several orders share orderId the
                    // last match's legacy id is used; if that legacy id is null, orderId itself is
                    // sent below.
                    if (orders != null) {
                        for (TmxEventListResponseBody.HostOrder order : orders) {
                            if (order.mOrderId != null && order.mOrderId.equals(orderId)) {
                                legacyOrderId = order.mLegacyOrderId;
                            }
                        }
                    }
                    String tapOrderId = legacyOrderId != null ? legacyOrderId : orderId;
                    urlBuilder.append('&');
                    urlBuilder.append("tapOrderIds[]");
                    urlBuilder.append('=');
                    urlBuilder.append(tapOrderId);

                    urlBuilder.append('&');
                    urlBuilder.append("tapEventIds[]");
                    urlBuilder.append('=');
                    // A TAP event id is sent only for a series child; otherwise the literal text
                    // null is sent so the parameter is still present.
                    if (isUrlCreatedForSeriesChild && !TextUtils.isEmpty(tapEventId)) {
                        urlBuilder.append(tapEventId);
                    } else {
                        urlBuilder.append("null");
                    }

                    if (!TextUtils.isEmpty(pollingUrl)) {
                        urlBuilder.append(String.format("&pollingUrl=%s", pollingUrl));
                    }
                    break;
                }

                // Archtics events repeat the event id as eventIds[] in addition to the path.
                case ARCHTICS:
                    urlBuilder.append('&');
                    urlBuilder.append("eventIds[]");
                    urlBuilder.append('=');
                    urlBuilder.append(eventId);
                    break;

                default:
                    break;
            }
        }

        // Applies in every environment and for every source; isCapable is written as true or
        // false.
        if (withNfc) {
            urlBuilder.append('&');
            urlBuilder.append("nfcCapableDevice");
            urlBuilder.append('=');
            urlBuilder.append(isCapable);
        }

        return urlBuilder.toString();
    }

    private GetTicketsUrlBuilder() {}

    /**
     * Wraps each TmEvent in a ShortEvent and builds one comma-separated secure-tickets URL for all
     * of them. mTmEvents must be non-null; an empty list still yields the three empty list
     * parameters.
     */
    public static String buildGetAllTicketsUrl(List<TmxEventListResponseBody.TmEvent> mTmEvents, boolean withNfc, boolean isCapable) {
        List<ShortEvent> shortEvents = new ArrayList<>();
        for (TmxEventListResponseBody.TmEvent tmEvent : mTmEvents) {
            shortEvents.add(new ShortEvent(tmEvent));
        }
        return buildPrefetchUrlFromEventsCommaSeparated(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events/securetickets.json", shortEvents, withNfc, isCapable);
    }

    /**
     * Rebuilds a secure-tickets URL covering only the orders and events behind failed tickets.
     * Each accepted ticket adds one entry per matching event to orderIds, tapOrderIds and
     * tapEventIds together, keeping the three lists index-aligned; Archtics tickets add to
     * eventIds instead. Tickets with no service, ignored client errors, empty refIds, no events
     * found or an unknown service/operation pair add nothing. No nfcCapableDevice parameter is
     * written.
     */
    public static String buildGetAllTicketsUrlFromFailedThin(List<TmxEventTicketsResponseBody.FailedTicket> failed) {
        final String baseUrl = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events/securetickets.json";
        ArrayList<String> orderIds = new ArrayList<>();
        ArrayList<String> tapOrderIds = new ArrayList<>();
        ArrayList<String> tapEventIds = new ArrayList<>();
        ArrayList<String> archticsEventIds = new ArrayList<>();

        for (TmxEventTicketsResponseBody.FailedTicket order : failed) {
            // Checked first so the equals calls below never run on a null service.
            if (TextUtils.isEmpty(order.service)) {
                Log.e(TAG, "Failed.service is null");
            } else if(failedTicketIgnored(order)) {
                Log.d(TAG, "failed ticket has 4xx response code - ignored:" + order.responseBody.statusCode + ":" + order.responseBody.description);
            } else if (order.service.equals(RETRY_TYPE_TAP) && RETRY_OPERATION_POSTING.equals(order.operation)) {
                if ( !TextUtils.isEmpty(order.refId) ) {
                    List<ShortEvent>  events = TmxTicketsPrefetcher.findEventsByOrder(order.refId);

                    if ( events != null ) {
                        for (ShortEvent event : events) {
                            orderIds.add(order.refId);

                            String tapOrderId  = TmxTicketsPrefetcher.findTapOrderIdByOrderId( order.refId );
                            if ( !TextUtils.isEmpty(tapOrderId)) {
                                tapOrderIds.add(tapOrderId);
                            } else {
                                tapOrderIds.add(order.refId);
                            }

                            // The literal text null fills the slot when the event has no TAP event
                            // id, so this list stays the same length as the other two.
                            String tapEventId = event != null ? event.getTapEventId() : null;
                            if (!TextUtils.isEmpty(tapEventId)) {
                                tapEventIds.add(tapEventId);
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }
            } else if (order.service.equals(RETRY_TYPE_TAP) && RETRY_OPERATION_TRANSFER.equals(order.operation)) {
                if ( !TextUtils.isEmpty(order.refId) ) {
                    // For TAP transfers, refId is a TAP order id, so it goes into tapOrderIds
                    // directly and the order id comes from the reverse lookup; events are then
                    // looked up by that order id. A missing order id is written as the text null.
                    String orderId = TmxTicketsPrefetcher.findOrderIdByOrderTapId( order.refId );
                    List<ShortEvent> events = TmxTicketsPrefetcher.findEventsByOrder(orderId);
                    if ( events != null) {
                        for ( ShortEvent event : events ) {
                            tapOrderIds.add(order.refId);

                            if ( !TextUtils.isEmpty(orderId)) {
                                orderIds.add(orderId);
                            } else {
                                orderIds.add("null");
                            }

                            String tapEventId = event.getTapEventId();
                            if (!TextUtils.isEmpty(tapEventId)) {
                                tapEventIds.add(tapEventId);
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }

            } else if (order.service.equals(RETRY_TYPE_HOST)) {

                // Orders API failures are handled the same way as TAP postings: refId is the order
                // id and the TAP order id is looked up from it.
                if ( !TextUtils.isEmpty(order.refId) ) {
                    List<ShortEvent>  events = TmxTicketsPrefetcher.findEventsByOrder(order.refId);

                    if ( events != null ) {
                        for ( ShortEvent event : events ) {
                            orderIds.add( order.refId );

                            String tapOrderId  = TmxTicketsPrefetcher.findTapOrderIdByOrderId( order.refId );
                            if ( !TextUtils.isEmpty(tapOrderId)) {
                                tapOrderIds.add(tapOrderId);
                            } else {
                                tapOrderIds.add(order.refId);
                            }

                            String tapEventId = event != null ? event.getTapEventId() : null;
                            if (!TextUtils.isEmpty(tapEventId)) {
                                tapEventIds.add(tapEventId);
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }
           } else if (order.service.equals(RETRY_TYPE_ARCHTICS)) {
                // For Archtics failures, refId is sent as an event id.
                archticsEventIds.add(order.refId);
            } else {
                Log.e(TAG,"Prefetch Retry smart Logic:: Unknown retry case: service="+order.service+"operation="+order.operation);
            }
        }

        // Each list is joined with commas after its key, up to MAX_URL_PARAMS entries, and all
        // three keys are written even when empty. The lists always grow together here, so the cap
        // keeps them aligned. Example: two entries give
        // ?orderIds[]=O1,O2&tapOrderIds[]=L1,O2&tapEventIds[]=T1,null.
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append('?');
        builder.append("orderIds[]");
        builder.append('=');
        int count = 0;
        for (String orderId : orderIds) {
            if(count == MAX_URL_PARAMS) {
                break;
            }

            if (count > 0) {
                builder.append(',');
            }
            builder.append(orderId);
            count++;
        }

        builder.append('&');
        builder.append("tapOrderIds[]");
        builder.append('=');

        count = 0;
        for (String tapOrderId : tapOrderIds) {
            if(count == MAX_URL_PARAMS) {
                break;
            }

            if (count > 0) {
                builder.append(',');
            }
            builder.append(tapOrderId);
            count++;
        }

        builder.append('&');
        builder.append("tapEventIds[]");
        builder.append('=');

        count = 0;
        for (String tapEventId : tapEventIds) {
            if(count == MAX_URL_PARAMS) {
                break;
            }

            if (count > 0) {
                builder.append(',');
            }
            builder.append(tapEventId);
            count++;
        }

        // eventIds[] is written only when at least one Archtics id was collected, and it is not
        // capped.
        if ( archticsEventIds.size()!=0 ) {
            builder.append('&');
            builder.append("eventIds[]");
            builder.append('=');

            count = 0;
            for (String archticsEventId : archticsEventIds) {
                if (count > 0) {
                    builder.append(',');
                }
                builder.append(archticsEventId);
                count++;
            }
        }
        return builder.toString();
    }

    /**
     * Builds the Archtics postings URL with eventId inserted as given as the event_id query value.
     */
    public static String buildGetPostingsUrlArchtics(String eventId) {
        return TmxGlobalConstants.TMX_BASE_URL
                + TmxGlobalConstants.TMX_URL_CONFIG
                + "/postings/postings" + "?" + "event_id=" + eventId;
    }

    /**
     * Collects de-duplicated host-order entries into three index-aligned lists and non-host event
     * ids into a fourth, then writes them in the same format as the failed-ticket builder, plus an
     * optional nfcCapableDevice flag whose value is the last argument.
     */
    private static String buildPrefetchUrlFromEventsCommaSeparated(String baseUrl, List<ShortEvent> mTmEvents, boolean withNfc, boolean onTouchLocked) {

        ArrayList<String> orderIds = new ArrayList<>();
        ArrayList<String> tapOrderIds = new ArrayList<>();
        ArrayList<String> tapEventIds = new ArrayList<>();
        ArrayList<String> archticsEventIds = new ArrayList<>();

        for(ShortEvent tmEvent : mTmEvents) {
            // HOST events contribute one entry per host order; every other source contributes only
            // its event id to eventIds[]. A HOST event with null host orders adds nothing.
            if (tmEvent.getSource() == EventSource.HOST) {
                if (tmEvent.getHostOrders() == null) {
                   continue;
                }
                nextOrder:
                for (TmxEventListResponseBody.HostOrder hostOrder : tmEvent.getHostOrders()) {

                    // Writes mOrderId into the HostOrder's own mLegacyOrderId when that is empty,
                    // so the tapOrderIds entry falls back to the order id; this changes the
                    // HostOrder object itself, not a local copy.
                    if ( TextUtils.isEmpty(hostOrder.mLegacyOrderId) ) {
                        hostOrder.mLegacyOrderId = hostOrder.mOrderId;
                    }

                    // Skips an order whose order id, legacy id and event TAP id already appear
                    // together at one index, so the same order under the same TAP event is sent
                    // once; the text null counts as matching a null value. An order with a null
                    // mOrderId never matches and is always added.
                    for (int i = 0; i < orderIds.size(); i++) {
                        if ( hostOrder.mOrderId!=null && hostOrder.mOrderId.equals(orderIds.get(i)) &&
                         (
                          (hostOrder.mLegacyOrderId == null && tapOrderIds.get(i).equals("null")) ||
                                 tapOrderIds.get(i).equals(hostOrder.mLegacyOrderId)
                         ) &&
                         (
                                 (tmEvent.getTapEventId() == null && tapEventIds.get(i).equals("null")) || tapEventIds.get(i).equals(tmEvent.getTapEventId()))
                           ) {
                            continue nextOrder;
                        }
                    }

                    // All three appends below always run, so index i of every list describes the
                    // same order; empty values become the text null.
                    if ( !TextUtils.isEmpty( hostOrder.mOrderId ) ) {
                        orderIds.add( hostOrder.mOrderId );
                    } else {
                        orderIds.add("null");
                    }

                    if ( !TextUtils.isEmpty( hostOrder.mLegacyOrderId ) ) {
                        tapOrderIds.add( hostOrder.mLegacyOrderId );
                    } else {
                        tapOrderIds.add("null");
                    }

                    if ( !TextUtils.isEmpty( tmEvent.getTapEventId() ) ) {
                        tapEventIds.add( tmEvent.getTapEventId() );
                    } else {
                        tapEventIds.add( "null");
                    }
                }
            } else {
                // Non-HOST events, Archtics or otherwise, are sent by event id only.
                archticsEventIds.add(tmEvent.getEventId());
            }
        }

        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append('?');
        builder.append("orderIds[]");
        builder.append('=');
        int count = 0;
        for (String orderId : orderIds) {
            if(count == MAX_URL_PARAMS) {
                break;
            }

            if (count > 0) {
                builder.append(',');
            }
            builder.append(orderId);
            count++;
        }

        builder.append('&');
        builder.append("tapOrderIds[]");
        builder.append('=');

        count = 0;
        for (String tapOrderId : tapOrderIds) {
            if(count == MAX_URL_PARAMS) {
                break;
            }

            if (count > 0) {
                builder.append(',');
            }
            builder.append(tapOrderId);
            count++;
        }

        builder.append('&');
        builder.append("tapEventIds[]");
        builder.append('=');

        count = 0;
        for (String tapEventId : tapEventIds) {
            if(count == MAX_URL_PARAMS) {
                break;
            }

            if (count > 0) {
                builder.append(',');
            }
            builder.append(tapEventId);
            count++;
        }

        if (archticsEventIds.size() != 0) {
            builder.append('&');
            builder.append("eventIds[]");
            builder.append('=');

            count = 0;
            for (String archticsEventId : archticsEventIds) {
                if (count > 0) {
                    builder.append(',');
                }
                builder.append(archticsEventId);
                count++;
            }
        }

        // Added only when requested, and always after the list parameters.
        if (withNfc) {
            builder.append('&');
            builder.append("nfcCapableDevice");
            builder.append('=');
            builder.append(onTouchLocked);
        }

        return builder.toString();
    }

    /**
     * Counts failed tickets that pass the same two filters as the retry URL builder (non-empty
     * service, not ignored by failedTicketIgnored), including tickets with unknown service values.
     * An empty list gives 0.
     */
    public static int countRepeatEntry(List<TmxEventTicketsResponseBody.FailedTicket> failed) {
        int repeatsCount = 0;
        for (TmxEventTicketsResponseBody.FailedTicket ticket : failed) {
            if (TextUtils.isEmpty(ticket.service)) {
                Log.e(TAG,"failed::countRepeatEntry  Failed.service is null");
            } else if(failedTicketIgnored(ticket)) {
                Log.d(TAG,"failed::countRepeatEntry  Failed ticket has 4xx response code - ignored:" + ticket.responseBody.statusCode + ":" + ticket.responseBody.description);
            } else {
                repeatsCount++;
            }
        }
        return repeatsCount;
    }

    /**
     * Returns true only when the operation is POSTING or TRANSFER, a response body is present, and
     * NetworkCodes classes its status code as a client error; tickets with other operations or no
     * response body are never ignored.
     */
    @VisibleForTesting
    static boolean failedTicketIgnored(TmxEventTicketsResponseBody.FailedTicket ticket) {
        boolean ignore = false;

        if (!TextUtils.isEmpty(ticket.operation)
                && (ticket.operation.equals(RETRY_OPERATION_POSTING) || ticket.operation.equals(RETRY_OPERATION_TRANSFER))
                && ticket.responseBody != null) {
            if (NetworkCodes.isClientError(ticket.responseBody.statusCode)) {
                ignore = true;
            }
        }

        return ignore;
    }
}
