/*
 * Field keys for item state. Each NamedFieldKey pairs a property name with getter and setter names
 * and a value type. propertyFields lists all three keys, and the constructor hands them to
 * DirtyTrackedModel together with the DefaultItemState and the two tracking flags.
 */
package app.calendar2;

import app.button.ImageSource;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import color.Color2;

import scratch.binding.DirtyTrackedModel;

public class ItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey<ImageSource> image = new NamedFieldKey<>("image", "getImage", "setImage", ImageSource.class);
    public static final NamedFieldKey<Color2> color = new NamedFieldKey<>("color", "getColor", "setColor", Color2.class);
    /**
     * The getter name is "isHidden", not "getIsHidden", which matches DefaultItemState.isHidden().
     */
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(image, color, isHidden));

    public ItemProperties(DefaultItemState model, boolean dirtyTrackingImmutables, boolean dirtyChangesCallback) {
        super(model, dirtyTrackingImmutables, dirtyChangesCallback, propertyFields);
    }
}
