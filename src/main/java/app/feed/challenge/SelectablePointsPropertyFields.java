/*
 * Declares the four static keys for selectable points values and passes them, as one unmodifiable
 * list, to DirtyTrackedModel along with the propagate and read-only flags.
 */
package app.feed.challenge;

import scratch.binding.DirtyTrackedModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class SelectablePointsPropertyFields extends DirtyTrackedModel {
  /**
   * The same key objects SelectablePointsItem and its builder use to read and put values.
   */
  public static final NamedFieldKey isHidden =
      new NamedFieldKey(
          "isHidden", "isHidden", "setIsHidden", Boolean.class);
  public static final NamedFieldKey isSelected =
      new NamedFieldKey(
          "isSelected", "isSelected", "setIsSelected", Boolean.class);
  public static final NamedFieldKey points =
      new NamedFieldKey("points", "getPoints", "setPoints", TextModel.class);
  public static final NamedFieldKey pointsLabel =
      new NamedFieldKey(
          "pointsLabel", "getPointsLabel", "setPointsLabel", TextModel.class);
  /**
   * Unmodifiable, so changing it throws UnsupportedOperationException.
   */
  public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(Arrays.asList(isSelected, points, pointsLabel, isHidden));

  public SelectablePointsPropertyFields(
      SelectablePointsItem model, boolean propagateChanges, boolean readOnly) {
    super(model, propagateChanges, readOnly, propertyFields);
  }
}
