/*
 * Bindable contract exposing a title text, an untyped item list and an empty-view text.
 */
package app.model.section;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface ItemList extends BindableModel {
	TextModel getEmptyView();
	List getItems();
	TextModel getTitle();
}
