/*
 * Defines the nine field keys an EmphasizedTextCell is read and built through, each pairing a
 * field name with a getter name, a setter name and a value class, and passes the full key list to
 * DirtyTrackedModel along with the target cell and two tracking flags.
 */
package app.ui.cell;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;

public class EmphasizedTextCellProperties extends DirtyTrackedModel {
    public static final NamedFieldKey emphasizedTextStartIndex = new NamedFieldKey("emphasizedTextStartIndex", "getEmphasizedTextStartIndex", "setEmphasizedTextStartIndex", java.lang.Integer.class);
    public static final NamedFieldKey emphasizedTextEndIndex = new NamedFieldKey("emphasizedTextEndIndex", "getEmphasizedTextEndIndex", "setEmphasizedTextEndIndex", java.lang.Integer.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", java.lang.String.class);
    public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
    public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", Tag.class);
    /**
     * Boolean keys give their getter in the is-prefixed form, matching isSelected() on the cell
     * rather than a get-prefixed name.
     */
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", java.lang.Boolean.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", java.lang.Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", java.lang.Boolean.class);
    /**
     * Static initializers run in text order, so this list must stay below the keys it holds or it
     * would capture nulls; the wrapper rejects any add or remove with
     * UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(emphasizedTextStartIndex, emphasizedTextEndIndex, title, imageResource, backgroundImageResource, isSelected, tap, isEnabled, isHidden));

    public EmphasizedTextCellProperties(EmphasizedTextCell target, boolean isTrackingProperties, boolean isTrackingFields) {
        super(target, isTrackingProperties, isTrackingFields, propertyFields);
    }
}
