/*
 * Read-only contract for a ticket list row: tickets button, date, image, promotions, subtitle,
 * title, time and ticketing id, on top of bindable and diffable behaviour.
 */
package app.eventcard;

import app.button.DiffItem;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

import java.util.List;

public interface TicketItem extends BindableModel, DiffItem {

    ButtonViewModel getTicketsButton();

    TextModel getDate();

    ImageSource getImage();

    List getPromotions();

    TextModel getSubtitle();

    TextModel getTitle();

    TextModel getTime();

    String getTicketingId();
}
