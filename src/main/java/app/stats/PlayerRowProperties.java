/*
 * Declares the four field keys a player row stores and hands them to DirtyTrackedModel for change
 * tracking. Each key carries its name twice, a setter name and its value type. propertyFields
 * lists them in the order number, name, tap, isHidden and cannot be modified.
 */
package app.stats;

import action.Action;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class PlayerRowProperties extends DirtyTrackedModel {
    public static final NamedFieldKey name;
    public static final NamedFieldKey number;
    public static final NamedFieldKey tap;
    public static final NamedFieldKey isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // The raw cast lets a specific class fit the Class<Object> parameter.
        number = new NamedFieldKey("number", "number", "setNumber", (Class<Object>) (Class) TextModel.class);
        name = new NamedFieldKey("name", "name", "setName", (Class<Object>) (Class) TextModel.class);
        tap = new NamedFieldKey("tap", "tap", "setTap", (Class<Object>) (Class) Action.class);
        isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{number, name, tap, isHidden}));
    }

    public PlayerRowProperties(PlayerRowModel model, boolean initialDirty, boolean trackNested) {
        super(model, initialDirty, trackNested, propertyFields);
    }
}
