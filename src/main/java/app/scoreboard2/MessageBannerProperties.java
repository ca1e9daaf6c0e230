/*
 * Declares the nine field keys MessageBanner uses to store, read and observe its values, and the
 * ordered list of them passed to DirtyTrackedModel.
 */
package app.scoreboard2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

/**
 * Field keys of MessageBanner.
 */
public class MessageBannerProperties extends DirtyTrackedModel {
  /**
   * Each key is built from a field name, a getter name, a setter name and the value class; the
   * builder setter of the same name writes through it.
   */
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

  public static final NamedFieldKey message = new NamedFieldKey("message", "getMessage", "setMessage", TextModel.class);

  public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);

  public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);

  /**
   * Boolean flags use the field name itself as the getter name, matching MessageBanner methods
   * such as hasContent(), which cast the stored value to a primitive boolean.
   */
  public static final NamedFieldKey hasContent = new NamedFieldKey("hasContent", "hasContent", "setHasContent", Boolean.class);

  public static final NamedFieldKey hasImageHorizontalMargins = new NamedFieldKey("hasImageHorizontalMargins", "hasImageHorizontalMargins", "setHasImageHorizontalMargins", Boolean.class);

  public static final NamedFieldKey hasMessageTopMargin = new NamedFieldKey("hasMessageTopMargin", "hasMessageTopMargin", "setHasMessageTopMargin", Boolean.class);

  public static final NamedFieldKey hasTitleTopMargin = new NamedFieldKey("hasTitleTopMargin", "hasTitleTopMargin", "setHasTitleTopMargin", Boolean.class);

  public static final NamedFieldKey hasVerticalMargins = new NamedFieldKey("hasVerticalMargins", "hasVerticalMargins", "setHasVerticalMargins", Boolean.class);

  /**
   * Static fields initialize in textual order, so this list must stay below the keys it names or
   * it would capture nulls; the unmodifiable wrapper rejects changes.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, message, image, tap, hasContent, hasImageHorizontalMargins, hasMessageTopMargin, hasTitleTopMargin, hasVerticalMargins));

  public MessageBannerProperties(MessageBanner messageBanner, boolean dataBound, boolean enableChangeNotification) {
    super(messageBanner, dataBound, enableChangeNotification, MessageBannerProperties.propertyFields);
  }
}
