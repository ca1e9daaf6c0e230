/*
 * Read-only contract for an action card: its images, title, short description and the action run
 * when it is seen.
 */
package app.tickets;

import action.Action;
import app.button.ActionItem;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface ActionCardItem extends TicketOptionItem, ActionItem {
    ImageSource getHeaderImage();

    ImageSource getActionImage();

    TextModel getShortDescription();

    Action getOnSeenAction();

    TextModel getTitle();
}
