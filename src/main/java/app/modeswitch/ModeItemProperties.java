/*
 * Defines the field keys of one mode item and binds them to a ModeItemViewModel through
 * DirtyTrackedModel. Each key pairs a property name with its getter name, setter name and value
 * class. ModeItemViewModel reads and writes its store with these same key objects, so a key's
 * declared class is the type its getter casts to.
 */
package app.modeswitch;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import scratch.binding.DirtyTrackedModel;

public class ModeItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
    public static final NamedFieldKey modeDescription = new NamedFieldKey("modeDescription", "getModeDescription", "setModeDescription", TextModel.class);
    public static final NamedFieldKey arrow = new NamedFieldKey("arrow", "getArrow", "setArrow", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", String.class);
    public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
    public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", Tag.class);
    /**
     * The three boolean flags use is-prefixed getter names, unlike the get-prefixed getter names
     * of the other keys.
     */
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", Boolean.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * A fixed, read-only list of all ten keys in declaration order; the constructor hands it to
     * DirtyTrackedModel as the tracked fields.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(ModeItemProperties.logo, ModeItemProperties.modeDescription, ModeItemProperties.arrow, ModeItemProperties.title, ModeItemProperties.imageResource, ModeItemProperties.backgroundImageResource, ModeItemProperties.isSelected, ModeItemProperties.tap, ModeItemProperties.isEnabled, ModeItemProperties.isHidden));

    /**
     * The immutable and strict flags go to DirtyTrackedModel unchanged, together with the full key
     * list.
     */
    public ModeItemProperties(ModeItemViewModel property, boolean immutable, boolean strict) {
        super(property, immutable, strict, ModeItemProperties.propertyFields);
    }
}
