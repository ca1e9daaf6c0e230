/*
 * Keeps the event info it is given, the three ticket lists read from ticket files, and the current
 * page index and loading flag that the presenter stores here. loadTickets must run before the
 * getters return tickets. It and setAllTickets sort the full list with EventTicketsSorterKt.sort,
 * while the transferable and saleable lists keep their incoming order. Event id and name prefer
 * eventInfo and fall back to the first ticket, and every list setter stores a new ArrayList,
 * turning null into an empty list.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.presencesdk.event_tickets.Order;
import com.dranotix.presencesdk.event_tickets.OrderData;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
Tickets Pager Model: the event of the pager and its tickets (all, transferable, saleable), read from
the files whose names the screen's arguments hold.
 */
public final class TmxTicketsPagerModel {

  private final Context context;
  private final TmxEventListModel.EventInfo eventInfo;
  private final boolean isSeriesChild;
  /**
   * The lists start empty, so getters return empty lists rather than null before loadTickets.
   */
  private List<EventTicket> allTickets = new ArrayList<>();
  private List<EventTicket> transferableTickets = new ArrayList<>();
  private List<EventTicket> saleableTickets = new ArrayList<>();
  /**
   * Index into allTickets; stored as given, and readers go through getTicket, which range-checks
   * it.
   */
  private int currentPosition;
  private boolean ticketsLoading;

  public TmxTicketsPagerModel(Context context, TmxEventListModel.EventInfo eventInfo, boolean isSeriesChild) {
    this.context = context;
    this.eventInfo = eventInfo;
    this.isSeriesChild = isSeriesChild;
  }

  void loadTickets(String allFile, String saleableFile, String transferableFile) {
    // Only the full list is sorted; the saleable and transferable lists keep file order.
    allTickets = new ArrayList<>(EventTicketsSorterKt.sort(PresenceSdkFileUtils.retrieveTicketList(context, allFile)));
    saleableTickets = new ArrayList<>(PresenceSdkFileUtils.retrieveTicketList(context, saleableFile));
    transferableTickets = new ArrayList<>(PresenceSdkFileUtils.retrieveTicketList(context, transferableFile));
  }

  TmxEventListModel.EventInfo getEventInfo() {
    return eventInfo;
  }

  public EventSource getEventSource() {
    if (eventInfo != null && eventInfo.mSource != null) {
      return eventInfo.mSource;
    }
    // Without an explicit source, the host flag decides: mSource null and mIsHostEvent true give
    // HOST, while a null eventInfo gives ARCHTICS.
    return eventInfo != null && eventInfo.mIsHostEvent ? EventSource.HOST : EventSource.ARCHTICS;
  }

  String getEventId() {
    if (eventInfo != null && !TextUtils.isEmpty(eventInfo.mEventId)) {
      return eventInfo.mEventId;
    }
    // Falls back to the first ticket's event id; null when there are no tickets.
    return allTickets.isEmpty() ? null : allTickets.get(0).mEventId;
  }

  String getEventName() {
    if (eventInfo != null && !TextUtils.isEmpty(eventInfo.mEventName)) {
      return eventInfo.mEventName;
    }
    return allTickets.isEmpty() ? null : allTickets.get(0).mEventName;
  }

  String getVenueId() {
    return eventInfo != null && eventInfo.mVenue != null ? eventInfo.mVenue.getId() : null;
  }

  /** True when the venue holds further tickets of this event apart from these: host orders of a season-ticket event. */
  boolean hasSeparateVenueTickets() {
    // Goes through getEventSource, so an explicit source other than ARCHTICS gives false even when
    // host orders exist.
    return eventInfo != null && getEventSource() == EventSource.ARCHTICS
        && eventInfo.mHostOrders != null && !eventInfo.mHostOrders.isEmpty();
  }

  boolean isSeriesChild() {
    return isSeriesChild;
  }

  boolean isSportsXR() {
    return eventInfo != null && eventInfo.isSportXREvent();
  }

  String getManageTicketsUrl() {
    return eventInfo != null ? eventInfo.mManageUrl : null;
  }

  TmxEventListResponseBody.HealthCheck getHealthCheck() {
    return eventInfo != null ? eventInfo.mHealthCheck : null;
  }

  List<EventTicket> getAllTickets() {
    return allTickets;
  }

  void setAllTickets(List<EventTicket> tickets) {
    // Stores a sorted copy, matching loadTickets, so positions agree with the pager.
    allTickets = tickets != null ? new ArrayList<>(EventTicketsSorterKt.sort(tickets)) : new ArrayList<>();
  }

  List<EventTicket> getTransferableTickets() {
    return transferableTickets;
  }

  void setTransferableTickets(List<EventTicket> tickets) {
    transferableTickets = tickets != null ? new ArrayList<>(tickets) : new ArrayList<>();
  }

  List<EventTicket> getSaleableTickets() {
    return saleableTickets;
  }

  void setSaleableTickets(List<EventTicket> tickets) {
    saleableTickets = tickets != null ? new ArrayList<>(tickets) : new ArrayList<>();
  }

  EventTicket getTicket(int position) {
    // Out-of-range positions such as -1 or the list size give null instead of throwing.
    return position >= 0 && position < allTickets.size() ? allTickets.get(position) : null;
  }

  /** Position of the ticket with the given id (or the same ticket), 0 when it is not in the list. */
  int getTicketPosition(Object ticketToSelect) {
    for (int i = 0; i < allTickets.size(); i++) {
      EventTicket ticket = allTickets.get(i);
      // Three matches, first hit wins: the same ticket by equals, a ticket with the same non-null
      // id, or a String equal to the ticket id. An empty list also gives 0.
      if (ticket.equals(ticketToSelect)
          || (ticketToSelect instanceof EventTicket && ticket.mTicketId != null
              && ticket.mTicketId.equals(((EventTicket) ticketToSelect).mTicketId))
          || (ticketToSelect instanceof String && ticketToSelect.equals(ticket.mTicketId))) {
        return i;
      }
    }
    return 0;
  }

  int getCurrentPosition() {
    return currentPosition;
  }

  void setCurrentPosition(int position) {
    currentPosition = position;
  }

  boolean isTicketsLoading() {
    return ticketsLoading;
  }

  void setTicketsLoading(boolean ticketsLoading) {
    this.ticketsLoading = ticketsLoading;
  }

  /** The tickets grouped by order, in the order they first appear. */
  List<OrderData> getOrderDataList() {
    // LinkedHashMap keeps groups in the order their first ticket appears in the sorted list.
    Map<String, List<EventTicket>> byOrder = new LinkedHashMap<>();
    for (EventTicket ticket : allTickets) {
      // Tickets without an order id share one group, whose Order gets a null id below.
      String orderId = ticket.mOrderId != null ? ticket.mOrderId : "";
      List<EventTicket> tickets = byOrder.get(orderId);
      if (tickets == null) {
        tickets = new ArrayList<>();
        byOrder.put(orderId, tickets);
      }
      tickets.add(ticket);
    }
    List<OrderData> orders = new ArrayList<>();
    for (Map.Entry<String, List<EventTicket>> entry : byOrder.entrySet()) {
      String orderId = entry.getKey().isEmpty() ? null : entry.getKey();
      // Groups are created only when a ticket is added, so each has a first ticket to take the
      // encoded order id from.
      EventTicket first = entry.getValue().get(0);
      orders.add(new OrderData(new Order(orderId, orderId, first.getMEncodedOrderId(), null, null), entry.getValue()));
    }
    return orders;
  }
}
