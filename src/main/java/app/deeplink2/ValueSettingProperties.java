/*
 * Declares the named field keys a ValueSettingViewModel stores its title label, value label and
 * hidden flag under, and hands their list to DirtyTrackedModel. Each key pairs a property name
 * with getter and setter names and a value type.
 */
package app.deeplink2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ValueSettingProperties extends DirtyTrackedModel {
    public static final NamedFieldKey titleLabel = new NamedFieldKey("titleLabel", "getTitleLabel", "setTitleLabel", TextModel.class);
    public static final NamedFieldKey valueLabel = new NamedFieldKey("valueLabel", "getValueLabel", "setValueLabel", TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // This block must stay below the three keys, because Java initializes static fields in
        // textual order.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
                titleLabel,
                valueLabel,
                isHidden
        ));
    }

    public ValueSettingProperties(ValueSettingViewModel viewModel, boolean dirtyTrackerEnabled, boolean useDirtyMarking) {
        super(viewModel, dirtyTrackerEnabled, useDirtyMarking, propertyFields);
    }
}
