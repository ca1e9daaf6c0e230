/*
 * Turns the model's state into calls on the ticket access view. start formats the date, sets the
 * title, shows or hides page navigation, chooses the tabbed or single-page layout, sends analytics
 * and may show an alert once. The other methods handle view events by updating the model, then
 * calling back into the view. setView must be called before any of these, since each one goes
 * through getView().
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;

import java.util.List;

/*
Ticket Access Presenter
 */
final class TmxTicketAccessPresenter extends BasePresenter<TmxTicketAccessContract.View> implements TmxTicketAccessContract.Presenter {

  /**
   * Holds the state these methods share; positions reported by the view are stored here and later
   * read by checkSecureTicketAndVoucher and onBackPressed.
   */
  private final TmxTicketAccessModel model;

  TmxTicketAccessPresenter(TmxTicketAccessModel model) {
    this.model = model;
  }

  @Override
  public void start(Context context) {
     // Display formatted date
    String displayDate = "";
    if (model.getEventDate() != null) {
      displayDate = DateUtil.getFormattedDate(context, model.getEventDate());
    }
    getView().displayEventTitle(model.getEventName(), displayDate, model.getEventVenue());
    // Page navigation is shown when there is more than one ticket or more than one voucher, so 1
    // ticket and 2 vouchers still show it.
    getView().displayPageNavigation(model.getAvailableTicketCount() > 1 || model.getVouchersCount() > 1);
    String[] tabTitles = model.getTabTitles();
    // The tabbed layout needs added value and at least two titles; otherwise only the ticket page
    // is built.
    if (model.hasAddedValue() && tabTitles.length > 1) {
      getView().displayTicketsWithAddedValue(tabTitles, model.getAvailableTickets(), model.getVouchers(), model.getTicketPosition());
    } else {
      getView().displayTickets(model.getAvailableTickets(), model.getTicketPosition());
    }
    getView().sendAnalytics(model.getFirstAvailableTicket());
    checkIfAlertMessageRequested(context);
  }

  @Override
  public void backgroundChanged(String backgroundURL, int vipColor) {
    // -1 means no VIP color; a color wins over an image, and when neither is set the view is left
    // as it is.
    if (vipColor != -1) {
      // VIP color available, display it
      model.updateVipColor(vipColor);
      getView().displayVipColor(model.getVipColor());
    } else if (!TextUtils.isEmpty(backgroundURL)) {
      // Backup case to display image if no VIP color exists
      model.updateImageUrl(backgroundURL);
      getView().displayBackgroundImage(model.getImageUrl());
    }
  }

  @Override
  public void onPageChanged() {
    getView().updateEventTitle(model.getEventName());
  }

  @Override
  public void onBackPressed(int ticketIndex) {
    // The view counts only available tickets, and the model maps that index to a position in the
    // full ticket list.
    int fullIndex = model.convertAvailableToAllTicketsPosition(ticketIndex);
    getView().handleBackPressed(fullIndex);
  }

  @Override
  public void updateTicketPosition(int position) {
    model.updateTicketPosition(position);
  }

  @Override
  public void onHelpPressed() {
    getView().openHelp(model.getFirstAvailableTicket());
  }

  @Override
  public void swapTickets(List<EventTicket> ticketList) {
    model.swapTickets(ticketList);
    getView().refreshTickets(model.getAvailableTickets());
  }

  @Override
  public void checkSecureTicketAndVoucher() {
    TmxTicketAccessModel localModel = model;
    int ticketPosition = localModel.getTicketPosition();
    EventTicket eventTicket = model.getAvailableTicket(ticketPosition);
    // Both checks apply to the ticket at the current position, which the view updates on page
    // changes.
    boolean isSafetixAndHasAddValue = localModel.isSafetix(eventTicket) && localModel.hasAddValue(eventTicket);
    //Shows the voucher tab only if the ticket has added value and has been sent with Safetix
    getView().displayVoucherTab(isSafetixAndHasAddValue);
  }

  @Override
  public void checkIfAlertMessageRequested(Context context) {
    TmxAlertMessageResponseObject alertMessageResponseObject = model.getAlertMessages();
    // The flag is saved before the dialog opens, so the alert is shown at most once for as long as
    // the preference is kept.
    boolean hasAlertMessageBeenDisplayed = CommonUtils.getPreferenceValue(context, "alert_message_barcode_shown_before", false);
    if (alertMessageResponseObject != null && !hasAlertMessageBeenDisplayed) {
      // Display alert messages
      CommonUtils.savePreference(context, "alert_message_barcode_shown_before", true);
      getView().displayAlertMessage(alertMessageResponseObject);
    }
  }
}
