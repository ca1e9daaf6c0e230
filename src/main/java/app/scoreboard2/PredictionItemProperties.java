/*
 * Declares the six field keys PredictionItemImpl stores and observes its values under, and the
 * ordered list of them passed to DirtyTrackedModel.
 */
package app.scoreboard2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.button.ButtonState;
import app.game.model.GameSummary;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

/**
 * Field keys of PredictionItemImpl.
 */
public class PredictionItemProperties extends DirtyTrackedModel {
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

  public static final NamedFieldKey voteCount = new NamedFieldKey("voteCount", "getVoteCount", "setVoteCount", TextModel.class);

  /**
   * Besides the builder, PredictionItemImpl writes winner and firstGoal directly through setWinner
   * and setFirstGoal, which call store.set instead of a transaction.
   */
  public static final NamedFieldKey winner = new NamedFieldKey("winner", "getWinner", "setWinner", GameSummary.class);

  public static final NamedFieldKey firstGoal = new NamedFieldKey("firstGoal", "getFirstGoal", "setFirstGoal", TitledButtonsModel.class);

  public static final NamedFieldKey predictorButton = new NamedFieldKey("predictorButton", "getPredictorButton", "setPredictorButton", ButtonState.class);

  /**
   * No builder setter covers isHidden; PredictionItemImpl.applyDefaults fills it from a map
   * holding FALSE when a build leaves it unset.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Declared after the keys because static fields initialize top to bottom.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, voteCount, winner, firstGoal, predictorButton, isHidden));

  public PredictionItemProperties(PredictionItemImpl predictionItem, boolean dataBound, boolean enableChangeNotification) {
    super(predictionItem, dataBound, enableChangeNotification, PredictionItemProperties.propertyFields);
  }
}
