/*
 * Declares the title, stars and isHidden keys of PlayerCardSummaryViewModel and passes them, in
 * that order, to a DirtyTrackedModel bound to the given view model.
 */
package app.playercard;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

public class PlayerCardSummaryFields extends DirtyTrackedModel {

  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

  /**
   * Typed as a raw List, so the key records no element type for the stars.
   */
  public static final NamedFieldKey stars = new NamedFieldKey("stars", "getStars", "setStars", List.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, stars, isHidden));

  public PlayerCardSummaryFields(PlayerCardSummaryViewModel instance, boolean checkSetters, boolean ignoreChanges) {
    super(instance, checkSetters, ignoreChanges, propertyFields);
  }
}
