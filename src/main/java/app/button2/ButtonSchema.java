/*
 * Declares the button properties as field keys and hands them, as one fixed list, to
 * DirtyTrackedModel together with a ButtonState. Each key names a property, its getter and setter
 * method names on ButtonState, and the value type.
 */
package app.button2;

import app.button.ImageSource;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;

import scratch.binding.DirtyTrackedModel;

public class ButtonSchema extends DirtyTrackedModel {
    /**
     * The raw-cast chain (Class<Object>) (Class) turns the specific Class<X> literal into
     * Class<Object>; a direct cast between those generic types would not compile.
     */
    public static final NamedFieldKey specialIcon = new NamedFieldKey("specialIcon", "getSpecialIcon", "setSpecialIcon", (Class<Object>) (Class) ImageSource.class);
    public static final NamedFieldKey strokeColor = new NamedFieldKey("strokeColor", "getStrokeColor", "setStrokeColor", (Class<Object>) (Class) Color2.class);
    public static final NamedFieldKey highlightedColor = new NamedFieldKey("highlightedColor", "getHighlightedColor", "setHighlightedColor", (Class<Object>) (Class) Color2.class);
    public static final NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", (Class<Object>) (Class) Color2.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) String.class);
    public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", (Class<Object>) (Class) Tag.class);
    public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", (Class<Object>) (Class) Tag.class);
    /**
     * Boolean keys name an is-prefixed getter, matching ButtonState.isSelected, isEnabled and
     * isHidden, while the setter keeps the setIs prefix.
     */
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", (Class<Object>) (Class) Boolean.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", (Class<Object>) (Class) Action.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", (Class<Object>) (Class) Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

    /**
     * Lists all eleven keys declared above; a new key must be added here too, or DirtyTrackedModel
     * will not receive it. The list is wrapped unmodifiable, so callers cannot change it.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(specialIcon, strokeColor, highlightedColor, textColor, title, imageResource, backgroundImageResource, isSelected, tap, isEnabled, isHidden));
    /**
     * Both flags go to the superclass unchanged with the shared propertyFields, so every schema
     * instance covers the same keys.
     */
    public ButtonSchema(ButtonState buttonState, boolean trackChanges, boolean notifyOnChange) {
        super(buttonState, trackChanges, notifyOnChange, propertyFields);
    }
}
