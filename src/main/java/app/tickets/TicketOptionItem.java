/*
 * Marker type for list entries that are both bindable and diffable.
 */
package app.tickets;

import bindable.BindableModel;
import app.button.DiffItem;

public interface TicketOptionItem extends BindableModel, DiffItem
{
}
