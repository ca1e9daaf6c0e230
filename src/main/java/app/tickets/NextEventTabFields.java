/*
 * Declares the field keys for the next-event tab model and hands them, as one fixed list, to
 * DirtyTrackedModel along with the model and its editable and dirty-tracking flags.
 */
package app.tickets;

import app.eventcard.TicketItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class NextEventTabFields extends DirtyTrackedModel {

    /**
     * Each key carries the property name, the getter and setter names, and the value type used for
     * that property.
     */
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey nextScheduledEvent = new NamedFieldKey("nextScheduledEvent", "getNextScheduledEvent", "setNextScheduledEvent", TicketItem.class);
    public static final NamedFieldKey noTickets = new NamedFieldKey("noTickets", "getNoTickets", "setNoTickets", NoTicketsViewModel.class);
    public static final NamedFieldKey otherMatchesButton = new NamedFieldKey("otherMatchesButton", "getOtherMatchesButton", "setOtherMatchesButton", ButtonViewModel.class);
    /**
     * The getter name here is isHidden, not getIsHidden, unlike the other keys.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * The order in this unmodifiable list is the order passed to the superclass.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            nextScheduledEvent,
            noTickets,
            otherMatchesButton,
            isHidden
    ));

    public NextEventTabFields(AbstractTicketsScreenViewModel model, boolean editable, boolean dirtyTracking) {
        super(model, editable, dirtyTracking, propertyFields);
    }
}
