/*
 * Declares the videoId and isHidden field keys, with their accessor names and value types. It
 * passes their unmodifiable list to the dirty-tracked base model along with the observed and
 * copy-on-write flags.
 */
package app.media.card;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class VideoCardProperties extends DirtyTrackedModel {
  public static final NamedFieldKey videoId = new NamedFieldKey("videoId", "getVideoId","setVideoId",String.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden","setIsHidden",Boolean.class);

  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(videoId,
  isHidden));

  public VideoCardProperties(VideoCardModel model, boolean observed, boolean copyOnWrite) {
    super(model, observed, copyOnWrite, propertyFields);
  }
}
