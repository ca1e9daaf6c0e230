/*
 * Bindable model that exposes the raw list of entries in the tickets list.
 */
package app.tickets;

import bindable.BindableModel;

import java.util.List;

public interface TicketItemsViewModel extends BindableModel
{
	List getItems();
}
