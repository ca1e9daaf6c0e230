/*
 * Declares the named field keys an ImageItemViewModel stores its label, image, enabled and hidden
 * values under, and hands their list to DirtyTrackedModel. Each key pairs a property name with
 * getter and setter names and a value type.
 */
package app.deeplink2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ImageItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", TextModel.class);
    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // This block must stay below the four keys, because Java initializes static fields in
        // textual order.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
                label,
                image,
                isEnabled,
                isHidden
        ));
    }

    public ImageItemProperties(ImageItemViewModel viewModel, boolean dirtyTrackerEnabled, boolean useDirtyMarking) {
        super(viewModel, dirtyTrackerEnabled, useDirtyMarking, propertyFields);
    }
}
