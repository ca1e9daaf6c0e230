/*
 * Declares the sixteen named field keys of a game card, each tying a property name to its getter
 * name, setter name and value class, and passes them to DirtyTrackedModel as one fixed list. The
 * list keeps the declaration order. The constructor passes the cards object and both flags
 * straight to the superclass along with that shared list.
 */
package app.scoreboard2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button2.QuestionScreen;
import app.model.LoginStateViewModel;
import app.viewmodel2.NamedFieldKey;
import ads.AdsHolder;
import feed.gamecard.GameFeedItemModel;
import scratch.binding.DirtyTrackedModel;

public class GameSeldeZaProperties
  extends DirtyTrackedModel
{
  /**
   * The arguments are, in order, the property name, the getter name, the setter name and the
   * expected value class.
   */
  public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", PlayEventType.class);
  public static final NamedFieldKey actionCard = new NamedFieldKey("actionCard", "getActionCard", "setActionCard", MatchViewModel.class);
  public static final NamedFieldKey penaltyCard = new NamedFieldKey("penaltyCard", "getPenaltyCard", "setPenaltyCard", PlayerDetailCard.class);
  public static final NamedFieldKey goalCard = new NamedFieldKey("goalCard", "getGoalCard", "setGoalCard", GoalEvent.class);
  public static final NamedFieldKey shootoutCard = new NamedFieldKey("shootoutCard", "getShootoutCard", "setShootoutCard", CardItemModel.class);
  public static final NamedFieldKey stoppageCard = new NamedFieldKey("stoppageCard", "getStoppageCard", "setStoppageCard", IconTextSource.class);
  public static final NamedFieldKey periodStartCard = new NamedFieldKey("periodStartCard", "getPeriodStartCard", "setPeriodStartCard", TitledCard.class);
  public static final NamedFieldKey customCard = new NamedFieldKey("customCard", "getCustomCard", "setCustomCard", MessageBannerModel.class);
  public static final NamedFieldKey questionCard = new NamedFieldKey("questionCard", "getQuestionCard", "setQuestionCard", QuestionScreen.class);
  public static final NamedFieldKey emptyCard = new NamedFieldKey("emptyCard", "getEmptyCard", "setEmptyCard", TitledImageSource.class);
  public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);
  public static final NamedFieldKey predictorStats = new NamedFieldKey("predictorStats", "getPredictorStats", "setPredictorStats", PredictionItem.class);
  public static final NamedFieldKey onTheFlyChallengeCard = new NamedFieldKey("onTheFlyChallengeCard", "getOnTheFlyChallengeCard", "setOnTheFlyChallengeCard", GameFeedItemModel.class);
  public static final NamedFieldKey fastScrollerData = new NamedFieldKey("fastScrollerData", "getFastScrollerData", "setFastScrollerData", FastScrollerData.class);
  /**
   * postGameCard and predictor both declare LoginStateViewModel as their value class.
   */
  public static final NamedFieldKey postGameCard = new NamedFieldKey("postGameCard", "getPostGameCard", "setPostGameCard", LoginStateViewModel.class);
  public static final NamedFieldKey predictor = new NamedFieldKey("predictor", "getPredictor", "setPredictor", LoginStateViewModel.class);
  /**
   * Static initialization runs top to bottom, so filling this list in the block below, after every
   * key field, keeps nulls out of it.
   */
  public static final List<? extends NamedFieldKey> propertyFields;
  
  static
  {
    // The list is unmodifiable, so callers can read it, but any add, remove or set on it throws
    // UnsupportedOperationException.
    propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { type, actionCard, penaltyCard, goalCard, shootoutCard, stoppageCard, periodStartCard, customCard, questionCard, emptyCard, ad, predictorStats, onTheFlyChallengeCard, fastScrollerData, postGameCard, predictor }));
  }
  
  public GameSeldeZaProperties(AbstractGameCards cards, boolean cheapChangeNotifications, boolean cheapInitialization)
  {
    // Every instance receives the same shared list, so each sees the same keys in the same order.
    super(cards, cheapChangeNotifications, cheapInitialization, propertyFields);
  }
}
