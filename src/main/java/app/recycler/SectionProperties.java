/*
 * Declares the field keys of a section, a raw List of cells and two Boolean flags, each with its
 * property, getter and setter names. The constructor passes the model, its flags and the ordered
 * read-only key list to DirtyTrackedModel.
 */
package app.recycler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;

public class SectionProperties extends DirtyTrackedModel {
    public static final NamedFieldKey cells = new NamedFieldKey("cells", "getCells", "setCells", List.class);
    /**
     * The getter name is isHighlighted rather than a get-prefixed one, matching the method on
     * SectionModel.
     */
    public static final NamedFieldKey isHighlighted = new NamedFieldKey("isHighlighted", "isHighlighted", "setIsHighlighted", Boolean.class);
    public static final NamedFieldKey dividerHidden = new NamedFieldKey("dividerHidden", "dividerHidden", "setDividerHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            cells,
            isHighlighted,
            dividerHidden));

    public SectionProperties(SectionModelImpl model, boolean useCallbacks, boolean useDirtyTracking) {
        super(model, useCallbacks, useDirtyTracking, propertyFields);
    }
}
