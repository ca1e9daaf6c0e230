/*
 * Declares TeamModel's field keys, each naming a property, its getter and setter names, and its
 * value type. They are gathered in one list passed to DirtyTrackedModel.
 */
package app.game.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class TeamProperties extends DirtyTrackedModel{
  public static final NamedFieldKey logo = new NamedFieldKey("logo","getLogo","setLogo",ImageSource.class);

  public static final NamedFieldKey name = new NamedFieldKey("name","getName","setName",TextModel.class);

  public static final NamedFieldKey info = new NamedFieldKey("info","getInfo","setInfo",TextModel.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden","isHidden","setIsHidden",Boolean.class);

  /**
   * Keeps declaration order and is read-only; mutating it throws UnsupportedOperationException.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList( logo, name, info, isHidden ));

  /**
   * Forwards the target, both flags and the full key list to the superclass.
   */
  public TeamProperties(TeamModel _target, boolean copyDefaultsFromTarget, boolean clearOnChange) {
    super(_target, copyDefaultsFromTarget, clearOnChange, propertyFields);
  }
}
