/*
 * Declares the two sides of the event tickets pager: View lists the screen operations, and
 * Presenter lists the queries and user-event handlers the screen calls. TmxTicketsPagerPresenter
 * implements Presenter and receives its View in the constructor. The getters for event, tickets
 * and orders answer from the presenter's model, and the handlers answer by calling View methods
 * back.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;

import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.presencesdk.event_tickets.OrderData;
import com.dranotix.tickets.TicketsModuleDelegate;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface;
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Contract between the tickets pager of one event and its presenter. The View methods are the only
 * way the presenter drives the screen; the Presenter holds the event, its tickets and the actions.
 */
public interface TmxTicketsPagerContract {

    interface View {

        void barcodeSelected(int position, boolean filterForSuperbowlOnly);

        void displayExperienceActionButton(boolean visible);

        void displayExperienceMenuItem(boolean visible);

        /**
         * The presenter shows the row only when the event has a health check, and passes that
         * check along.
         */
        void displayHealthCheckRow(boolean visible, TmxEventListResponseBody.HealthCheck healthCheck);

        void displayMfaForTransfer();

        void displayMoreOptionsButton(boolean visible);

        void displayPopup();

        void displaySellActionButton(boolean visible);

        void displaySeriesDialog();

        void displayTicketActionActivity(String url);

        /**
         * The flags say which of transfer and resale are currently available.
         */
        void displayTransferResaleDisabledPopup(boolean canTransfer, boolean canResale);

        void displayVenueBanner(boolean visible);

        void editAssign(EventUI ui, List<TmxEventTicketsResponseBody.EventTicket> list);

        void hideExperienceButtonBar();

        void hideMoreOptionsButtonBar();

        void hideSellButton();

        void hideSendButton();

        void hideTicketActions();

        void launchResaleWebView(String eventId, EventSource eventSource);

        /**
         * Used after the ticket list is replaced; setCurrentPageItem is used on the first start.
         */
        void navigateTo(int position);

        /**
         * Receives the model's sorted list of all tickets.
         */
        void populateEventList(List<TmxEventTicketsResponseBody.EventTicket> tickets);

        void refreshTicketsView();

        void sendTickets();

        void sendTransferInitiateAnalyticEvent(List<TmxEventTicketsResponseBody.EventTicket> tickets, Context activity);

        void setCurrentPageItem(int position);

        void setExperienceButtonState(boolean isEnabled);

        void setMoreOptionsButtonState(boolean isEnabled);

        void setResaleActionButtonProgress(boolean isProgressing);

        void setResaleButtonProgress(boolean progressActive);

        void setSellButtonState(boolean isEnabled);

        /**
         * Receives the sum of the dp heights the pager must leave to the other views of the
         * screen.
         */
        void setTicketCardHeight(float percentage);

        void setTicketsLoading(boolean ticketsLoading);

        void setTransferButtonProgress(boolean progressActive);

        /**
         * The presenter enables transfer only while online, not loading, and with at least one
         * transferable ticket whose status allows it.
         */
        void setTransferButtonState(boolean isEnabled);

        void setupSeekgeekSellButton(String url);

        /**
         * Shown when there are tickets but transfer or resale is unavailable; the flags say which.
         */
        void showCannotTransferResaleLabel(boolean shouldShow, boolean canTransfer, boolean canResale);

        void showError(String exceptionMessage);

        void showExperienceButtonBar();

        void showHealthCheckDialog(TmxEventListResponseBody.HealthCheck healthCheck);

        void showMoreOptionsButtonBar();

        void showTicketActions(List<TmxEventTicketsResponseBody.TicketAction> actions);

        /**
         * Opens the assign flow for all tickets of the event when the assign flow is enabled.
         */
        void startAssign(EventUI ui);

        void startNAMResale(String eventId, EventSource eventSource);

        /**
         * Used for host events; other events go through sendTickets or launchResaleWebView
         * instead.
         */
        void startNAMTransfer(String eventId, EventSource eventSource);

        void startSendTextSMS(MoreTicketActionsJSInterface.SmsData data);

        void swapAdapterData(List<TmxEventTicketsResponseBody.EventTicket> tickets,
                             List<TmxEventTicketsResponseBody.EventTicket> exchangeableTickets,
                             List<TmxEventTicketsResponseBody.EventTicket> transferableTickets,
                             TmxEventTicketsResponseBody.EventTicket ticket);

        /**
         * Flags: upgrade when any ticket exists, sit with friends when there are at least two, not
         * going when a ticket can be transferred.
         */
        void updateExperienceActionSheet(boolean upgradeTicketsEnabled, boolean sitWithFriendsEnabled, boolean notGoingEnabled);
    }

    interface Presenter {

        /**
         * The constructor has already loaded the ticket lists, so start can fill the pager and
         * choose the first page right away.
         */
        void start(CoroutineScope scope);

        TmxEventListModel.EventInfo getEventInfo();

        String getEventId();

        String getEventName();

        String getVenueId();

        EventSource getEventSource();

        boolean isSportsXR();

        boolean isManageTicketsEnabled();

        String getManageTicketsUrl();

        List<OrderData> getOrderDataList();

        /**
         * Built from the first order of the grouped tickets; null when there are no tickets.
         */
        TicketsModuleDelegate.PresenceOrder getPresenceEventOrder();

        List<TmxEventTicketsResponseBody.EventTicket> getAllTickets();

        List<TmxEventTicketsResponseBody.EventTicket> getTransferableTickets();

        void setTransferableTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets);

        void setSaleableTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets);

        boolean hasSaleableTickets();

        boolean isTransferEnabledForTickets();

        boolean isSellEnabledForTickets();

        boolean isMoreTicketActionsModuleDisabled();

        boolean isSeatUpgradesModuleDisabled();

        /**
         * A non-null ticket keeps its focus; otherwise the current index is kept but capped to the
         * new list.
         */
        void updateAdapter(List<TmxEventTicketsResponseBody.EventTicket> tickets, int currentItem,
                           TmxEventTicketsResponseBody.EventTicket ticket);

        /**
         * Recomputed also whenever the loading flag changes.
         */
        void updateActionButtonsState(boolean isOnline);

        void calculateTicketCardHeight();

        void setTicketsLoading(boolean ticketsLoading);

        /**
         * Stores the position that the experience actions read later.
         */
        void onPageChanged(int position);

        /**
         * Checks in order: a disabled popup, the series dialog, the assign flow, then the transfer
         * itself.
         */
        void handleTransfer();

        void handleSell();

        void experienceBtnClick();

        void onMoreOptionsTapped();

        void startTransfer();

        void startResale();

        void startSendTextSMS(MoreTicketActionsJSInterface.SmsData data);

        void onTransferDismissed();

        /**
         * Skips the assign flow and starts the transfer directly.
         */
        void onTransferForSeriesOkay();

        void onTransferResaleDisabledLabelClicked();

        void onHealthCheckMoreInfoTapped();

        void onDynamicActionTapped(TmxEventTicketsResponseBody.TicketAction action);

        void doUpgradeTickets();

        void doSitWithFriendsTickets();

        void doNotGoingTickets();

        /**
         * Success restarts the transfer; both failures stop the transfer button progress.
         */
        void onMfaForTransferSuccess();

        void onMfaForTransferError(MFAErrorType error);

        void onMfaTransferInvalidDvtError();

        /**
         * Refreshes only while enabled; the two methods below switch that flag.
         */
        void handleRefreshTicketsView();

        void disableRefreshTicketsView();

        void enableRefreshTicketsView();
    }
}
