/*
 * Declares the pages-list and hidden-flag keys of a pages model and passes them as one
 * unmodifiable list to DirtyTrackedModel with the PagesModel being tracked.
 */
package app.ui.scoring;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class PagesProperties extends DirtyTrackedModel {
    /**
     * Keyed to the raw List class, so the element type is not checked through this key.
     */
    public static final NamedFieldKey pages = new NamedFieldKey("pages", "getPages", "setPages", List.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        propertyFields = Collections.unmodifiableList(Arrays.asList(pages, isHidden));
    }

    public PagesProperties(final PagesModel model, final boolean generateMap, final boolean includeDirtyProperties) {
        super(model, generateMap, includeDirtyProperties, propertyFields);
    }
}
