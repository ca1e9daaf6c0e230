/*
 * Read-only view of a game's card slots, with one getter per card kind plus the event type and the
 * fast-scroller data. AbstractGameCards implements each getter by casting the value stored under
 * the matching key.
 */
package app.scoreboard2;

import ads.AdsHolder;
import app.button.DiffItem;
import app.button2.QuestionScreen;
import app.model.LoginStateViewModel;
import items.BindableItem;
import feed.gamecard.GameFeedItemModel;

public interface GameCardsHolder extends DiffItem, BindableItem {

    QuestionScreen getQuestionCard();

    PlayEventType getType();

    IconTextSource getStoppageCard();

    CardItemModel getShootoutCard();

    GoalEvent getGoalCard();

    LoginStateViewModel getPostGameCard();

    GameFeedItemModel getOnTheFlyChallengeCard();

    AdsHolder getAd();

    MessageBannerModel getCustomCard();

    PlayerDetailCard getPenaltyCard();

    TitledCard getPeriodStartCard();

    PredictionItem getPredictorStats();

    MatchViewModel getActionCard();

    TitledImageSource getEmptyCard();

    FastScrollerData getFastScrollerData();

}
