/*
 * A tab screen with error state, exposing header, quick actions and ticket list.
 */
package app.tickets;

import app.button.ErrorState;
import app.home.TabScreen;

public interface TicketsScreenViewModel extends TabScreen, ErrorState {
    HeaderViewModel getHeaderViewModel();

    ActionButtonsViewModel getQuickActionHeaderViewModel();

    TicketItemsViewModel getTicketsList();
}
