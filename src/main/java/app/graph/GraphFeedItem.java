/*
 * Serializable read-only contract for one feed entry: an id, insertion time, card type, and one
 * getter per kind of card or game event it can carry.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface GraphFeedItem extends Serializable
{


    Card getCustomCard();


    GameEvent getGamePlayEvent();


    String getId();


    Date getInsertedAt();


    OpenStatus getPostGameQuizCard();


    ChallengeSource getPredictionChallengeCard();


    PredictorGame2 getPredictorStatisticsCard();


    GameClock getStoppageGameEvent();


    CardType getType();
}
