/*
 * Declares the field keys of an ItemList and passes them, in a fixed order, to DirtyTrackedModel.
 * Each NamedFieldKey pairs a property name with getter and setter names and the value type stored
 * under it. A constructed instance wraps one ItemListModel.
 */
package app.model.section;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ItemListFields extends DirtyTrackedModel {
    public final static NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public final static NamedFieldKey emptyView = new NamedFieldKey("emptyView", "getEmptyView", "setEmptyView", TextModel.class);
    public final static NamedFieldKey items = new NamedFieldKey("items", "getItems", "setItems", List.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    
    /**
     * Built after the four keys because static fields initialize in declaration order; moved above
     * them it would hold nulls. The unmodifiable wrapper makes add, remove and set throw
     * UnsupportedOperationException.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, emptyView, items, isHidden));

    public ItemListFields(ItemListModel store, boolean storePreviousValues, boolean shouldFreezeModel) {
        super(store, storePreviousValues, shouldFreezeModel, ItemListFields.propertyFields);
    }
}
