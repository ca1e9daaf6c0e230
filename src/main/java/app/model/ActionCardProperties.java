/*
 * Declares the keys an ActionCard stores its values under. Each NamedFieldKey carries a field
 * name, getter and setter names and a value type. All six keys are gathered into an unmodifiable
 * list. The constructor hands that list, the card and two flags to DirtyTrackedModel.
 */
package app.model;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ActionCardProperties extends DirtyTrackedModel {

    public static final NamedFieldKey icon = new NamedFieldKey("icon", "getIcon", "setIcon", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey primaryActionButton = new NamedFieldKey("primaryActionButton", "getPrimaryActionButton", "setPrimaryActionButton", ButtonState.class);
    public static final NamedFieldKey secondaryActionButton = new NamedFieldKey("secondaryActionButton", "getSecondaryActionButton", "setSecondaryActionButton", ButtonViewModel.class);

    /**
     * The getter name is "isHidden" rather than a get-prefixed name, matching the Boolean
     * isHidden() getter on ActionCard.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Wrapped with Collections.unmodifiableList, so callers cannot add or remove keys from this
     * shared static list. Its order follows the declarations above.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            ActionCardProperties.icon
            , ActionCardProperties.title
            , ActionCardProperties.description
            , ActionCardProperties.primaryActionButton
            , ActionCardProperties.secondaryActionButton
            , ActionCardProperties.isHidden
    ));

    public ActionCardProperties(final ActionCard source, final boolean allowSetNonNullable, final boolean throwChangeErrors) {
        super(source, allowSetNonNullable, throwChangeErrors, propertyFields);
    }
}
