/*
 * Declares the single daysOfMonth field key with its getter and setter names, and hands the list
 * of keys, together with the model, to DirtyTrackedModel.
 */
package app.calendar2;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class DaysOfMonthProperties extends DirtyTrackedModel {
  public static final NamedFieldKey<List> daysOfMonth = new NamedFieldKey<>("daysOfMonth", "getDaysOfMonth", "setDaysOfMonth", List.class);
  /**
   * The list is unmodifiable, so the key set passed to the superclass cannot change.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(daysOfMonth));

  public DaysOfMonthProperties(DaysOfMonthModel model, boolean includeDirty, boolean initialLoad) {
    super(model, includeDirty, initialLoad, propertyFields);
  }

}
