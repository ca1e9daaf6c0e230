/*
 * Defines the thirteen field keys a ToggleCell is stored under, each joining a field name, two
 * method names and a value class, and passes them as one fixed list to DirtyTrackedModel together
 * with the target cell and two tracking flags.
 */
package app.ui.cell;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;
import color.Color2;
import app.button.ImageSource;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;

public class ToggleCellProperties extends DirtyTrackedModel {
    /**
     * The two color keys give their bare field name in the getter position, and ToggleCell
     * declares no matching getter, so their values are read through getValue.
     */
    public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "backgroundColor", "setBackgroundColor", Color2.class);
    public static final NamedFieldKey toggledBackgroundColor = new NamedFieldKey("toggledBackgroundColor", "toggledBackgroundColor", "setToggledBackgroundColor", Color2.class);
    public static final NamedFieldKey leftImage = new NamedFieldKey("leftImage", "getLeftImage", "setLeftImage", ImageSource.class);
    public static final NamedFieldKey rightImage = new NamedFieldKey("rightImage", "getRightImage", "setRightImage", ImageSource.class);
    public static final NamedFieldKey toggledRightImage = new NamedFieldKey("toggledRightImage", "getToggledRightImage", "setToggledRightImage", ImageSource.class);
    /**
     * The boolean keys use is-prefixed getter names, matching isToggled(), isSelected(),
     * isEnabled() and isHidden() on the cell.
     */
    public static final NamedFieldKey isToggled = new NamedFieldKey("isToggled", "isToggled", "setIsToggled", java.lang.Boolean.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", java.lang.String.class);
    public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
    public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", Tag.class);
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", java.lang.Boolean.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", java.lang.Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", java.lang.Boolean.class);
    /**
     * Must follow all thirteen keys, since static fields initialize in text order and the list
     * would otherwise hold nulls; its order matches declaration order, and the wrapper rejects
     * changes.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(backgroundColor, toggledBackgroundColor, leftImage, rightImage, toggledRightImage, isToggled, title, imageResource, backgroundImageResource, isSelected, tap, isEnabled, isHidden));

    public ToggleCellProperties(ToggleCell target, boolean isTrackingProperties, boolean isTrackingFields) {
        super(target, isTrackingProperties, isTrackingFields, propertyFields);
    }
}
