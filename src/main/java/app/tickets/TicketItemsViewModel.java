package app.tickets;

import app.bindable.BindableModel;

import java.util.List;

public interface TicketItemsViewModel extends BindableModel
{
	/**
	 * Raw list; the presenter fills it with mixed entry types.
	 */
	List getItems();
}
