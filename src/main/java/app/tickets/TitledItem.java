/*
 * A ticket option item that is also text and carries a title.
 */
package app.tickets;

import app.model.state.TextModel;

public interface TitledItem extends TicketOptionItem, TextModel {
    TextModel getTitle();
}
