/*
 * Declares the two field keys of an icon-and-text item, each carrying its property name, getter
 * and setter names and value type, and lists them for the DirtyTrackedModel base.
 */
package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class IconTextFields extends DirtyTrackedModel {
    public static final NamedFieldKey<ImageSource> icon;
    public static final NamedFieldKey<TextModel> text;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        icon = new NamedFieldKey<ImageSource>("icon", "getIcon", "setIcon", ImageSource.class);
        text = new NamedFieldKey<TextModel>("text", "getText", "setText", TextModel.class);

        // Unmodifiable and in declaration order, icon then text.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
            icon,
            text
        ));
    }

    /**
     * The source item and both tracking flags go straight to the base class with propertyFields.
     */
    public IconTextFields(IconTextItem source, boolean isDirtyTrackingEnabled, boolean isValueTrackingEnabled) {
        super(source, isDirtyTrackingEnabled, isValueTrackingEnabled, propertyFields);
    }
}
