/*
 * Declares the title and value keys, both of type TextModel, that TitleValueModel reads and its
 * builder writes. Both are passed, as an ordered unmodifiable list, to DirtyTrackedModel with the
 * deep and track flags.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class TitleValueFields extends DirtyTrackedModel {
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
  public static final NamedFieldKey value = new NamedFieldKey("value", "getValue", "setValue", TextModel.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
      Arrays.asList(
          title,
          value
      )
  );

  public TitleValueFields(TitleValueModel model, boolean deep, boolean track) {
    super(model, deep, track, propertyFields);
  }
}
