/*
 * Defines one NamedFieldKey per goalie field, each carrying the field name, getter name, setter
 * name and value type. propertyFields collects them, and the constructor passes that list to
 * DirtyTrackedModel together with the new and removed flags.
 */
package app.roster2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class GoaliesProperties extends DirtyTrackedModel {

  /**
   * The raw (Class) step lets a Class<TextModel> be cast to Class<Object>, which a direct cast
   * would not compile.
   */
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);

  public static final NamedFieldKey goaliesName = new NamedFieldKey("goaliesName", "getGoaliesName", "setGoaliesName", (Class<Object>) (Class) Section.class);

  public static final NamedFieldKey goaliesStats = new NamedFieldKey("goaliesStats", "getGoaliesStats", "setGoaliesStats", (Class<Object>) (Class) List.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

  /**
   * Unmodifiable and fixed in order; a new key must also be listed here to reach
   * DirtyTrackedModel.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, goaliesName, goaliesStats, isHidden));

  public GoaliesProperties(GoaliesImpl goalies, boolean new_, boolean removed_) {
    super(goalies, new_, removed_, propertyFields);
  }
}
