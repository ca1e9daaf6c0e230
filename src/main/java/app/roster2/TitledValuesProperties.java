/*
 * Declares the title, values and hidden-flag keys with their field names, accessor names and
 * types. The ordered propertyFields list is passed to DirtyTrackedModel together with the new and
 * removed flags.
 */
package app.roster2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class TitledValuesProperties extends DirtyTrackedModel {

  /**
   * Casting through the raw Class type is what lets Class<TextModel> become Class<Object> for the
   * key's type argument.
   */
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);

  public static final NamedFieldKey values = new NamedFieldKey("values", "getValues", "setValues", (Class<Object>) (Class) List.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, values, isHidden));

  public TitledValuesProperties(TitledValuesImpl titledValues, boolean new_, boolean removed_) {
    super(titledValues, new_, removed_, propertyFields);
  }
}
