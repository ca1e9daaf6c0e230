/*
 * Defines the four keys TabsModel stores its values under, each with a property name, getter and
 * setter names and a value class, and passes them as a fixed list to DirtyTrackedModel.
 */
package tabs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class TabsPropertyFields extends DirtyTrackedModel {
    /**
     * List is raw here, so the key does not state what the buttons list holds.
     */
    public static final NamedFieldKey buttons = new NamedFieldKey("buttons", "getButtons", "setButtons", (Class<Object>) (Class)List.class);
    public static final NamedFieldKey selectedIndex = new NamedFieldKey("selectedIndex", "getSelectedIndex", "setSelectedIndex", (Class<Object>) (Class)Integer.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", (Class<Object>) (Class)Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class)Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{buttons, selectedIndex, isEnabled, isHidden}));

    public TabsPropertyFields(TabsModel model, boolean trackDirty, boolean dontNotify) {
        super(model, trackDirty, dontNotify, propertyFields);
    }
}
