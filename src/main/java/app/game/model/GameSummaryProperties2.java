/*
 * Declares the six field keys of a game summary and passes them, as one fixed list, to
 * DirtyTrackedModel together with the target and two flags.
 */
package app.game.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import feed.predictor.PredictorItemProperties;
import scratch.binding.DirtyTrackedModel;

/**
 * Field keys for GameSummaryImpl: name, accessor names and value type for each field.
 */
public class GameSummaryProperties2 extends DirtyTrackedModel {
  public static final NamedFieldKey awayTeam = new NamedFieldKey("awayTeam", "getAwayTeam", "setAwayTeam", PredictorItemProperties.class);

  public static final NamedFieldKey homeTeam = new NamedFieldKey("homeTeam", "getHomeTeam", "setHomeTeam", PredictorItemProperties.class);

  public static final NamedFieldKey voteCount = new NamedFieldKey("voteCount", "getVoteCount", "setVoteCount", TextModel.class);

  public static final NamedFieldKey winnerTitle = new NamedFieldKey("winnerTitle", "getWinnerTitle", "setWinnerTitle", TextModel.class);

  /**
   * The key name and accessor names differ (areHabsAtHome, isHabsAtHome, setHabsAtHome); none is
   * derived from another, so each string stands as written.
   */
  public static final NamedFieldKey areHabsAtHome = new NamedFieldKey("areHabsAtHome", "isHabsAtHome", "setHabsAtHome", Boolean.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Unmodifiable and in declaration order; a key left out of this list is not handed to
   * DirtyTrackedModel.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(awayTeam, homeTeam, voteCount, winnerTitle, areHabsAtHome, isHidden));

  public GameSummaryProperties2(GameSummaryImpl _target, boolean copyDefaultsFromTarget, boolean clearOnChange) {
    // All three arguments pass through unchanged, and the key list is always propertyFields.
    super(_target, copyDefaultsFromTarget, clearOnChange, propertyFields);
  }
}
