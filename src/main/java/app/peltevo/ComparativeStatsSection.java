/*
 * Builds the comparative game-statistics section, which shows home and away values side by side as
 * coloured comparison bars. buildStats reads the team statistics from the game's box score and
 * passes both sides to buildStatRows, which produces a fixed list of rows. When the box score or
 * its statistics are missing, both sides get the same all-zero statistics, so the section still
 * renders. The base class supplies the title, the string provider and the bar builders for counts
 * and percentages.
 */
package app.peltevo;

import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.graph.Game2;
import app.graph.GameSummary;
import app.graph.GameTeamStatistics;
import app.graph.GraphTeamGameStatistics;
import app.graph.SkaterStatistics;
import app.teamcolors.ColorResolver;
import color.Color2;
import localization.LocalizedStringSource;

import java.util.Arrays;
import java.util.List;

public class ComparativeStatsSection extends BaseComparisonViewModel {

    ComparativeStatsSection(LocalizedStringSource localizedStringSource, ColorResolver colorResolver) {
        super(localizedStringSource, colorResolver);
    }

    @Override
    protected LocalizedStringKey getTitleKey() {
        return LocalizedStringKey.GAME_STATISTICS_COMPARATIVE_TITLE;
    }

    @Override
    protected List buildStats(Game2 game, Color2 homeColor, Color2 awayColor) {
        GameSummary boxScore = game.getBoxScore();
        // A null box score and a box score with null statistics are treated the same way and take
        // the zero fallback below.
        GameTeamStatistics gameStats = boxScore != null ? boxScore.getGameStatistics() : null;

        if (gameStats != null) {
            return buildStatRows(homeColor, awayColor,
                gameStats.getHomeTeamStatistics(),
                gameStats.getAwayTeamStatistics());
        }

        // No box score yet: show every stat as zero for both teams
        GraphTeamGameStatistics zeroStats = GraphTeamGameStatistics.builder()
            .withShots(0)
            .withFaceoffPercentage(0.0)
            .withPowerPlayGoals(0)
            .withPenaltyInMinutes(0)
            .withBlockedShots(0)
            .withHits(0)
            .withGiveaways(0)
            .withGoals(0)
            .withTakeaways(0)
            .withPowerPlayTotal(0)
            .build();
        // The same zero instance serves as both sides, so every bar compares 0 with 0.
        return buildStatRows(homeColor, awayColor, zeroStats, zeroStats);
    }

    /**
     * Rows always come out in the same seven-entry order: shots, power play, penalty minutes,
     * faceoff percentage, hits, blocked shots and giveaways. Arrays.asList returns a fixed-size
     * list, so callers cannot add or remove rows. Goals and takeaways from the statistics are not
     * shown.
     */
    private List buildStatRows(Color2 homeColor, Color2 awayColor, SkaterStatistics homeStats, SkaterStatistics awayStats) {
        return Arrays.asList(
                buildCountBar(LocalizedStringKey.GAME_STATS_LONG_SHOTS,     homeStats.getShots(),            awayStats.getShots(),            homeColor, awayColor),
                buildPowerPlayRow(LocalizedStringKey.GAME_STATS_LONG_POWER_PLAY,
                        homeStats.getPowerPlayGoals(), homeStats.getPowerPlayTotal(),
                        awayStats.getPowerPlayGoals(), awayStats.getPowerPlayTotal(),
                        homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_STATS_LONG_PENALTY_MIN, homeStats.getPenaltyInMinutes(), awayStats.getPenaltyInMinutes(), homeColor, awayColor),
                buildPercentBar(LocalizedStringKey.GAME_STATS_LONG_FACE_OFF_PERCENTAGE, homeStats.getFaceoffPercentage(), awayStats.getFaceoffPercentage(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_STATS_LONG_HITS,      homeStats.getHits(),             awayStats.getHits(),             homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_STATS_LONG_BLOCKED_SHOTS, homeStats.getBlockedShots(), awayStats.getBlockedShots(), homeColor, awayColor),
                buildCountBar(LocalizedStringKey.GAME_STATS_LONG_GIVEAWAYS, homeStats.getGiveaways(),        awayStats.getGiveaways(),        homeColor, awayColor)
        );
    }

    /**
     * Power play is the only row that combines two numbers per side. The labels read "goals /
     * opportunities", for example 2 goals on 5 chances shows "2 / 5". The bar ratio comes from
     * StatsCalculator using all four counts.
     */
    private ComparisonBar buildPowerPlayRow(
            LocalizedStringKey labelKey,
            int homePPG, int homePP, int awayPPG, int awayPP,
            Color2 homeColor, Color2 awayColor) {

        return ComparisonBarModel.builder()
            .setName(ComponentFactory.createTextStyle(stringProvider.getString(labelKey)))
            .setHomeSideRatio(StatsCalculator.computeRatio(homePPG, homePP, awayPPG, awayPP))
            .setAwayValueLabel(ComponentFactory.createTextStyle(awayPPG + " / " + awayPP))
            .setHomeValueLabel(ComponentFactory.createTextStyle(homePPG + " / " + homePP))
            .setAwayColor(awayColor)
            .setHomeColor(homeColor)
            .build();
    }
}
