/*
 * Declares the shared static keys for badge content, each naming a property, its getter, its
 * setter and its value type, and hands the full key list to DirtyTrackedModel for a given
 * BadgeContentModel.
 */
package app.feed.challenge;

import scratch.binding.DirtyTrackedModel;
import app.button.ButtonState;
import app.button.ImageSource;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import app.richtext.RichTextContainer;
import app.viewmodel2.NamedFieldKey;

public class BadgeContentPropertyFields extends DirtyTrackedModel {
  /**
   * These are the same key objects BadgeContentModel and its builder use to put and read values,
   * so the store is indexed by them.
   */
  public static final NamedFieldKey actionButton =
      new NamedFieldKey(
          "actionButton",
          "getActionButton",
          "setActionButton",
          ButtonState.class);
  public static final NamedFieldKey headerBackgroundImage =
      new NamedFieldKey(
          "headerBackgroundImage",
          "getHeaderBackgroundImage",
          "setHeaderBackgroundImage",
          ImageSource.class);
  public static final NamedFieldKey headerTitleImage =
      new NamedFieldKey(
          "headerTitleImage",
          "getHeaderTitleImage",
          "setHeaderTitleImage",
          ImageSource.class);
  public static final NamedFieldKey isHidden =
      new NamedFieldKey(
          "isHidden", "isHidden", "setIsHidden", Boolean.class);
  public static final NamedFieldKey multipleImage =
      new NamedFieldKey(
          "multipleImage",
          "getMultipleImage",
          "setMultipleImage",
          ImageSource.class);
  public static final NamedFieldKey multipliers =
      new NamedFieldKey(
          "multipliers", "getMultipliers", "setMultipliers", List.class);
  public static final NamedFieldKey richDescription =
      new NamedFieldKey(
          "richDescription",
          "getRichDescription",
          "setRichDescription",
          RichTextContainer.class);
  /**
   * Wrapped unmodifiable, so add or remove calls throw UnsupportedOperationException; it holds all
   * seven keys and is what the constructor passes up.
   */
  public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(
          Arrays.asList(
              headerBackgroundImage,
              headerTitleImage,
              multipleImage,
              multipliers,
              richDescription,
              actionButton,
              isHidden));

  /**
   * propagateChanges and readOnly go straight to DirtyTrackedModel together with the seven keys.
   */
  public BadgeContentPropertyFields(
      BadgeContentModel model, boolean propagateChanges, boolean readOnly) {
    super(model, propagateChanges, readOnly, propertyFields);
  }
}
