/*
 * Declares the nine button property keys and passes them as one list to DirtyTrackedModel for a
 * given Button2. Each key pairs a property name with getter and setter names and a value type.
 * Button2 reads and writes its values under these same key objects.
 */
package app.button;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import action.Action;
import scratch.binding.DirtyTrackedModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ButtonProperties extends DirtyTrackedModel {
    
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", String.class);
    public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
    public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", Tag.class);
    /**
     * Boolean keys name their getter in the is-form, matching Button2's isSelected, isEnabled and
     * isHidden.
     */
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", Boolean.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final NamedFieldKey showArrow = new NamedFieldKey("showArrow", "showArrow", "setShowArrow", Boolean.class);
    

    /**
     * Wrapped unmodifiable so the key set handed to every model stays fixed; a key declared above
     * but left out of this list would not be passed by the constructor below.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(loading, title, imageResource, backgroundImageResource, isSelected, tap, isEnabled, isHidden, showArrow));

    /**
     * requirePopulated and allowUnknown are passed through unchanged.
     */
    public ButtonProperties(Button2 model, boolean requirePopulated, boolean allowUnknown) {
        super(model, requirePopulated, allowUnknown, propertyFields);
    }
}
