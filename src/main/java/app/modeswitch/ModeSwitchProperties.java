/*
 * Defines the three field keys of the mode-switch dialog, a title and two mode items, and binds
 * them to a ModeSwitchViewModel through DirtyTrackedModel.
 */
package app.modeswitch;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class  ModeSwitchProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey habsModeItem = new NamedFieldKey("habsModeItem", "getHabsModeItem", "setHabsModeItem", ModeItem.class);
    public static final NamedFieldKey bellCentreModeItem = new NamedFieldKey("bellCentreModeItem", "getBellCentreModeItem", "setBellCentreModeItem", ModeItem.class);
    /**
     * A read-only list of the three keys in declaration order, handed to DirtyTrackedModel as the
     * tracked fields.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(ModeSwitchProperties.title, ModeSwitchProperties.habsModeItem, ModeSwitchProperties.bellCentreModeItem));

    public ModeSwitchProperties(ModeSwitchViewModel property, boolean immutable, boolean strict) {
        super(property, immutable, strict, ModeSwitchProperties.propertyFields);
    }


}
