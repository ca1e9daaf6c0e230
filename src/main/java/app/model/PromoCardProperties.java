/*
 * Defines one NamedFieldKey per promo card field, giving its name, getter name, setter name and
 * value class. All seven keys are collected in propertyFields for the DirtyTrackedModel base. The
 * constructor passes that list, the target card and the two flags straight to the base, which
 * decides what the flags do.
 */
package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

/**
 * Field keys for PromoCardImpl: name, accessor names and value type for each field.
 */
public class PromoCardProperties extends DirtyTrackedModel {
    /**
     * PromoCardImpl passes these same constants to its store to put and read each value.
     */
    public static final NamedFieldKey icon = new NamedFieldKey("icon", "getIcon", "setIcon", ImageSource.class);

    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);

    public static final NamedFieldKey submitButton = new NamedFieldKey("submitButton", "getSubmitButton", "setSubmitButton", ButtonState.class);

    public static final NamedFieldKey actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", ButtonViewModel.class);

    public static final NamedFieldKey isAnswered = new NamedFieldKey("isAnswered", "isAnswered", "setAnswered", Boolean.class);

    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * The list follows declaration order. A new field declared above must also be added here, or
     * it is not handed to the base class.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(icon, title, description, submitButton, actionButton, isAnswered, isHidden));

    public PromoCardProperties(PromoCardImpl target, boolean copyDefaultsFromTarget, boolean clearOnChange) {
        super(target, copyDefaultsFromTarget, clearOnChange, propertyFields);
    }
}
