/*
 * Describes a bindable model exposing a title text and an untyped list of items.
 */
package app.list.section;

import java.util.List;

import bindable.BindableModel;
import app.model.state.TextModel;

public interface ListSection extends BindableModel {
  List getItems();

  TextModel getTitle();
}
