/*
 * Defines the two field keys, indicator and label, each naming its property, getter, setter and
 * TextModel value type. It hands their fixed, unmodifiable list to the dirty-tracked base model
 * together with the observed and copy-on-write flags.
 */
package app.list.section;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import scratch.binding.DirtyTrackedModel;

public class LabeledIndicatorProperties extends DirtyTrackedModel {
  public static final NamedFieldKey indicator = new NamedFieldKey("indicator", "getIndicator","setIndicator",TextModel.class);

  public static final NamedFieldKey label = new NamedFieldKey("label", "getLabel","setLabel",TextModel.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(indicator,
  label));

  public LabeledIndicatorProperties(LabeledIndicatorModel model, boolean observed, boolean copyOnWrite) {
    super(model, observed, copyOnWrite, propertyFields);
  }
}
