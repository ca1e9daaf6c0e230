/*
 * Lists the field keys of a toggle and ties them to a Toggle through DirtyTrackedModel. Each key
 * carries its name, accessor names and type Boolean.
 */
package app.toggle;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ToggleProperties extends DirtyTrackedModel {
    public static final NamedFieldKey isOn = new NamedFieldKey("isOn", "isOn", "setIsOn", Boolean.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final NamedFieldKey showInfo = new NamedFieldKey("showInfo", "showInfo", "setShowInfo", Boolean.class);

    /**
     * Fixed, read-only list of all four keys; it is passed to the superclass so those fields can
     * be tracked.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(isOn,
            isEnabled, isHidden, showInfo));

    /**
     * safeSetters and trackDirty go unchanged to DirtyTrackedModel.
     */
    public ToggleProperties(Toggle delegate, boolean safeSetters, boolean trackDirty) {
        super(delegate, safeSetters, trackDirty, propertyFields);
    }
}
