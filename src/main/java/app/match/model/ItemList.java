/*
 * Bindable read contract exposing a list's title, empty-state text and untyped items.
 */
package app.match.model;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface ItemList extends BindableModel {
    TextModel getTitle();
    TextModel getEmptyView();
    List getItems();
}
