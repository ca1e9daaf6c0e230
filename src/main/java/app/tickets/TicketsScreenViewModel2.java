/*
 * Contract for the next-event entry at the head of the tickets list: scheduled ticket, title,
 * empty-state model and other-matches button, observable for data binding.
 */
package app.tickets;

import androidx.databinding.Observable;

import app.indicator.ButtonViewModel;
import app.viewmodel2.ViewModel2;
import app.eventcard.TicketItem;
import app.model.state.TextModel;

public interface TicketsScreenViewModel2 extends ViewModel2, Observable, TicketOptionItem
{
	TicketItem getNextScheduledEvent();

	TextModel getTitle();

	NoTicketsViewModel getNoTickets();

	ButtonViewModel getOtherMatchesButton();
}
