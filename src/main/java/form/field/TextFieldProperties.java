/*
 * Declares the property keys a text field stores, each giving the property name, getter and setter
 * names, and value type. All sixteen keys are gathered into one unmodifiable list that the
 * constructor passes to DirtyTrackedModel together with the TextFieldViewModel.
 */
package form.field;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import app.input.InputType;
import app.input.ReturnKeyType;
import color.Color2;
import action.Action;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextFieldProperties extends DirtyTrackedModel {

    public static final NamedFieldKey text = new NamedFieldKey("text", "getText", "setText", String.class);

    public static final NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", Color2.class);

    public static final NamedFieldKey placeholderText = new NamedFieldKey("placeholderText", "getPlaceholderText", "setPlaceholderText", String.class);

    public static final NamedFieldKey endImage = new NamedFieldKey("endImage", "getEndImage", "setEndImage", Tag.class);

    public static final NamedFieldKey startImage = new NamedFieldKey("startImage", "getStartImage", "setStartImage", Tag.class);

    /**
     * Boxed Integer; TextFieldViewModel's defaults do not include it, so it stays unset unless
     * written.
     */
    public static final NamedFieldKey maximumLength = new NamedFieldKey("maximumLength", "getMaximumLength", "setMaximumLength", Integer.class);

    public static final NamedFieldKey inputType = new NamedFieldKey("inputType", "getInputType", "setInputType", InputType.class);

    public static final NamedFieldKey returnKeyType = new NamedFieldKey("returnKeyType", "getReturnKeyType", "setReturnKeyType", ReturnKeyType.class);

    /**
     * The three Action keys store callbacks; PasswordFieldViewModel writes focusGained to report
     * focus.
     */
    public static final NamedFieldKey returnKeyTapped = new NamedFieldKey("returnKeyTapped", "getReturnKeyTapped", "setReturnKeyTapped", Action.class);

    public static final NamedFieldKey focusGained = new NamedFieldKey("focusGained", "getFocusGained", "setFocusGained", Action.class);

    public static final NamedFieldKey focusLost = new NamedFieldKey("focusLost", "getFocusLost", "setFocusLost", Action.class);

    /**
     * These are separate key objects from the same-named keys in FormFieldProperties, so a text
     * field's enabled and hidden values are stored apart from those of its form field.
     */
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final NamedFieldKey hasError = new NamedFieldKey("hasError", "hasError", "setHasError", Boolean.class);

    public static final NamedFieldKey errorMessage = new NamedFieldKey("errorMessage", "errorMessage", "setErrorMessage", String.class);

    public static final NamedFieldKey overrideBackground = new NamedFieldKey("overrideBackground", "overrideBackground", "setOverrideBackground", Boolean.class);

    /**
     * Unmodifiable because the static list is shared; a key left out here is not passed to
     * DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(text, textColor, placeholderText, endImage, startImage, maximumLength, inputType, returnKeyType, returnKeyTapped, focusGained, focusLost, isEnabled, isHidden, hasError, errorMessage, overrideBackground));

    /**
     * The two flags go to DirtyTrackedModel unchanged, along with the key list.
     */
    public TextFieldProperties(final TextFieldViewModel model, final boolean notifyCreation, final boolean notifyUpdates) {
        super(model, notifyCreation, notifyUpdates, propertyFields);
    }
}
