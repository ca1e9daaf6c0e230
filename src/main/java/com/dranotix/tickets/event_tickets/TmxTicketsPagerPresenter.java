/*
 * Connects TmxTicketsPagerModel to the screen's View. The constructor loads the three ticket lists
 * from the file names in the argument bundle; start then fills the pager, picks the first page
 * from a ticket to select or a saved page position, and sets the health-check row, venue banner,
 * button states and the dynamic actions of that ticket. Page changes, list updates and loading
 * changes keep the model's current position and the button states in step. The transfer and sell
 * handlers choose between the disabled popup, the series dialog, the assign flow, the NAM flows
 * for host events and the in-app flows.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.presencesdk.event_tickets.OrderData;
import com.dranotix.tickets.TicketsModuleDelegate;
import com.dranotix.tickets.assign.AssignExtKt;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI;
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.TicketUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/*
Tickets Pager Presenter: shows the tickets of one event page by page and drives transfer, resale and
the other ticket actions of the screen.
 */
public final class TmxTicketsPagerPresenter implements TmxTicketsPagerContract.Presenter {

  private static final String TAG = TmxTicketsPagerPresenter.class.getSimpleName();
  /**
   * Status texts compared exactly, case included, with each ticket's transfer or posting status.
   */
  private static final String TRANSFER_NOT_AVAILABLE = "NOT AVAILABLE";
  private static final String TRANSFER_COMPLETE = "TRANSFER COMPLETE";
  private static final String POSTING_SOLD = "SOLD";
  // Heights (dp) that the pager leaves to the other views of the screen.
  private static final float OTHER_VIEWS_HEIGHT = TmxTicketsPagerView.OTHER_VIEWS_HEIGHT;

  private final TmxTicketsPagerContract.View view;
  private final TmxTicketsPagerModel model;
  private final Context context;
  private final ConfigManager configManager;
  private final Bundle args;
  /**
   * Starts true; only disableRefreshTicketsView and enableRefreshTicketsView change it.
   */
  private boolean refreshEnabled = true;

  public TmxTicketsPagerPresenter(TmxTicketsPagerContract.View view, TmxTicketsPagerModel model, Context context,
                                  ConfigManager configManager, Bundle args) {
    this.view = view;
    this.model = model;
    this.context = context;
    this.configManager = configManager;
    this.args = args;
    // Loading here means the model's lists are ready before start or any getter runs.
    model.loadTickets(args.getString("event_tickets"), args.getString("resellable_tickets"),
        args.getString("transferrable_tickets"));
  }

  @Override
  public void start(CoroutineScope scope) {
    List<EventTicket> tickets = model.getAllTickets();
    view.populateEventList(tickets);
    Serializable ticketToSelect = args.getSerializable("ticket_to_select");
    // A ticket to select wins over the saved page position; a ticket not found in the list opens
    // page 0.
    int position = ticketToSelect != null ? model.getTicketPosition(ticketToSelect) : args.getInt(TmxTicketsPagerView.PAGE_POSITION, 0);
    model.setCurrentPosition(position);
    view.setCurrentPageItem(position);
    TmxEventListResponseBody.HealthCheck healthCheck = model.getHealthCheck();
    view.displayHealthCheckRow(healthCheck != null, healthCheck);
    view.displayVenueBanner(model.hasSeparateVenueTickets());
    // Connectivity is read at each call, not kept.
    updateActionButtonsState(TmxNetworkUtil.isDeviceConnected());
    showActionsOfTicket(model.getTicket(position));
  }

  @Override
  public TmxEventListModel.EventInfo getEventInfo() {
    return model.getEventInfo();
  }

  @Override
  public String getEventId() {
    return model.getEventId();
  }

  @Override
  public String getEventName() {
    return model.getEventName();
  }

  @Override
  public String getVenueId() {
    return model.getVenueId();
  }

  @Override
  public EventSource getEventSource() {
    return model.getEventSource();
  }

  @Override
  public boolean isSportsXR() {
    return model.isSportsXR();
  }

  @Override
  public boolean isManageTicketsEnabled() {
    // Needs both a SportsXR event and a non-empty manage URL.
    return isSportsXR() && !TextUtils.isEmpty(model.getManageTicketsUrl());
  }

  @Override
  public String getManageTicketsUrl() {
    return model.getManageTicketsUrl();
  }

  @Override
  public List<OrderData> getOrderDataList() {
    return model.getOrderDataList();
  }

  @Override
  public TicketsModuleDelegate.PresenceOrder getPresenceEventOrder() {
    // Only the first order is used; null when there are no tickets.
    List<OrderData> orders = model.getOrderDataList();
    if (orders.isEmpty()) {
      return null;
    }
    OrderData order = orders.get(0);
    return new TicketsModuleDelegate.Order(getEventId(), getVenueId(), order.toOrderInfo(), order.toPresenceTickets());
  }

  @Override
  public List<EventTicket> getAllTickets() {
    return model.getAllTickets();
  }

  @Override
  public List<EventTicket> getTransferableTickets() {
    return model.getTransferableTickets();
  }

  @Override
  public void setTransferableTickets(List<EventTicket> tickets) {
    model.setTransferableTickets(tickets);
  }

  @Override
  public void setSaleableTickets(List<EventTicket> tickets) {
    model.setSaleableTickets(tickets);
  }

  @Override
  public boolean hasSaleableTickets() {
    return !model.getSaleableTickets().isEmpty();
  }

  @Override
  public boolean isTransferEnabledForTickets() {
    for (EventTicket ticket : model.getTransferableTickets()) {
      // A ticket counts unless its status is exactly one of the two texts, so a null status
      // counts. Statuses "NOT AVAILABLE" and "TRANSFER COMPLETE" give false; adding one ticket
      // with no status gives true. An empty list gives false.
      if (!TRANSFER_NOT_AVAILABLE.equals(ticket.mTransferStatus) && !TRANSFER_COMPLETE.equals(ticket.mTransferStatus)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isSellEnabledForTickets() {
    for (EventTicket ticket : model.getSaleableTickets()) {
      // Same rule for resale, but on the posting status with "NOT AVAILABLE" and "SOLD".
      if (!TRANSFER_NOT_AVAILABLE.equals(ticket.mPostingStatus) && !POSTING_SOLD.equals(ticket.mPostingStatus)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isMoreTicketActionsModuleDisabled() {
    // Disabled exactly when no ticket can be transferred.
    return !isTransferEnabledForTickets();
  }

  @Override
  public boolean isSeatUpgradesModuleDisabled() {
    return model.getAllTickets().isEmpty();
  }

  @Override
  public void updateAdapter(List<EventTicket> tickets, int currentItem, EventTicket ticket) {
    model.setAllTickets(tickets);
    view.populateEventList(model.getAllTickets());
    // The given ticket keeps the focus; without it the page that was shown stays.
    int position = ticket != null ? model.getTicketPosition(ticket) : Math.min(currentItem, Math.max(model.getAllTickets().size() - 1, 0));
    model.setCurrentPosition(position);
    view.navigateTo(position);
    updateActionButtonsState(TmxNetworkUtil.isDeviceConnected());
    showActionsOfTicket(model.getTicket(position));
  }

  @Override
  public void updateActionButtonsState(boolean isOnline) {
    boolean loading = model.isTicketsLoading();
    boolean canTransfer = isTransferEnabledForTickets();
    boolean canSell = isSellEnabledForTickets();
    // Every button needs to be online and not loading. Online, not loading, transferable but not
    // saleable turns transfer on and sell off, and shows the label with (true, false).
    view.setTransferButtonState(isOnline && !loading && canTransfer);
    view.setSellButtonState(isOnline && !loading && canSell);
    view.setMoreOptionsButtonState(isOnline && !loading);
    view.setExperienceButtonState(isOnline && !loading);
    view.showCannotTransferResaleLabel(!model.getAllTickets().isEmpty() && (!canTransfer || !canSell), canTransfer, canSell);
  }

  @Override
  public void calculateTicketCardHeight() {
    // Starts from the base height and adds the health-check, manage-tickets and sell-and-transfer
    // heights when each applies; the buttons count only in the US or Canada.
    float height = OTHER_VIEWS_HEIGHT;
    if (model.getHealthCheck() != null) {
      height += TmxTicketsPagerView.HEALTH_VIEW_HEIGHT;
    }
    if (isManageTicketsEnabled()) {
      height += TmxTicketsPagerView.MANAGE_TICKET_VIEW_HEIGHT;
    }
    if (configManager.isUS() || configManager.isCanada()) {
      height += TmxTicketsPagerView.SELL_AND_TRANSFER_BUTTONS_HEIGHT;
    }
    view.setTicketCardHeight(height);
  }

  @Override
  public void setTicketsLoading(boolean ticketsLoading) {
    // The model is updated first because updateActionButtonsState reads the loading flag from it.
    model.setTicketsLoading(ticketsLoading);
    updateActionButtonsState(TmxNetworkUtil.isDeviceConnected());
  }

  @Override
  public void onPageChanged(int position) {
    // Kept so openActionOfType finds the ticket on screen.
    model.setCurrentPosition(position);
    showActionsOfTicket(model.getTicket(position));
  }

  @Override
  public void handleTransfer() {
    // Order matters: the disabled popup comes first, then the series dialog, whose OK leads to
    // onTransferForSeriesOkay and skips the assign flow.
    if (!isTransferEnabledForTickets()) {
      view.displayTransferResaleDisabledPopup(false, isSellEnabledForTickets());
    } else if (model.isSeriesChild()) {
      view.displaySeriesDialog();
    } else if (configManager.isAssignFlowEnabled()) {
      // The assign sheet comes first; its "transfer instead" leads back to startTransfer.
      List<TicketUI> tickets = new ArrayList<>();
      // The assign flow gets all tickets, not only the transferable ones.
      for (EventTicket ticket : model.getAllTickets()) tickets.add(AssignExtKt.mapToUI(ticket));
      view.startAssign(new EventUI(getEventId(), getEventName(), tickets));
    } else {
      startTransfer();
    }
  }

  @Override
  public void handleSell() {
    if (!isSellEnabledForTickets()) {
      // Resale has no series or assign step; it goes straight to startResale when allowed.
      view.displayTransferResaleDisabledPopup(isTransferEnabledForTickets(), false);
    } else {
      startResale();
    }
  }

  @Override
  public void experienceBtnClick() {
    List<EventTicket> tickets = model.getAllTickets();
    boolean hasTickets = !tickets.isEmpty();
    // One ticket gives upgrade on and sit with friends off; not going follows the transfer rule.
    view.updateExperienceActionSheet(hasTickets, hasTickets && tickets.size() > 1, isTransferEnabledForTickets());
    view.showExperienceButtonBar();
  }

  @Override
  public void onMoreOptionsTapped() {
    view.showMoreOptionsButtonBar();
  }

  @Override
  public void startTransfer() {
    String eventId = getEventId();
    // Without an event id nothing is sent, not even the analytics event.
    if (eventId == null) {
      view.showError("Missing event");
      return;
    }
    view.sendTransferInitiateAnalyticEvent(model.getTransferableTickets(), context);
    // Host tickets are transferred on the account manager's web pages; the others in the app.
    if (getEventSource() == EventSource.HOST) {
      view.startNAMTransfer(eventId, getEventSource());
    } else {
      // The progress stays on until onTransferDismissed or an MFA failure turns it off.
      view.setTransferButtonProgress(true);
      view.sendTickets();
    }
  }

  @Override
  public void startResale() {
    String eventId = getEventId();
    if (eventId == null) {
      view.showError("Missing event");
      return;
    }
    if (getEventSource() == EventSource.HOST) {
      view.startNAMResale(eventId, getEventSource());
    } else {
      view.launchResaleWebView(eventId, getEventSource());
    }
  }

  @Override
  public void startSendTextSMS(MoreTicketActionsJSInterface.SmsData data) {
    view.startSendTextSMS(data);
  }

  @Override
  public void onTransferDismissed() {
    view.setTransferButtonProgress(false);
  }

  @Override
  public void onTransferForSeriesOkay() {
    startTransfer();
  }

  @Override
  public void onTransferResaleDisabledLabelClicked() {
    view.displayTransferResaleDisabledPopup(isTransferEnabledForTickets(), isSellEnabledForTickets());
  }

  @Override
  public void onHealthCheckMoreInfoTapped() {
    TmxEventListResponseBody.HealthCheck healthCheck = model.getHealthCheck();
    if (healthCheck != null) {
      view.showHealthCheckDialog(healthCheck);
    }
  }

  @Override
  public void onDynamicActionTapped(TmxEventTicketsResponseBody.TicketAction action) {
    view.hideMoreOptionsButtonBar();
    if (action != null && !TextUtils.isEmpty(action.url)) {
      view.displayTicketActionActivity(action.url);
    }
  }

  @Override
  public void doUpgradeTickets() {
    view.hideExperienceButtonBar();
    // The type is matched without regard to case against each action's type.
    openActionOfType("upgrade");
  }

  @Override
  public void doSitWithFriendsTickets() {
    view.hideExperienceButtonBar();
    openActionOfType("sit_with_friends");
  }

  @Override
  public void doNotGoingTickets() {
    view.hideExperienceButtonBar();
    // Not going runs the full transfer checks of handleTransfer.
    handleTransfer();
  }

  @Override
  public void onMfaForTransferSuccess() {
    // Calls startTransfer again, so the analytics event is sent again too.
    startTransfer();
  }

  @Override
  public void onMfaForTransferError(MFAErrorType error) {
    Log.e(TAG, "MFA for transfer failed: " + error);
    view.setTransferButtonProgress(false);
    view.showError(String.valueOf(error));
  }

  @Override
  public void onMfaTransferInvalidDvtError() {
    view.setTransferButtonProgress(false);
    // Stops the progress and asks the View for the MFA prompt again.
    view.displayMfaForTransfer();
  }

  @Override
  public void handleRefreshTicketsView() {
    if (refreshEnabled) {
      view.refreshTicketsView();
    }
  }

  @Override
  public void disableRefreshTicketsView() {
    refreshEnabled = false;
  }

  @Override
  public void enableRefreshTicketsView() {
    refreshEnabled = true;
  }

  /** The dynamic actions of the shown ticket; the bar is hidden when it has none. */
  private void showActionsOfTicket(EventTicket ticket) {
    List<TmxEventTicketsResponseBody.TicketAction> actions = ticket != null ? ticket.mTicketActions : null;
    if (actions == null || actions.isEmpty()) {
      view.hideTicketActions();
    } else {
      // The View gets a copy, so it never holds the ticket's own list.
      view.showTicketActions(new ArrayList<>(actions));
    }
  }

  /** Opens the first action of the shown ticket whose type is the given one. */
  private void openActionOfType(String type) {
    // Reads the position kept by start, onPageChanged and updateAdapter; only the first matching
    // action with a URL opens, and with none an error names the type.
    EventTicket ticket = model.getTicket(model.getCurrentPosition());
    List<TmxEventTicketsResponseBody.TicketAction> actions = ticket != null && ticket.mTicketActions != null
        ? ticket.mTicketActions : Collections.emptyList();
    for (TmxEventTicketsResponseBody.TicketAction action : actions) {
      if (type.equalsIgnoreCase(action.getType()) && !TextUtils.isEmpty(action.url)) {
        view.displayTicketActionActivity(action.url);
        return;
      }
    }
    view.showError("No " + type + " offer for this ticket");
  }
}
