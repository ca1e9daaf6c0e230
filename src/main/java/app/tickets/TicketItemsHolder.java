/*
 * Carries a raw list of ticket items, stored and returned unchanged.
 */
package app.tickets;

import java.util.List;

public class TicketItemsHolder
{
	private final List items;

	public TicketItemsHolder(List items)
	{
		this.items = items;
	}

	public List getItems()
	{
		return this.items;
	}
}
