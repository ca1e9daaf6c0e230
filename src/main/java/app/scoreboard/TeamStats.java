/*
 * Bindable read-only row of team statistics: a title plus home and away goals and shots.
 */
package app.scoreboard;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface TeamStats extends BindableModel {

    TextModel getTitle();

    TextModel getAwayTeamShots();

    TextModel getHomeTeamGoals();

    TextModel getHomeTeamShots();

    TextModel getAwayTeamGoals();
}
