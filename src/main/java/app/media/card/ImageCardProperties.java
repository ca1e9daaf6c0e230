/*
 * Declares six field keys, each naming a card property, its getter and setter, and its value type.
 * It hands them to the dirty-tracked base model as one unmodifiable list, together with the
 * observed and copy-on-write flags.
 */
package app.media.card;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;

import scratch.binding.DirtyTrackedModel;

public class ImageCardProperties extends DirtyTrackedModel {
  /**
   * Boolean keys name their getter with an is prefix instead of get.
   */
  public static final NamedFieldKey isBottomDividerHidden = new NamedFieldKey("isBottomDividerHidden", "isBottomDividerHidden","setIsBottomDividerHidden",Boolean.class);

  public static final NamedFieldKey imageUrl = new NamedFieldKey("imageUrl", "getImageUrl","setImageUrl",String.class);

  public static final NamedFieldKey image = new NamedFieldKey("image", "getImage","setImage",ImageSource.class);

  public static final NamedFieldKey caption = new NamedFieldKey("caption", "getCaption","setCaption",TextModel.class);

  public static final NamedFieldKey author = new NamedFieldKey("author", "getAuthor","setAuthor",LabeledViewModel.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden","setIsHidden",Boolean.class);

  /**
   * The list order differs from declaration order, with imageUrl first and the two flags last; the
   * base model receives the keys in this order.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(imageUrl,
  image,
  caption,
  author,
  isBottomDividerHidden,
  isHidden));

  public ImageCardProperties(ImageCardModel model, boolean observed, boolean copyOnWrite) {
    super(model, observed, copyOnWrite, propertyFields);
  }
}
