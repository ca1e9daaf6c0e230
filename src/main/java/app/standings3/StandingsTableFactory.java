/*
 * Builds a standings table as twelve parallel columns: one team column and eleven statistic
 * columns. Each column is a list that begins with a header cell and gains one cell per team.
 * createColumns sorts the teams with the chosen column's comparator and runs them through
 * IterableReverser when the format cannot be sorted or the reversed flag is set. RowCollector then
 * feeds each team to appendTeamRow, so every list grows in step. Column numbers 0 to 11 are shared
 * by header taps, getComparator, getEnglishColumnTitle and the highlight flags.
 * findHighlightedTeamPosition repeats the same ordering so its row number matches the built table.
 */
package app.standings3;

import app.recycler.SectionModel;
import app.recycler.SectionModelImpl;
import app.graph.ClinchStatus;
import app.graph.Conference;
import app.graph.Conference2;
import app.graph.CountByType;
import app.graph.Division;
import app.graph.PlayoffType;
import app.graph.Team;
import app.graph.TeamAssignment;
import app.graph.TeamRecord;

import iterables.IterableReverser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import te.ComponentFactory;
import app.button.IconSize;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.model.state.TextModelImpl;
import app.recycler.CellModelImpl;
import app.recycler.CellType;
import app.recycler.TeamHelper;
import app.standings.AwayRecordComparator;
import app.standings.GamesPlayedComparator;
import app.standings.GoalsAgainstComparator;
import app.standings.GoalsForComparator;
import app.standings.HomeRecordComparator;
import app.standings.LastTenRecordComparator;
import app.standings.LossesComparator;
import app.standings.OvertimeLossesComparator;
import app.standings.PointsComparator;
import app.standings.StreakComparator;
import app.standings.WinsComparator;

import localization.LocalizedStringSource;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import action.CallbackAction;

/**
 * Static helpers only. Every table is built in lists created per call, so calls share no state.
 */
public abstract class StandingsTableFactory {
    /**
     * Forwards unchanged to appendTeamRow. Because every argument is a raw List, passing two
     * columns in the wrong order still compiles but fills the wrong column.
     */
    public static void addTeamRow(List teamCells, LocalizedStringSource localizedStringSource, PlayoffType playoffType, StandingsPresenter standingsPresenter, List gamesPlayedCells, List winsCells, List lossesCells, List overtimeLossesCells, List pointsCells, List goalsForCells, List goalsAgainstCells, List homeRecordCells, List awayRecordCells, List lastTenCells, List streakCells, int position, Team team) {
        appendTeamRow(teamCells, localizedStringSource, playoffType, standingsPresenter, gamesPlayedCells, winsCells, lossesCells, overtimeLossesCells, pointsCells, goalsForCells, goalsAgainstCells, homeRecordCells, awayRecordCells, lastTenCells, streakCells, position, team);
    }

    /**
     * Returns a mutable ArrayList holding just the header, because appendTeamRow later adds one
     * cell per team to it. Collections.singletonList alone would reject those adds with
     * UnsupportedOperationException. A sortable header's tap calls presenter.scheduleSelection
     * with this column's number. A non-sortable header is a plain stats header that always gets
     * selected as false but keeps the reversed flag.
     */
    private static List createHeaderCells(String title, int column, StandingsPresenter standingsPresenter, boolean selected, boolean reversed, boolean sortable) {
        if (sortable) {
            return new ArrayList(Collections.singletonList(ComponentFactory.createTappableHeader(title, new CallbackAction<StandingsPresenter>(standingsPresenter) {
                @Override
                protected void execute(StandingsPresenter presenter) {
                    presenter.scheduleSelection(column);
                }
            }, selected, reversed)));
        }
        return new ArrayList(Collections.singletonList(ComponentFactory.createStatsHeader(title, false, reversed)));
    }

    /**
     * Example: a DIVISION table with sortColumn 2 and reversed true sorts with WinsComparator,
     * runs that order through IterableReverser, makes every statistic header tappable and
     * highlights only the wins column. A WILD_CARD table with the same arguments ignores both
     * values, sorts with PointsComparator, always applies IterableReverser, and highlights
     * nothing, because every highlight flag is ANDed with sortable.
     */
    static List createColumns(PlayoffType playoffType, TeamAssignment teamAssignment, LocalizedStringSource localizedStringSource, StandingsPresenter standingsPresenter, int sortColumn, boolean reversed) {
        boolean sortable = isSortable(playoffType);
        // The team column is never sortable in any format. Its header is the uppercased localized
        // name of the team grouping, not a fixed column title.
        List teamColumn = createHeaderCells(getSectionTitle(teamAssignment.getType(), localizedStringSource).toUpperCase(), 0, standingsPresenter, sortColumn == 0, reversed, false);
        List gamesPlayedColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_GAMES_PLAYED_TITLE), 1, standingsPresenter, sortColumn == 1, reversed, sortable);
        List winsColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_WINS_TITLE), 2, standingsPresenter, sortColumn == 2, reversed, sortable);
        List lossesColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_LOSSES_TITLE), 3, standingsPresenter, sortColumn == 3, reversed, sortable);
        List overtimeLossesColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_OVERTIME_LOSSES_TITLE), 4, standingsPresenter, sortColumn == 4, reversed, sortable);
        List pointsColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_POINTS_TITLE), 5, standingsPresenter, sortColumn == 5, reversed, sortable);
        List goalsForColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_GOALS_FOR_TITLE), 6, standingsPresenter, sortColumn == 6, reversed, sortable);
        List goalsAgainstColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_GOALS_AGAINST_TITLE), 7, standingsPresenter, sortColumn == 7, reversed, sortable);
        List homeRecordColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_HOME_RECORD_TITLE), 8, standingsPresenter, sortColumn == 8, reversed, sortable);
        List awayRecordColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_AWAY_RECORD_TITLE), 9, standingsPresenter, sortColumn == 9, reversed, sortable);
        List lastTenColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_LAST_TEN_GAMES_TITLE), 10, standingsPresenter, sortColumn == 10, reversed, sortable);
        List streakColumn = createHeaderCells(localizedStringSource.getString(LocalizedStringKey.STANDINGS_COLUMN_STREAK_TITLE), 11, standingsPresenter, sortColumn == 11, reversed, sortable);
        // Formats that cannot be sorted are always ordered by points
        Stream teams = Stream.of(teamAssignment.getTeams()).sorted(getComparator(sortable ? sortColumn : 5));
        (!sortable || reversed ? (Stream) teams.custom(new IterableReverser()) : teams)
                .forEach(new RowCollector(teamColumn, localizedStringSource, playoffType, standingsPresenter, gamesPlayedColumn, winsColumn, lossesColumn, overtimeLossesColumn, pointsColumn, goalsForColumn, goalsAgainstColumn, homeRecordColumn, awayRecordColumn, lastTenColumn, streakColumn));
        // Keeps the 0 to 11 column numbering. By now RowCollector has filled every list, so each
        // one holds the header at index 0 followed by one cell per team in sorted order.
        return Arrays.asList(createColumn(teamColumn, false), createColumn(gamesPlayedColumn, sortable && sortColumn == 1), createColumn(winsColumn, sortable && sortColumn == 2), createColumn(lossesColumn, sortable && sortColumn == 3), createColumn(overtimeLossesColumn, sortable && sortColumn == 4), createColumn(pointsColumn, sortable && sortColumn == 5), createColumn(goalsForColumn, sortable && sortColumn == 6), createColumn(goalsAgainstColumn, sortable && sortColumn == 7), createColumn(homeRecordColumn, sortable && sortColumn == 8), createColumn(awayRecordColumn, sortable && sortColumn == 9), createColumn(lastTenColumn, sortable && sortColumn == 10), createColumn(streakColumn, sortable && sortColumn == 11));
    }

    /**
     * One column of the table: its cells, highlighted when it is the sorted column.
     */
    private static SectionModel createColumn(List cells, boolean highlighted) {
        // createColumns sets this flag for at most one statistic column and never for the team
        // column.
        return SectionModelImpl.builder().withCells(cells).withHighlighted(highlighted).build();
    }

    /**
     * The rank shown comes from getRank for the format, not from the team's place in the current
     * sort, so sorting by wins reorders the rows without renumbering them. Tapping a team row
     * schedules column 0, which getComparator treats as points.
     */
    private static TeamViewModel createTeamViewModel(Team team, LocalizedStringSource localizedStringSource, int rank, StandingsPresenter standingsPresenter) {
        String indicatorText;
        // A missing clinch status, or one not listed below, leaves indicatorText null, which hides
        // the indicator.
        ClinchStatus clinchIndicator = team.getCurrentSeasonStanding().getClinchIndicator();
        if (clinchIndicator != null) {
            switch (team.getCurrentSeasonStanding().getClinchIndicator()) {
                case PRESIDENT_TROPHY:
                    indicatorText = localizedStringSource.getString(LocalizedStringKey.STANDINGS_LEGEND_P_INDICATOR);
                    break;
                case CLINCHED_DIVISION:
                    indicatorText = localizedStringSource.getString(LocalizedStringKey.STANDINGS_LEGEND_Y_INDICATOR);
                    break;
                case CLINCHED_CONFERENCE:
                    indicatorText = localizedStringSource.getString(LocalizedStringKey.STANDINGS_LEGEND_Z_INDICATOR);
                    break;
                case CLINCHED_PLAYOFF_SPOT:
                    indicatorText = localizedStringSource.getString(LocalizedStringKey.STANDINGS_LEGEND_X_INDICATOR);
                    break;
                default:
                    indicatorText = null;
                    break;
            }
        } else {
            indicatorText = null;
        }
        // The logo name comes from TeamHelper.getLogoName and the French flag from the same string
        // source, drawn at TWENTY_BY_TWENTY. The team code and the rank are plain text styles.
        return TeamViewModelImpl.builder().setTeamCode(ComponentFactory.createTextStyle(team.getCode())).setClinchIndicator(TextModelImpl.builder().setText(indicatorText).setHidden(indicatorText == null).build()).setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(team), LocaleUtils.isFrenchLanguage(localizedStringSource), false, IconSize.TWENTY_BY_TWENTY)).setTeamPosition(ComponentFactory.createTextStyle(String.valueOf(rank))).setTap(new CallbackAction<StandingsPresenter>(standingsPresenter) {
            @Override
            protected void execute(StandingsPresenter presenter) {
                presenter.scheduleSelection(0);
            }
        }).build();
    }

    /**
     * Repeats createColumns' ordering exactly: points when the format is not sortable, then
     * IterableReverser when it is not sortable or reversed is set. If the two ever differ, the
     * highlighted row points at the wrong team. The result is 1-based, which matches the cell's
     * index in a column list once the header at index 0 is counted; a home team third in order
     * returns 3. Returns null when no team passes TeamHelper.isHomeTeam.
     */
    static Integer findHighlightedTeamPosition(PlayoffType playoffType, TeamAssignment teamAssignment, int sortColumn, boolean reversed) {
        boolean sortable = isSortable(playoffType);
        Stream teams = Stream.of(teamAssignment.getTeams()).sorted(getComparator(!sortable ? 5 : sortColumn));
        List sortedTeams = (!sortable || reversed ? (Stream) teams.custom(new IterableReverser()) : teams).toList();
        for (int index = 0; index < sortedTeams.size(); index++) {
            if (TeamHelper.isHomeTeam((Team) sortedTeams.get(index))) {
                return index + 1;
            }
        }
        return null;
    }

    /**
     * Only the two wild card groupings get a cutoff; any other type returns null. Teams are
     * ordered by PointsComparator and then IterableReverser, the same order a non-sortable table
     * uses. The result is the 0-based index of the first team that has not qualified for the
     * playoffs. If the first eight qualified it returns 8, and if all qualified it returns null.
     * Unlike findHighlightedTeamPosition, this value is 0-based.
     */
    static Integer findPlayoffCutoffIndex(TeamAssignment teamAssignment) {
        if (teamAssignment.getType() != Conference.WESTERN_WILD_CARD && teamAssignment.getType() != Conference.EASTERN_WILD_CARD) {
            return null;
        }
        List sortedTeams = ((Stream) Stream.of(teamAssignment.getTeams()).sorted(new PointsComparator()).custom(new IterableReverser())).toList();
        for (int index = 0; index < sortedTeams.size(); index++) {
            if (!((Team) sortedTeams.get(index)).getCurrentSeasonStanding().getQualifiedForPlayoffs()) {
                return index;
            }
        }
        return null;
    }

    /**
     * Joins the three counts with hyphens, wins first: 41 wins, 30 losses and 11 overtime losses
     * give 41-30-11.
     */
    private static String formatRecord(TeamRecord teamRecord) {
        Integer wins = teamRecord.getWins();
        Integer losses = teamRecord.getLosses();
        Integer overtimeLosses = teamRecord.getOvertimeLosses();
        return wins + "-" + losses + "-" + overtimeLosses;
    }

    /**
     * A null streak or an unlisted type gives a dash. Otherwise the count is formatted into the
     * localized pattern for wins, losses or overtime losses.
     */
    private static String formatStreak(CountByType streak, LocalizedStringSource localizedStringSource) {
        if (streak == null) {
            return "-";
        }
        switch (streak.getType()) {
            case WIN:
                return localizedStringSource.getFormattedString(LocalizedStringKey.STANDINGS_STREAK_WINS, streak.getCount());
            case LOSS:
                return localizedStringSource.getFormattedString(LocalizedStringKey.STANDINGS_STREAK_LOSSES, streak.getCount());
            case OVERTIME:
                return localizedStringSource.getFormattedString(LocalizedStringKey.STANDINGS_STREAK_OVERTIME_LOSSES, streak.getCount());
            default:
                return "-";
        }
    }

    /**
     * Returns the column's title in English whatever the source's current language, using
     * createColumns' 0 to 11 numbering. Column 0 is the fixed text TEAMS rather than a section
     * name, and any other number returns an empty string.
     */
    static String getEnglishColumnTitle(int column, LocalizedStringSource localizedStringSource) {
        switch (column) {
            case 0:
                return "TEAMS";
            case 1:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_GAMES_PLAYED_TITLE);
            case 2:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_WINS_TITLE);
            case 3:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_LOSSES_TITLE);
            case 4:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_OVERTIME_LOSSES_TITLE);
            case 5:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_POINTS_TITLE);
            case 6:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_GOALS_FOR_TITLE);
            case 7:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_GOALS_AGAINST_TITLE);
            case 8:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_HOME_RECORD_TITLE);
            case 9:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_AWAY_RECORD_TITLE);
            case 10:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_LAST_TEN_GAMES_TITLE);
            case 11:
                return localizedStringSource.getStringForLanguage("en", LocalizedStringKey.STANDINGS_COLUMN_STREAK_TITLE);
            default:
                return "";
        }
    }

    /**
     * Column 5, 0 and any number without a case all fall through to PointsComparator. A sortColumn
     * of 0 therefore sorts by points, and because no statistic column has number 0, nothing is
     * highlighted.
     */
    private static Comparator getComparator(int column) {
        switch (column) {
            case 1:
                return new GamesPlayedComparator();
            case 2:
                return new WinsComparator();
            case 3:
                return new LossesComparator();
            case 4:
                return new OvertimeLossesComparator();
            case 6:
                return new GoalsForComparator();
            case 7:
                return new GoalsAgainstComparator();
            case 8:
                return new HomeRecordComparator();
            case 9:
                return new AwayRecordComparator();
            case 10:
                return new LastTenRecordComparator();
            case 11:
                return new StreakComparator();
            default:
                return new PointsComparator();
        }
    }

    /**
     * Any conference other than the two listed gets an empty string.
     */
    public static String getConferenceShortName(Conference2 conference, LocalizedStringSource localizedStringSource) {
        switch (conference) {
            case EASTERN:
                return localizedStringSource.getString(LocalizedStringKey.STANDINGS_SECTION_EASTERN_SHORT);
            case WESTERN:
                return localizedStringSource.getString(LocalizedStringKey.STANDINGS_SECTION_WESTERN_SHORT);
            default:
                return "";
        }
    }

    /**
     * Only the four listed divisions have short names; any other division gets an empty string.
     */
    public static String getDivisionShortName(Division division, LocalizedStringSource localizedStringSource) {
        switch (division) {
            case ATLANTIC:
                return localizedStringSource.getString(LocalizedStringKey.STANDINGS_SECTION_ATLANTIC_SHORT);
            case PACIFIC:
                return localizedStringSource.getString(LocalizedStringKey.STANDINGS_SECTION_PACIFIC_SHORT);
            case CENTRAL:
                return localizedStringSource.getString(LocalizedStringKey.STANDINGS_SECTION_CENTRAL_SHORT);
            case METROPOLITAN:
                return localizedStringSource.getString(LocalizedStringKey.STANDINGS_SECTION_METROPOLITAN_SHORT);
            default:
                return "";
        }
    }

    /**
     * Gets the language from the source through LocaleUtils.getLanguageOrEmpty and passes it on.
     * Call getFormatTitleForLanguage directly to force a particular language.
     */
    static String getFormatTitle(PlayoffType playoffType, LocalizedStringSource localizedStringSource) {
        return getFormatTitleForLanguage(playoffType, localizedStringSource, LocaleUtils.getLanguageOrEmpty(localizedStringSource));
    }

    /**
     * An unlisted playoff type gives an empty string.
     */
    static String getFormatTitleForLanguage(PlayoffType playoffType, LocalizedStringSource localizedStringSource, String language) {
        switch (playoffType) {
            case LEAGUE:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_FORMAT_LEAGUE);
            case WILD_CARD:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_FORMAT_WILD_CARD);
            case DIVISION:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_FORMAT_DIVISIONS);
            case CONFERENCE:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_FORMAT_CONFERENCES);
            default:
                return "";
        }
    }

    /**
     * Same language lookup as getFormatTitle, applied to section titles.
     */
    private static String getSectionTitle(Conference section, LocalizedStringSource localizedStringSource) {
        return getSectionTitleForLanguage(section, localizedStringSource, LocaleUtils.getLanguageOrEmpty(localizedStringSource));
    }

    /**
     * Nine Conference values have titles. Any other value returns an empty string, which
     * createColumns would show as a blank team-column header.
     */
    static String getSectionTitleForLanguage(Conference section, LocalizedStringSource localizedStringSource, String language) {
        switch (section) {
            case NHL:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_LEAGUE);
            case EASTERN:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_EASTERN);
            case EASTERN_ATLANTIC:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_ATLANTIC);
            case EASTERN_WILD_CARD:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_EASTERN_WILD_CARD);
            case EASTERN_METROPOLITAN:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_METROPOLITAN);
            case WESTERN:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_WESTERN);
            case WESTERN_WILD_CARD:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_WESTERN_WILD_CARD);
            case WESTERN_PACIFIC:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_PACIFIC);
            case WESTERN_CENTRAL:
                return localizedStringSource.getStringForLanguage(language, LocalizedStringKey.STANDINGS_SECTION_CENTRAL);
            default:
                return "";
        }
    }

    /**
     * Uses the rank that matches the table's format, so the same team can show different numbers
     * in league and division views. An unlisted format shows 0.
     */
    private static int getRank(PlayoffType playoffType, Team team) {
        switch (playoffType) {
            case LEAGUE:
                return team.getCurrentSeasonStanding().getNhlRank();
            case WILD_CARD:
                return team.getCurrentSeasonStanding().getWildCardRank();
            case DIVISION:
                return team.getCurrentSeasonStanding().getDivisionRank();
            case CONFERENCE:
                return team.getCurrentSeasonStanding().getConferenceRank();
            default:
                return 0;
        }
    }

    /**
     * Only WILD_CARD is fixed. Every other format makes statistic headers tappable and honours
     * sortColumn and reversed.
     */
    private static boolean isSortable(PlayoffType playoffType) {
        return playoffType != PlayoffType.WILD_CARD;
    }

    /**
     * Adds exactly one cell to each of the twelve lists, so all columns stay the same length and
     * the cells at any one index belong to the same team. The home, away and last-ten columns use
     * formatRecord; the other counts are printed with String.valueOf.
     */
    private static void appendTeamRow(List teamCells, LocalizedStringSource localizedStringSource, PlayoffType playoffType, StandingsPresenter standingsPresenter, List gamesPlayedCells, List winsCells, List lossesCells, List overtimeLossesCells, List pointsCells, List goalsForCells, List goalsAgainstCells, List homeRecordCells, List awayRecordCells, List lastTenCells, List streakCells, int position, Team team) {
        teamCells.add(CellModelImpl.builder().withCellType(CellType.STANDINGS_TEAM).withCellComponent(createTeamViewModel(team, localizedStringSource, getRank(playoffType, team), standingsPresenter)).build());
        gamesPlayedCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getGamesPlayed())));
        winsCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getWins())));
        lossesCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getLosses())));
        overtimeLossesCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getOvertimeLosses())));
        pointsCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getPoints())));
        goalsForCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getGoalsFor())));
        goalsAgainstCells.add(ComponentFactory.createLabelRow(String.valueOf(team.getCurrentSeasonStanding().getGoalsAgainst())));
        homeRecordCells.add(ComponentFactory.createLabelRow(formatRecord(team.getCurrentSeasonStanding().getHomeRecord())));
        awayRecordCells.add(ComponentFactory.createLabelRow(formatRecord(team.getCurrentSeasonStanding().getAwayRecord())));
        lastTenCells.add(ComponentFactory.createLabelRow(formatRecord(team.getCurrentSeasonStanding().getLastTenGamesRecord())));
        streakCells.add(ComponentFactory.createLabelRow(formatStreak(team.getCurrentSeasonStanding().getStreak(), localizedStringSource)));
    }

    /**
     * Hands each team of the stream, with its position in it, to appendTeamRow.
     */
    private static final class RowCollector implements Consumer<Object> {
        private final List teamCells;
        private final LocalizedStringSource localizedStringSource;
        private final PlayoffType playoffType;
        private final StandingsPresenter standingsPresenter;
        /**
         * Holds the eleven statistic lists in appendTeamRow's order, games played first and streak
         * last, so statCells[i] is column i + 1; statCells[4] is the points column.
         */
        private final List[] statCells;
        /**
         * Starts at 0 in each collector and counts the teams accepted so far. createColumns makes
         * a new collector for each table.
         */
        private int position;

        RowCollector(List teamCells, LocalizedStringSource localizedStringSource, PlayoffType playoffType, StandingsPresenter standingsPresenter, List... statCells) {
            this.teamCells = teamCells;
            this.localizedStringSource = localizedStringSource;
            this.playoffType = playoffType;
            this.standingsPresenter = standingsPresenter;
            this.statCells = statCells;
        }

        @Override
        public void accept(Object team) {
            // Depends on createColumns passing the varargs in column order. The cast expects the
            // stream to hold only Team objects.
            appendTeamRow(teamCells, localizedStringSource, playoffType, standingsPresenter, statCells[0], statCells[1], statCells[2], statCells[3], statCells[4], statCells[5], statCells[6], statCells[7], statCells[8], statCells[9], statCells[10], position++, (Team) team);
        }
    }
}
