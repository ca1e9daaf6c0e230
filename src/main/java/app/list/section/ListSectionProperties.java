/*
 * Declares field keys for title, items and isHidden, each carrying its property name, accessor
 * names and value type. It passes their unmodifiable list, in that order, to the dirty-tracked
 * base model with the observed and copy-on-write flags.
 */
package app.list.section;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import scratch.binding.DirtyTrackedModel;

public class ListSectionProperties extends DirtyTrackedModel {
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle","setTitle",TextModel.class);

  public static final NamedFieldKey items = new NamedFieldKey("items", "getItems","setItems",List.class);

  /**
   * The getter name uses an is prefix rather than get, matching the Boolean accessor isHidden().
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden","setIsHidden",Boolean.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title,
  items,
  isHidden));

  public ListSectionProperties(ListSectionModel model, boolean observed, boolean copyOnWrite) {
    super(model, observed, copyOnWrite, propertyFields);
  }
}
