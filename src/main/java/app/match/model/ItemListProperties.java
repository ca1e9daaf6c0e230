/*
 * Declares the field keys of an item list model and hands them, in a fixed order, to the
 * dirty-tracking base class. Each key pairs a field name with getter and setter method names and a
 * value type. The raw Class cast lets each class literal pass as Class<Object>.
 */
package app.match.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ItemListProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey emptyView = new NamedFieldKey("emptyView", "getEmptyView", "setEmptyView", (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey items = new NamedFieldKey("items", "getItems", "setItems", (Class<Object>) (Class) List.class);

    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

    /**
     * The list is unmodifiable, so callers sharing this static list cannot add, remove or reorder
     * keys.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {ItemListProperties.title, ItemListProperties.emptyView, ItemListProperties.items, ItemListProperties.isHidden}));

    /**
     * The view model is passed to the base class as the store the keys describe.
     */
    public ItemListProperties(ItemListViewModel store, boolean includeDirtyTracking, boolean useBeanNamingConventions) {
        super(store, includeDirtyTracking, useBeanNamingConventions, propertyFields);
    }
}
