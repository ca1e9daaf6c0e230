/*
 * Dirty-tracked model of an image item with two properties, an image resource tag and a hidden
 * flag, built around a BaseItemModel.
 */
package model.item;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ImageItem extends DirtyTrackedModel {
    public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Read-only list of both keys in declaration order, handed to the DirtyTrackedModel
     * constructor.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{imageResource, isHidden}));

    public ImageItem(BaseItemModel baseItemModel, boolean trackDirty, boolean notifyChanges) {
        super(baseItemModel, trackDirty, notifyChanges, propertyFields);
    }
}
