/*
 * Declares the field keys GameDetailsModel reads and its builder writes. Each key names a
 * property, its getter and setter names, and its value type. The keys are gathered in one list
 * that the constructor hands to DirtyTrackedModel together with a target model and two flags.
 */
package app.game.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import bindable.BindableModel;
import scratch.binding.DirtyTrackedModel;

public class GameDetailsProperties extends DirtyTrackedModel{
  public static final NamedFieldKey gameInfo = new NamedFieldKey("gameInfo","getGameInfo","setGameInfo",TextModel.class);

  public static final NamedFieldKey venue = new NamedFieldKey("venue","getVenue","setVenue",TextModel.class);

  public static final NamedFieldKey liveGameIndicator = new NamedFieldKey("liveGameIndicator","getLiveGameIndicator","setLiveGameIndicator",BindableModel.class);

  public static final NamedFieldKey offlineGameIndicator = new NamedFieldKey("offlineGameIndicator","getOfflineGameIndicator","setOfflineGameIndicator",BindableModel.class);

  public static final NamedFieldKey offlineLabel = new NamedFieldKey("offlineLabel","getOfflineLabel","setOfflineLabel",TextModel.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden","isHidden","setIsHidden",Boolean.class);

  /**
   * Keeps the declaration order above. The list is read-only, so mutating it throws
   * UnsupportedOperationException. A new key reaches the superclass only if it is added here.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList( gameInfo, venue, liveGameIndicator, offlineGameIndicator, offlineLabel, isHidden ));

  /**
   * Passes the target, both flags and the full key list to the superclass unchanged.
   */
  public GameDetailsProperties(GameDetailsModel _target, boolean copyDefaultsFromTarget, boolean clearOnChange) {
    super(_target, copyDefaultsFromTarget, clearOnChange, propertyFields);
  }
}
