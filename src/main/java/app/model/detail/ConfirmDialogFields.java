/*
 * Declares the confirm dialog's four field keys, each naming its field, getter, setter and value
 * type. It hands their fixed list to DirtyTrackedModel for a given AbstractConfirmDialog.
 */
package app.model.detail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class ConfirmDialogFields extends DirtyTrackedModel {

    /**
     * The getter and setter names match those on ConfirmDialogView and ConfirmDialogBuilder. These
     * same key objects are what AbstractConfirmDialog stores and reads values under.
     */
    public static final NamedFieldKey titleLabel = new NamedFieldKey("titleLabel", "getTitleLabel", "setTitleLabel", TextModel.class);

    public static final NamedFieldKey messageLabel = new NamedFieldKey("messageLabel", "getMessageLabel", "setMessageLabel", TextModel.class);

    public static final NamedFieldKey confirmButton = new NamedFieldKey("confirmButton", "getConfirmButton", "setConfirmButton", ButtonViewModel.class);

    public static final NamedFieldKey cancelButton = new NamedFieldKey("cancelButton", "getCancelButton", "setCancelButton", ButtonViewModel.class);

    /**
     * Unmodifiable list in the order title, message, confirm, cancel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(titleLabel,
                          messageLabel,
                          confirmButton,
                          cancelButton));

    public ConfirmDialogFields(AbstractConfirmDialog dataModel, boolean dirtTrackingEnabled, boolean simpleModelsAllowed) {
        super(dataModel,
              dirtTrackingEnabled,
              simpleModelsAllowed,
              propertyFields);
    }

}
