/*
 * Declares the property keys a form field stores, each giving the property name, getter and setter
 * names, and value type. All ten keys are gathered into one unmodifiable list that the constructor
 * passes to DirtyTrackedModel together with the field model.
 */
package form.field;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FormFieldProperties extends DirtyTrackedModel {

    public static final NamedFieldKey onFocusGainedObservable = new NamedFieldKey("onFocusGainedObservable", "getOnFocusGainedObservable", "setOnFocusGainedObservable", SCRATCHObservable.class);

    public static final NamedFieldKey textField = new NamedFieldKey("textField", "getTextField", "setTextField", TextFieldState.class);

    public static final NamedFieldKey toggleButton = new NamedFieldKey("toggleButton", "getToggleButton", "setToggleButton", ButtonViewModel.class);

    public static final NamedFieldKey fieldType = new NamedFieldKey("fieldType", "getFieldType", "setFieldType", FieldType.class);

    public static final NamedFieldKey titleLabel = new NamedFieldKey("titleLabel", "getTitleLabel", "setTitleLabel", TextModel.class);

    public static final NamedFieldKey errorLabel = new NamedFieldKey("errorLabel", "getErrorLabel", "setErrorLabel", TextModel.class);

    /**
     * Boolean keys use the property name itself as the getter name and setIs plus the name as the
     * setter name.
     */
    public static final NamedFieldKey isMandatory = new NamedFieldKey("isMandatory", "isMandatory", "setIsMandatory", Boolean.class);

    public static final NamedFieldKey isDisplayErrorLabel = new NamedFieldKey("isDisplayErrorLabel", "isDisplayErrorLabel", "setIsDisplayErrorLabel", Boolean.class);

    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

    /**
     * A key declared above but not listed here is not passed to DirtyTrackedModel. The list is
     * unmodifiable because this static instance is shared by every caller.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(onFocusGainedObservable, textField, toggleButton, fieldType, titleLabel, errorLabel, isMandatory, isDisplayErrorLabel, isHidden, isEnabled));

    /**
     * The two flags go to DirtyTrackedModel unchanged, along with the key list.
     */
    public FormFieldProperties(final AbstractFormField model, final boolean notifyCreation, final boolean notifyUpdates) {
        super(model, notifyCreation, notifyUpdates, propertyFields);
    }
}
