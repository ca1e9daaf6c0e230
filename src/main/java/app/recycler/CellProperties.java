/*
 * Declares the two field keys of a cell model, each naming the property, its getter, its setter
 * and its value type. The constructor hands them to DirtyTrackedModel in a fixed read-only list,
 * together with the model and the callback and dirty-tracking flags.
 */
package app.recycler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import bindable.BindableModel;
import app.viewmodel2.NamedFieldKey;

public class CellProperties extends DirtyTrackedModel {
    public static final NamedFieldKey cellType = new NamedFieldKey("cellType", "getCellType", "setCellType", CellType.class);
    public static final NamedFieldKey cellComponent = new NamedFieldKey("cellComponent", "getCellComponent", "setCellComponent", BindableModel.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            cellType,
            cellComponent));

    public CellProperties(CellModelImpl model, boolean useCallbacks, boolean useDirtyTracking) {
        super(model, useCallbacks, useDirtyTracking, propertyFields);
    }
}
