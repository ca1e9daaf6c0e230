/*
 * Declares the NamedFieldKey for each team field, pairing its name with getter and setter names
 * and its value type. The ordered propertyFields list goes to DirtyTrackedModel together with a
 * TeamImpl and its new and removed flags.
 */
package app.roster2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class TeamProperties extends DirtyTrackedModel {

  public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", (Class<Object>) (Class) ImageSource.class);

  public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", (Class<Object>) (Class) TextModel.class);

  public static final NamedFieldKey number = new NamedFieldKey("number", "getNumber", "setNumber", (Class<Object>) (Class) TextModel.class);

  /**
   * The getter name is isHidden, not getIsHidden, matching TeamImpl.isHidden().
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

  /**
   * The order is logo, name, number, isHidden, which differs from the builder's setter order.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(logo, name, number, isHidden));

  public TeamProperties(TeamImpl team, boolean new_, boolean removed_) {
    super(team, new_, removed_, propertyFields);
  }
}
