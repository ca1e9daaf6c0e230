/*
 * Declares the five named field keys SwitchableItemViewModel stores values under, and passes their
 * list to DirtyTrackedModel. Each key pairs a property name with getter and setter names and a
 * value type.
 */
package app.deeplink2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.toggle.ToggleModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SwitchableItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", TextModel.class);
    public static final NamedFieldKey switchViewModel = new NamedFieldKey("switchViewModel", "getSwitchViewModel", "setSwitchViewModel", ToggleModel.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * SwitchableItemViewModel has no showInfo getter; its builder's showInfo method writes this
     * key.
     */
    public static final NamedFieldKey showInfo = new NamedFieldKey("showInfo", "showInfo", "setShowInfo", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // This block must stay below the five keys, because Java initializes static fields in
        // textual order.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
                label,
                switchViewModel,
                isEnabled,
                isHidden,
                showInfo
        ));
    }

    public SwitchableItemProperties(SwitchableItemViewModel viewModel, boolean dirtyTrackerEnabled, boolean useDirtyMarking) {
        super(viewModel, dirtyTrackerEnabled, useDirtyMarking, propertyFields);
    }
}
