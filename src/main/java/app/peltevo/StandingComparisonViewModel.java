/*
 * Standings comparison section. It supplies its title key and builds six count bars from each
 * team's current-season standing, in a fixed order: wins, losses, overtime losses, points, goals
 * for, goals against.
 */
package app.peltevo;

import color.Color2;
import app.constants.LocalizedStringKey;
import app.graph.Game2;
import app.graph.TeamStanding;
import localization.LocalizedStringSource;
import app.teamcolors.ColorResolver;

import java.util.Arrays;
import java.util.List;

public class StandingComparisonViewModel extends BaseComparisonViewModel {

    StandingComparisonViewModel(LocalizedStringSource stringProvider, ColorResolver colorProvider) {
        super(stringProvider, colorProvider);
    }

    @Override
    protected LocalizedStringKey getTitleKey() {
        // Returns a constant, so calling it from the base constructor needs no field of this
        // class.
        return LocalizedStringKey.GAME_COVERAGE_STANDING_COMPARISON_TITLE;
    }

    @Override
    protected List buildStats(Game2 game, Color2 homeColor, Color2 awayColor) {
        // The current-season standing is read whatever season the game is in; bindGameIfSeason is
        // the caller-side filter for that.
        TeamStanding homeStanding = game.getHomeTeam().getCurrentSeasonStanding();
        TeamStanding awayStanding = game.getAwayTeam().getCurrentSeasonStanding();

        // Each bar runs computeShare on raw counts. For example, 30 wins vs 20 gives 30/50 = 0.6,
        // which is pushed by 0.4*0.075 = 0.03 to a ratio of 0.63, with labels 30 and 20.
        return Arrays.asList(
                buildCountBar(LocalizedStringKey.GAME_COVERAGE_COMPARATIVE_STANDING_WINS, homeStanding.getWins(), awayStanding.getWins(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_COVERAGE_COMPARATIVE_STANDING_LOSSES, homeStanding.getLosses(), awayStanding.getLosses(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_COVERAGE_COMPARATIVE_STANDING_OVERTIME_LOSSES, homeStanding.getOvertimeLosses(), awayStanding.getOvertimeLosses(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_COVERAGE_COMPARATIVE_STANDING_POINTS, homeStanding.getPoints(), awayStanding.getPoints(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_COVERAGE_COMPARATIVE_STANDING_GOALS_FOR, homeStanding.getGoalsFor(), awayStanding.getGoalsFor(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_COVERAGE_COMPARATIVE_STANDING_GOALS_AGAINST, homeStanding.getGoalsAgainst(), awayStanding.getGoalsAgainst(), homeColor, awayColor)
        );
    }
}
