package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.article.HtmlBlock;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

/**
 * <p>The field definitions for the {@code PlayerBio} model.</p>
 */
public class PlayerBioFields extends DirtyTrackedModel {

  /**
   * Each key lists a key name, accessor name, mutator name and value type. Getter casts in
   * PlayerBioModel must match that type.
   */
  public static final NamedFieldKey title = new NamedFieldKey("title", "title",
      "setTitle", TextModel.class);
  public static final NamedFieldKey bio = new NamedFieldKey("bio", "bio", "setBio",
      HtmlBlock.class);
  public static final NamedFieldKey quote = new NamedFieldKey("quote", "quote",
      "setQuote", TextModel.class);
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden",
      "setIsHidden", Boolean.class);

  /**
   * This is the key list handed to DirtyTrackedModel. A key missing here is not tracked, and the
   * unmodifiable wrapper stops callers from changing the shared list.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
      Arrays.asList(title, bio, quote, isHidden));

  /**
   * Creates the field definitions on top of a backing model instance.
   *
   * @param base the backing model
   */
  public PlayerBioFields(PlayerBioModel base, boolean copyForwards, boolean copyBackings) {
    // Both copy flags are passed through unchanged to DirtyTrackedModel.
    super(base, copyForwards,copyBackings, propertyFields);
  }

}
