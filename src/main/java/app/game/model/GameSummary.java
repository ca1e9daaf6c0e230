/*
 * Read-only bindable view of a predictor summary: both teams, a vote count, a winner title and a
 * home flag.
 */
package app.game.model;

import app.model.state.TextModel;
import feed.predictor.PredictorItemProperties;
import bindable.BindableModel;

public interface GameSummary extends BindableModel
{

    public abstract PredictorItemProperties getAwayTeam();

    public abstract PredictorItemProperties getHomeTeam();

    public abstract TextModel getVoteCount();

    public abstract TextModel getWinnerTitle();

    public abstract boolean isHabsAtHome();
}
