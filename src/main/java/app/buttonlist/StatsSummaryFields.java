/*
 * Declares the three field keys that StatsSummaryModel reads and its builder writes. Each key
 * names its property, getter, setter and value class. All three go in a fixed order to
 * DirtyTrackedModel, together with the deep and track flags.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class StatsSummaryFields extends DirtyTrackedModel {
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
  public static final NamedFieldKey statBoxes = new NamedFieldKey("statBoxes", "getStatBoxes", "setStatBoxes", List.class);
  public static final NamedFieldKey downArrow = new NamedFieldKey("downArrow", "getDownArrow", "setDownArrow", ImageSource.class);

  /**
   * Wrapped as unmodifiable, so callers cannot add, remove or replace keys.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
      Arrays.asList(
          title,
          statBoxes,
          downArrow
      )
  );

  public StatsSummaryFields(StatsSummaryModel model, boolean deep, boolean track) {
    super(model, deep, track, propertyFields);
  }
}
