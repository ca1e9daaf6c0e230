/*
 * Read-only view of one calendar cell that can be diffed as a list item: its labels, image, flags,
 * event side, game-type indicator and tap action.
 */
package app.calendar2;

import action.Action;
import app.button.DiffItem;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface CalendarDay extends DiffItem {
    Action getTap();

    boolean isDayOfCurrentMonth();

    ItemState getGameTypeIndicator();

    TextModel getDayOfMonth();

    ImageSource getImage();

    TextModel getResult();

    TeamSide getEventType();

    TextModel getInfo();

    boolean isToday();
}
