/*
 * Declares FeedModel's two field keys, cards as a List and isHidden as a Boolean, and passes them
 * to DirtyTrackedModel.
 */
package app.feed3;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedModelProperties extends DirtyTrackedModel {
  public static final NamedFieldKey cards =
      new NamedFieldKey("cards", "getCards", "setCards", List.class);
  public static final NamedFieldKey isHidden =
      new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Both keys in a fixed, unmodifiable order.
   */
  public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(Arrays.asList(cards, isHidden));

  public FeedModelProperties(FeedModel model, boolean changesTracked, boolean addReferences) {
    super(model, changesTracked, addReferences, propertyFields);
  }
}
