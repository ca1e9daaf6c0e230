/*
 * Bound mutable property reference for elements on one ListViewModel: get returns getItems, and
 * set casts to List and calls setElements, so bindFlow writes flow values through the model's own
 * setter.
 */
package viewmodel2;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class ElementsPropertyReference extends MutablePropertyReference0Impl {
    ElementsPropertyReference(Object receiver) {
        super(receiver, ListViewModel.class, "elements", "getElements()Ljava/util/List;", 0);
    }

    @Override
    public Object get() {
        return ((ListViewModel) this.receiver).getItems();
    }

    @Override
    public void set(Object value) {
        ((ListViewModel) this.receiver).setElements((List) value);
    }
}
