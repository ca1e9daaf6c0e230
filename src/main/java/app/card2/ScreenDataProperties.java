/*
 * Declares the field keys of DefaultScreenData. Each key names the field, its getter, its setter
 * and its value class, and all of them go to DirtyTrackedModel as one fixed list.
 */
package app.card2;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenDataProperties extends DirtyTrackedModel {
  /**
   * The getter name is isHidden, matching DefaultScreenData's boolean accessor rather than a get
   * prefix.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  public static final NamedFieldKey rendezvous = new NamedFieldKey("rendezvous", "getRendezvous", "setRendezvous", PunctualQuizView.class);

  public static final NamedFieldKey surprise = new NamedFieldKey("surprise", "getSurprise", "setSurprise", SponsorCard.class);

  public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", ScreenType.class);

  /**
   * Unmodifiable list, in the order type, rendezvous, surprise, isHidden.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(type, rendezvous, surprise, isHidden));

  public ScreenDataProperties(DefaultScreenData screenData, boolean lazy, boolean blockChangeNotifications) {
    super(screenData, lazy, blockChangeNotifications, propertyFields);
  }
}
