/*
 * Turns a game into the row's status text, two score strings and four colours, chosen by game
 * state. create checks for a final game first, then upcoming, then live, and uses a date-based
 * fallback otherwise. The first branch that matches sets every value, and the immutable result is
 * read through package-private getters.
 */
package game.card;

import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.graph.Game2;
import app.graph.GameSummary;
import app.graph.Score;
import app.graph.Team;
import color.Color2;
import localization.LocalizedStringSource;
import util.StringUtils;
import sports.game.GameStateUtils;
import time.DateFormatter;

/**
 * Filename: GameItemState.java
 * Purpose: Provides GameItem properties based on the full game.
 */
class GameItemState
{
    private final String statusText;
    private final String awayScore;
    private final String homeScore;
    private final Color2 awayScoreStyle;
    private final Color2 awayTeamStyle;
    private final Color2 homeScoreStyle;
    private final Color2 homeTeamStyle;

    private GameItemState(String statusText, String awayScore, String homeScore, Color2 awayScoreStyle, Color2 homeScoreStyle,
        Color2 awayTeamStyle, Color2 homeTeamStyle)
    {
        this.statusText = statusText;
        this.awayScore = awayScore;
        this.homeScore = homeScore;
        this.awayScoreStyle = awayScoreStyle;
        this.homeScoreStyle = homeScoreStyle;
        this.awayTeamStyle = awayTeamStyle;
        this.homeTeamStyle = homeTeamStyle;
    }

    static GameItemState create(Game2 game, DateFormatter dateFormat, LocalizedStringSource strings, app.deeplink2.DateFormatter formatter)
    {
        // The dash stays for any branch that doesn't set a score, so upcoming games, fallback
        // games and live games without a box score show "-" on both sides.
        String awayScore = "-";
        String homeScore = "-";
        Color2 awayScoreStyle;
        Color2 homeScoreStyle;
        Color2 awayTeamStyle;
        Color2 homeTeamStyle;
        String statusText;

        GameSummary boxScore = game.getBoxScore();
        Score finalScore = game.getFinalScore();

        // A game takes this branch only if both the final score and the box score are present. A
        // final game missing either one falls through to the upcoming, live and fallback checks.
        if(GameStateUtils.isFinal(game) && finalScore != null && boxScore != null)
        {
            boolean awayTeamIsWinning = false;
            Team winningTeam = boxScore.getWinningTeam();
            if(winningTeam != null)
            {
                // Codes compare case-insensitively, and a null winner code becomes empty, so it
                // never matches. The away team's code must not be null, because equalsIgnoreCase
                // is called on it. Example: away code "abc" and winner "ABC" give true. With no
                // winning team the flag stays false, so the home side is highlighted.
                awayTeamIsWinning = game.getAwayTeam().getCode().equalsIgnoreCase(StringUtils.nullToEmpty(winningTeam.getCode()));
            }
            statusText = formatter.formatDate(dateFormat, game.getStartsAt());

            awayScore = String.valueOf(finalScore.getAwayTeamScore());
            homeScore = String.valueOf(finalScore.getHomeTeamScore());

            // The winner's score is blue and the other side's is light gray, and the team colours
            // copy the score colours, so this branch gives exactly one blue side.
            awayScoreStyle = awayTeamIsWinning ?
                ThemeColors.blue :
                ThemeColors.lightGray;
            homeScoreStyle = awayTeamIsWinning ?
                ThemeColors.lightGray :
                ThemeColors.blue;

            awayTeamStyle = awayScoreStyle;
            homeTeamStyle = homeScoreStyle;
        }
        else if(GameStateUtils.isUpcoming(game))
        {
            statusText = formatter.formatDate(dateFormat, game.getStartsAt());
            awayScoreStyle = ThemeColors.darkGray;
            homeScoreStyle = ThemeColors.darkGray;

            awayTeamStyle = ThemeColors.lightGray;
            homeTeamStyle = ThemeColors.lightGray;
        }
        else if(GameStateUtils.isLive(game))
        {
            // Live rows show a localized ongoing label instead of a date, and they take running
            // scores from the box score when it exists.
            statusText = strings.get(LocalizedStringKey.GAME_COVERAGE_ONGOING);
            awayScoreStyle = ThemeColors.darkGray;
            homeScoreStyle = ThemeColors.darkGray;

            awayTeamStyle = ThemeColors.lightGray;
            homeTeamStyle = ThemeColors.lightGray;

            if(boxScore != null)
            {
                awayScore = String.valueOf(boxScore.getAwayTeamScore());
                homeScore = String.valueOf(boxScore.getHomeTeamScore());
            }
        }
        else
        {
            // Fallback for any state the three checks miss: the start date is the status, with the
            // same colours as the upcoming branch.
            statusText = formatter.formatDate(dateFormat, game.getStartsAt());
            awayScoreStyle = ThemeColors.darkGray;
            awayTeamStyle = ThemeColors.lightGray;
            homeScoreStyle = awayScoreStyle;
            homeTeamStyle = awayTeamStyle;
        }

        return new GameItemState(statusText, awayScore, homeScore, awayScoreStyle, homeScoreStyle, awayTeamStyle, homeTeamStyle);
    }

    Color2 getAwayScoreStyle()
    {
        return awayScoreStyle;
    }

    String getAwayScore()
    {
        return awayScore;
    }

    Color2 getAwayTeamStyle()
    {
        return awayTeamStyle;
    }

    String getStatusText()
    {
        return statusText;
    }

    Color2 getHomeScoreStyle()
    {
        return homeScoreStyle;
    }

    String getHomeScore()
    {
        return homeScore;
    }

    Color2 getHomeTeamStyle()
    {
        return homeTeamStyle;
    }
}
