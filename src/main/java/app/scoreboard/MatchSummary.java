/*
 * Read-only bindable view of a match summary: team names and logos, period, goals and shots
 * titles, and an untyped list of periods.
 */
package app.scoreboard;

import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface MatchSummary extends BindableModel {

    TextModel getHomeTeamName();
    
    TextModel getAwayTeamName();

    TextModel getPeriodTitle();

    TextModel getGoalsTitle();

    TextModel getShotsTitle();

    ImageSource getHomeTeamLogo();
    
    ImageSource getAwayTeamLogo();
    
    List getPeriods();
    
}
