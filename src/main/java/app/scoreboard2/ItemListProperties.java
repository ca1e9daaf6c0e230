/*
 * Declares the field keys under which ItemListImpl stores and observes its values, plus their
 * fixed ordered list handed to DirtyTrackedModel.
 */
package app.scoreboard2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;

/**
 * Field keys of ItemListImpl.
 */
public class ItemListProperties extends DirtyTrackedModel {
  public static final NamedFieldKey items = new NamedFieldKey("items", "getItems", "setItems", List.class);

  public static final NamedFieldKey totalItemCount = new NamedFieldKey("totalItemCount", "getTotalItemCount", "setTotalItemCount", Integer.class);

  /**
   * No builder setter writes isHidden; ItemListImpl.applyDefaults puts a Boolean read from a map
   * holding FALSE when a build leaves it unset.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(items, totalItemCount, isHidden));

  public ItemListProperties(ItemListImpl itemList, boolean dataBound, boolean enableChangeNotification) {
    super(itemList, dataBound, enableChangeNotification, ItemListProperties.propertyFields);
  }
}
