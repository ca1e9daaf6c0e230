/*
 * Holds the tickets for one event view and derives from them a filtered list of shown tickets, a
 * voucher list and a current position. The constructor and swapTickets sort the incoming tickets
 * and filter them by transfer, posting, barcode and delivery state, with an optional
 * completed-superbowl-only rule. They then rebuild vouchers from the sorted full list. The
 * constructor also maps a position in the full list to one in the filtered list. Image URL and VIP
 * color change only when a new usable value arrives, and alert messages are read on demand from a
 * cached local file.
 */
package com.dranotix.tickets.event_tickets;

import androidx.annotation.Nullable;

import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;

import java.util.ArrayList;
import java.util.List;

class TmxTicketAccessModel {

    private static final String TAG = "TmxTicketAccessModel";

    /**
     * Sorted tickets shown to the user; starts empty so the getters work even when no tickets are
     * passed, and filterTickets leaves it as it is when given a null or empty list.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> availableTickets = new ArrayList<>();
    private TmxObjectDataStorage<TmxAlertMessageResponseObject> mDataStorage;
    private String[] mTabTitles;
    /**
     * All tickets in sorted order, or null when null was passed in; outside positions passed to
     * the constructor index this list.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> mTickets;
    /**
     * Null until createVouchers runs with non-null tickets; after that the same list instance is
     * cleared and refilled, so callers holding the result of getVouchers see each rebuild.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> vouchers;
    private boolean filterForSuperbowlOnly;
    /**
     * Index into availableTickets, not into mTickets.
     */
    private int ticketPosition;
    private String mImageUrl;
    private int vipColor;

    /**
     * Model for all ticket data
     * @param dataStorage storage for the cached alert messages
     * @param tabTitles titles for the ticket categories
     * @param tickets List of all of the ticket data
     * @param position starting position within all tickets
     * @param filterForSuperbowlOnly only show completed superbowl tickets
     */
    TmxTicketAccessModel(TmxObjectDataStorage<TmxAlertMessageResponseObject> dataStorage, String[] tabTitles,
                         List<TmxEventTicketsResponseBody.EventTicket> tickets, int position, boolean filterForSuperbowlOnly) {
        mDataStorage = dataStorage;
        mTabTitles = tabTitles;
        sortTicketsAndAssign(tickets);
        // The flag must be set before filterTickets reads it, and the position conversion below
        // needs both mTickets and availableTickets built, so these steps must run in this order.
        this.filterForSuperbowlOnly = filterForSuperbowlOnly;
        // Filters the caller's unsorted list; filterTickets sorts its result at the end.
        filterTickets(tickets);
        createVouchers();
        ticketPosition = convertAllToAvailableTicketsPosition(position);
    }

    /**
     * Replaces the tickets and rebuilds the available tickets and vouchers
     * @param tickets new list of tickets
     */
    void swapTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        sortTicketsAndAssign(tickets);
        // Unlike the constructor, this leaves ticketPosition unchanged, and an empty new list
        // keeps the previous available tickets.
        filterTickets(mTickets);
        createVouchers();
    }

    /**
     * Reads the alert messages stored for the barcode view
     * @return the stored alert messages - returns null for no data
     */
    @Nullable
    TmxAlertMessageResponseObject getAlertMessages() {
        return mDataStorage.getLatestKnownDataFromLocalFile("alert_message_barcode_view.dat");
    }


    /**
     * Updates the current ticket position
     * @param position new position of the ticket
     */
    void updateTicketPosition(int position){
        ticketPosition = position;
    }

    /**
     * Updates the image url for the event, only when a new non-empty value is given
     * @param url updated url if there is a value and has changed
     * @return if there is a change, for code dependencies
     */
    boolean updateImageUrl(String url){
        // A null, empty or unchanged URL returns false and keeps the stored one.
        if(url == null || url.isEmpty() || url.equals(mImageUrl)){
            return false;
        }
        mImageUrl = url;
        return true;
    }

    /**
     * Updates the ticket color for the barcode view, only when a new value is available
     * @param color new VIP color
     * @return true if updated, for code dependencies
     */
    boolean updateVipColor(int color){
        // 0 and -1 count as no color and are never stored; repeating the current color also
        // returns false.
        if(color == 0 || color == -1 || color == vipColor){
            return false;
        }
        vipColor = color;
        return true;
    }

    TmxEventTicketsResponseBody.EventTicket getAvailableTicket(int position){
        // Returns null when position is at or past the end of the list.
        if(availableTickets != null && availableTickets.size() > position) {
            return availableTickets.get(position);
        } else {
            return null;
        }
    }

    TmxEventTicketsResponseBody.EventTicket getFirstAvailableTicket() {
        return !availableTickets.isEmpty() ? availableTickets.get(0) : null;
    }

    @Nullable
    TmxEventListResponseBody.EventDate getEventDate() {
        TmxEventTicketsResponseBody.EventTicket ticket = getFirstAvailableTicket();
        return ticket != null ? ticket.mEventDate : null;
    }

    String getEventName() {
        // Uses the current position, whereas the date and venue come from the first available
        // ticket.
        TmxEventTicketsResponseBody.EventTicket ticket = getAvailableTickets().get(getTicketPosition());
        return ticket != null ? ticket.mEventName : "";
    }

    String getEventVenue() {
        TmxEventTicketsResponseBody.EventTicket ticket = getFirstAvailableTicket();
        return ticket != null ? ticket.mVenue : "";
    }

    int getAvailableTicketCount() {
        return (availableTickets != null && !availableTickets.isEmpty()) ? availableTickets.size() : 0;
    }

    List<TmxEventTicketsResponseBody.EventTicket> getAvailableTickets() {
        return availableTickets;
    }

    String[] getTabTitles() {
        return mTabTitles;
    }

    int getVouchersCount() {
        return (vouchers != null && !vouchers.isEmpty()) ? vouchers.size() : 0;
    }

    List<TmxEventTicketsResponseBody.EventTicket> getVouchers() {
        return vouchers;
    }

    int getTicketPosition() {
        return ticketPosition;
    }

    int convertAvailableToAllTicketsPosition(int position) {
        if (availableTickets != null && mTickets != null && availableTickets.size() > position) {
            TmxEventTicketsResponseBody.EventTicket availableTicket = availableTickets.get(position);
            // indexOf compares with equals and gives -1 if the ticket is not in the full list.
            return mTickets.indexOf(availableTicket);
        } else {
            return 0;
        }
    }

    private int convertAllToAvailableTicketsPosition(int position) {
        if (availableTickets != null && mTickets != null) {
            // Out of range maps to the last available index: with 5 tickets, 3 available and
            // position 4, 4 > 3 gives 2; with no available tickets the result is -1.
            if (position > availableTickets.size() || position >= mTickets.size()) {
                return availableTickets.size() - 1;
            }
            TmxEventTicketsResponseBody.EventTicket allTicket = mTickets.get(position);
            // Gives -1 when the ticket at this position was filtered out.
            return availableTickets.indexOf(allTicket);
        } else {
            return 0;
        }
    }

    String getImageUrl() {
        return mImageUrl;
    }

    int getVipColor() {
        return vipColor;
    }


    //region Helpers
    private void sortTicketsAndAssign(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        mTickets = tickets != null ? EventTicketsSorterKt.sort(tickets) : null;
    }

    private void filterTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        if (tickets == null || tickets.isEmpty()) {
            return;
        }
        availableTickets = new ArrayList<>();
        for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
            // Available tickets are kept unless the superbowl-only flag is set; in that case, and
            // for any unavailable ticket, only completed superbowl tickets are kept.
            if (filterForSuperbowlOnly || !isTicketAvailable(ticket)) {
                if (isCompletedSuperbowlTicket(ticket)) {
                    availableTickets.add(ticket);
                }
            } else {
                availableTickets.add(ticket);
            }
        }
        // Re-sorted because the input may be the caller's unsorted list.
        availableTickets = EventTicketsSorterKt.sort(availableTickets);
    }

    private boolean isTicketAvailable(TmxEventTicketsResponseBody.EventTicket ticket) {
        // A pending or completed transfer makes the ticket unavailable, whatever its barcode or
        // delivery data.
        if (ticket.mTransferStatus != null && !ticket.mTransferStatus.isEmpty()) {
            if ("TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus) ||
                    "TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
                return false;
            }
        }

        // Posted, pending posted or sold tickets are unavailable; these status checks ignore case.
        if (ticket.mPostingStatus != null && !ticket.mPostingStatus.isEmpty()) {
            if ("POSTED".equalsIgnoreCase(ticket.mPostingStatus) ||
                    "PENDING POSTED".equalsIgnoreCase(ticket.mPostingStatus) ||
                    "SOLD".equalsIgnoreCase(ticket.mPostingStatus)) {
                return false;
            }
        }

        // A non-empty barcode counts only when the delivery date has been reached or the
        // third-party delivery is not delayed: a barcode with duration 5 and status DELAYED fails
        // here.
        if ((ticket.getBarcode() != null && !ticket.getBarcode().isEmpty()) &&
                (ticket.getDurationToDeliveryDate() <= 0 || !isDelayed(ticket))) {
            return true;
        }
        // A ticket with no barcode but a delivery segment type is available.
        if (ticket.getBarcode() == null && ticket.mDelivery != null &&  ticket.mDelivery.segmentType != null) {
            return true;
        }
        // Any non-empty delivery service type also makes the ticket available, including the
        // delayed barcode case above.
        if (ticket.mDeliveryServiceType != null && !ticket.mDeliveryServiceType.isEmpty()) {
            return true;
        }
        return false;
    }

    private boolean isCompletedSuperbowlTicket(TmxEventTicketsResponseBody.EventTicket ticket) {
        return ticket.isSuperbowl() && "COMPLETED".equalsIgnoreCase(ticket.mOrderStatus);
    }

    private boolean isDelayed(TmxEventTicketsResponseBody.EventTicket ticket) {
        if (ticket.mDelivery != null) {
            String status = ticket.mDelivery.mThirdPartyStatus;
            // Unlike the other status checks, this match is case-sensitive against the enum
            // constant name.
            return status != null && status.equals(TmxEventTicketsResponseBody.Delivery.DeliveryStatus.DELAYED.name());
        }
        return false;
    }

    boolean hasAddValue(TmxEventTicketsResponseBody.EventTicket ticket) {
        return ticket != null && ticket.addedValues != null && ticket.addedValues.size() > 0;
    }

    /**
     * Scans all tickets, not only the available ones.
     */
    boolean hasAddedValue() {
        if (mTickets != null) {
            for (TmxEventTicketsResponseBody.EventTicket ticket : mTickets) {
                if (ticket.addedValues != null && ticket.addedValues.size() > 0) return true;
            }
        }
        return false;
    }

    private void createVouchers() {
        if (mTickets == null) {
            return;
        }
        // The existing list is reused so references handed out earlier stay valid.
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        } else {
            vouchers.clear();
        }

        for (TmxEventTicketsResponseBody.EventTicket ticket : mTickets) {
            List<TmxEventTicketsResponseBody.EventTicket.AddedValue> addValue = ticket.addedValues;
            // Vouchers need added values and must pass the availability check; the
            // completed-superbowl rule is not applied here.
            if (addValue != null && addValue.size() > 0 && isTicketAvailable(ticket)) {
                vouchers.add(ticket);
            }
        }

    }

    boolean isSafetix(TmxEventTicketsResponseBody.EventTicket ticket) {
        if (ticket == null) {
            return false;
        }


        TmxEventTicketsResponseBody.Delivery delivery = ticket.getDelivery();
        if (delivery == null) {
            return false;
        }

        // The segment type must match one of the two rotating symbology names, ignoring case; any
        // other value or a null segment type gives false.
        if (TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name().equalsIgnoreCase(delivery.segmentType)) {
            return true;
        }
        if (TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name().equalsIgnoreCase(delivery.segmentType)) {
            return true;
        }

        return false;
    }
    //endregion
}
