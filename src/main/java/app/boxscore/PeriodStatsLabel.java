/*
 * Holds a period's display name and, when built from period statistics, each team's goals and
 * shots for that period.
 */
package app.boxscore;

import app.deeplink2.OrdinalSuffixFormatter;
import app.graph.PeriodTeamStatistics;
import localization.LocalizedStringSource;
import sports.game.PeriodUtils;

public class PeriodStatsLabel {
    /**
     * These four counts stay null unless the PeriodTeamStatistics constructor is used.
     */
    Integer awayGoals;
    Integer awayShots;
    Integer homeGoals;
    Integer homeShots;
    String text;

    /**
     * Takes the label text as is, with no counts.
     */
    public PeriodStatsLabel(String text) {
        this.text = text;
    }

    public PeriodStatsLabel(Integer num, LocalizedStringSource localizedStrings, OrdinalSuffixFormatter ordinalSuffixFormatter) {
        this.text = PeriodUtils.periodName(num, localizedStrings, ordinalSuffixFormatter);
    }

    /**
     * The name and all four counts come from one statistics object, read through its away and home
     * team statistics.
     */
    public PeriodStatsLabel(PeriodTeamStatistics periodTeamStatistics, LocalizedStringSource localizedStrings, OrdinalSuffixFormatter ordinalSuffixFormatter) {
        this.text = PeriodUtils.periodName(periodTeamStatistics.getPeriod(), localizedStrings, ordinalSuffixFormatter);
        this.awayGoals = periodTeamStatistics.getAwayTeamStatistics().getGoals();
        this.awayShots = periodTeamStatistics.getAwayTeamStatistics().getShots();
        this.homeGoals = periodTeamStatistics.getHomeTeamStatistics().getGoals();
        this.homeShots = periodTeamStatistics.getHomeTeamStatistics().getShots();
    }
}
