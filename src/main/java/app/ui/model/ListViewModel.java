/*
 * Base element exposing a raw-typed list of items. The coroutine scope is handed to BaseElement.
 */
package app.ui.model;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import ui.element.BaseElement;

public abstract class ListViewModel extends BaseElement {
    public abstract List getItems();
    public ListViewModel(CoroutineScope coroutineScope) {
        super(coroutineScope);
    }
}
