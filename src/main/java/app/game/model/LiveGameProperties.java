/*
 * Declares the field keys LiveGameModel reads and its builder writes, each naming a property, its
 * getter and setter names, and its value type. They are collected in one list for
 * DirtyTrackedModel.
 */
package app.game.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class LiveGameProperties extends DirtyTrackedModel{
  public static final NamedFieldKey info = new NamedFieldKey("info","getInfo","setInfo",TextModel.class);

  public static final NamedFieldKey awayScore = new NamedFieldKey("awayScore","getAwayScore","setAwayScore",TextModel.class);

  public static final NamedFieldKey homeScore = new NamedFieldKey("homeScore","getHomeScore","setHomeScore",TextModel.class);

  public static final NamedFieldKey timeRemaining = new NamedFieldKey("timeRemaining","getTimeRemaining","setTimeRemaining",TextModel.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden","isHidden","setIsHidden",Boolean.class);

  /**
   * Keeps the declaration order above. The list is read-only, so mutating it throws
   * UnsupportedOperationException; a new key reaches the superclass only if added here.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList( info, awayScore, homeScore, timeRemaining, isHidden ));

  /**
   * Forwards the target, both flags and the full key list to the superclass unchanged.
   */
  public LiveGameProperties(LiveGameModel _target, boolean copyDefaultsFromTarget,
      boolean clearOnChange) {
    super(_target, copyDefaultsFromTarget, clearOnChange, propertyFields);
  }
}
