/*
 * Declares the four field keys of the choice dialog model and hands them, together with a model
 * instance and dirty-state flags, to DirtyTrackedModel. Each key pairs a property name and two
 * accessor-style names with the value class that ChoiceDialogModel's getters cast to.
 */
package app.button2;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChoiceDialogProperties extends DirtyTrackedModel {

    /**
    * SelectedChoice field
    */
    public static final NamedFieldKey selectedChoice = new NamedFieldKey("selectedChoice", "getSelectedChoice", "setSelectedChoice", Choice.class);
    /**
    * CancelButton field
    */
    public static final NamedFieldKey cancelButton = new NamedFieldKey("cancelButton", "getCancelButton", "setCancelButton", ButtonViewModel.class);
    /**
    * AcceptButton field
    */
    public static final NamedFieldKey acceptButton = new NamedFieldKey("acceptButton", "getAcceptButton", "setAcceptButton", ButtonState.class);
    /**
    * IsHidden field
    */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Fixes the set and order of keys passed to DirtyTrackedModel; a key declared above but not
     * listed here is not passed on.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                selectedChoice,
                cancelButton,
                acceptButton,
                isHidden
            ));

    /**
     * The same static key list is shared by every ChoiceDialogModel instance tracked this way.
     */
    public ChoiceDialogProperties(ChoiceDialogModel instance, boolean isDirty, boolean isNewInstance) {
        super(instance, isDirty, isNewInstance, propertyFields);
    }


}
