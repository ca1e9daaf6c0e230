/*
 * Lists the eight property keys of an action card and passes them, in fixed order, to
 * DirtyTrackedModel for the card given. Each key pairs a property name with getter and setter
 * names and a value class. ActionCardModel uses these same static key objects for every get and
 * put on its state.
 */
package app.tickets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ActionCardProperties extends DirtyTrackedModel {
    public final static NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public final static NamedFieldKey shortDescription = new NamedFieldKey("shortDescription", "getShortDescription", "setShortDescription", TextModel.class);
    public final static NamedFieldKey headerImage = new NamedFieldKey("headerImage", "getHeaderImage", "setHeaderImage", ImageSource.class);
    public final static NamedFieldKey actionImage = new NamedFieldKey("actionImage", "getActionImage", "setActionImage", ImageSource.class);
    public final static NamedFieldKey onSeenAction = new NamedFieldKey("onSeenAction", "getOnSeenAction", "setOnSeenAction", Action.class);
    // The boolean keys name isHidden and isEnabled as their getters, matching the is-prefixed
    // accessors on ActionCardModel rather than a get prefix.
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public final static NamedFieldKey action = new NamedFieldKey("action", "getAction", "setAction", Action.class);
    public final static NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    // Unmodifiable view that keeps the declaration order.
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            shortDescription,
            headerImage,
            actionImage,
            onSeenAction,
            isHidden,
            action,
            isEnabled));

    public ActionCardProperties(ActionCardModel actionCard, boolean allowReads, boolean readOnly) {
        super(actionCard, allowReads, readOnly, propertyFields);
    }
}
