/*
 * Serializable read-only contract for one team's standing in a season: home, away and last-ten
 * records, ranks at several levels, goal totals, points, streak and playoff status. Counts and
 * ranks are boxed Integer, so any getter can return null where an implementation leaves a value
 * unset.
 */
package app.graph;

import java.io.Serializable;

public interface TeamStanding extends Serializable {

    TeamRecord getAwayRecord();

    ClinchStatus getClinchIndicator();

    Conference2 getConference();

    Integer getConferenceRank();

    Division getDivision();

    Integer getDivisionRank();

    Integer getGamesPlayed();

    Integer getGoalsAgainst();

    Integer getGoalsFor();

    TeamRecord getHomeRecord();

    TeamRecord getLastTenGamesRecord();

    Integer getLosses();

    Integer getNhlRank();

    Integer getOvertimeLosses();

    Integer getPoints();

    Boolean getQualifiedForPlayoffs();

    SeasonRange getSeason();

    CountByType getStreak();

    Integer getWildCardRank();

    Integer getWins();
}
