/*
 * Declares one key for each text input property, giving its name, getter name, setter name and
 * value type. The constructor passes all of these keys, as one list, to DirtyTrackedModel together
 * with the model object. The two boolean flags are passed through unchanged, so DirtyTrackedModel
 * decides what they control.
 */
package app.input;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import color.Color2;
import action.Action;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Text Input Properties
 */
public class TextInputProperties extends DirtyTrackedModel {

    // Property settings
    public static final NamedFieldKey text = new NamedFieldKey("text", "getText", "setText", String.class);
    public static final NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", Color2.class);
    /**
     * Most keys pair a get-prefixed getter with a set-prefixed setter built from the property
     * name.
     */
    public static final NamedFieldKey placeholderText = new NamedFieldKey("placeholderText", "getPlaceholderText", "setPlaceholderText", String.class);

    public static final NamedFieldKey endImage = new NamedFieldKey("endImage", "getEndImage", "setEndImage", Tag.class);

    public static final NamedFieldKey startImage = new NamedFieldKey("startImage", "getStartImage", "setStartImage", Tag.class);
    public static final NamedFieldKey maximumLength = new NamedFieldKey("maximumLength", "getMaximumLength", "setMaximumLength", Integer.class);
    public static final NamedFieldKey inputType = new NamedFieldKey("inputType", "getInputType", "setInputType", InputType.class);
    public static final NamedFieldKey returnKeyType = new NamedFieldKey("returnKeyType", "getReturnKeyType", "setReturnKeyType", ReturnKeyType.class);

    /**
     * These three keys hold Action values rather than display values, matching the action getters
     * on TextInput.
     */
    public static final NamedFieldKey returnKeyTapped = new NamedFieldKey("returnKeyTapped", "getReturnKeyTapped", "setReturnKeyTapped", Action.class);
    public static final NamedFieldKey focusGained = new NamedFieldKey("focusGained", "getFocusGained", "setFocusGained", Action.class);
    public static final NamedFieldKey focusLost = new NamedFieldKey("focusLost", "getFocusLost", "setFocusLost", Action.class);

    /**
     * Boolean keys use the property name itself as the getter, such as isEnabled, rather than a
     * get prefix.
     */
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * The list is unmodifiable and static, so every instance shares the same thirteen keys in
     * declaration order. A key declared above but left out of this list is not passed to the
     * superclass.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(text,
            textColor,
            placeholderText,
            endImage,
            startImage,
            maximumLength,
            inputType,
            returnKeyType,
            returnKeyTapped,
            focusGained,
            focusLost,
            isEnabled,
            isHidden));

    /**
     * The model is typed as BaseTextInput, so only its subclasses can back these properties.
     */
    public TextInputProperties(BaseTextInput model, boolean trackDirtyFields, boolean enableBindings) {
        super(model, trackDirtyFields, enableBindings, propertyFields);
    }
}
