/*
 * Declares the three bindable properties of the team statistics view model (title text, leader
 * header and content container), each with its getter, setter and value type, and passes them as
 * one fixed list to DirtyTrackedModel.
 */
package app.header;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class TeamStatsProperties extends DirtyTrackedModel {

  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
  public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", PlayerViewModel.class);
  public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer", "setContainer", ContentViewModel.class);
  /**
   * The list is wrapped unmodifiable, so the field set passed to every instance cannot be changed
   * at runtime.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { title, header, container }));

  public TeamStatsProperties(AbstractHeaderViewModel target, boolean autoFlush, boolean deferFlush) {
    super(target, autoFlush, deferFlush, propertyFields);
  }
}
