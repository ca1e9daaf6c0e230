/*
 * Describes the four bindable properties of a stats table to DirtyTrackedModel: each NamedFieldKey
 * pairs a property name with its getter and setter names and its value type, and all four are
 * passed together as an unmodifiable list.
 */
package app.stats;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StatsTableProperties extends DirtyTrackedModel {
  public static final NamedFieldKey columns = new NamedFieldKey("columns", "getColumns", "setColumns", List.class);
  public static final NamedFieldKey specialRowBottomDelimiterIndex = new NamedFieldKey("specialRowBottomDelimiterIndex", "getSpecialRowBottomDelimiterIndex", "setSpecialRowBottomDelimiterIndex", Integer.class);
  public static final NamedFieldKey habsRowHighlightIndex = new NamedFieldKey("habsRowHighlightIndex", "getHabsRowHighlightIndex", "setHabsRowHighlightIndex", Integer.class);
  /**
   * The getter name is isHidden, the same as the property name, while the setter is setIsHidden.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{
    columns, specialRowBottomDelimiterIndex, habsRowHighlightIndex, isHidden})
  );

  /**
   * Hands the table view model and both flags to DirtyTrackedModel along with propertyFields.
   */
  public StatsTableProperties(TableViewModel tableViewModel, boolean trackChanges, boolean notifyChanges) {
    super(tableViewModel, trackChanges, notifyChanges, propertyFields);
  }
}
