/*
 * Builds the per-season stats table for one skater or goalie as a list of sections, each a column
 * of label cells. The first section lists seasons under the upper-cased season title and ends with
 * the total title. The second lists team codes under the team title and ends with a blank. Each
 * stat then gets a section holding its upper-cased short label, one value per season and one
 * totals value. Values are formatted as strings, with "-" for missing numbers, and the i-th string
 * of each value row lands in the i-th stat section, so label lists and value rows must keep the
 * same length and order.
 */
package app.stats;

import com.annimon.stream.Stream;

import app.graph.GraphGoalieStatistics;
import app.graph.GraphTeamSeasonStats;
import app.graph.SkaterSeasonStats;
import app.graph.TeamSeasonStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.constants.LocalizedStringKey;
import app.season.SeasonFormatter;
import localization.LocalizedStringSource;
import app.recycler.CellModel;
import app.recycler.SectionModel;
import app.recycler.SectionModelImpl;
import te.ComponentFactory;
import app.deeplink2.LocaleUtils;

public abstract class StatsTableBuilder {

  /**
   * One label per season from SeasonFormatter, with the season title at index 0 and the total
   * title at the end, so n seasons give n+2 strings.
   */
  private static List skaterSeasonHeader(LocalizedStringSource localizedStringSource, List skaterStats) {
    List cells = Stream.of(skaterStats).map(skaterSeasonStats -> {
      return seasonLabel(localizedStringSource, (TeamSeasonStatistics) skaterSeasonStats);
    }).toList();
    cells.add(0, translateUpper(localizedStringSource, LocalizedStringKey.PLAYER_DETAILS_STATS_SEASON_TITLE));
    cells.add(translateUpper(localizedStringSource, LocalizedStringKey.PLAYER_DETAILS_STATS_TOTAL_TITLE));
    return cells;
  }

  /**
   * Always passes true, so the face-off column is included and a totals row from skaterSeasonStats
   * is appended. With 3 seasons the result has 2 + 13 sections of 5 cells each: header, 3 season
   * values, totals.
   */
  public static List buildSkaterTable(LocalizedStringSource localizedStringSource, SkaterSeasonStats skaterSeasonStats, List skaterStats) {
    List list = new ArrayList<>();
    list.add(toTableModel(skaterSeasonHeader(localizedStringSource, skaterStats)));
    list.add(toTableModel(skaterTeamColumn(localizedStringSource, skaterStats)));
    list.addAll(buildTableRows(skaterHeaderLabels(true), addSkaterTotals(true, localizedStringSource, skaterSeasonStats, extractSkaterStats(skaterStats)), localizedStringSource));
    return list;
  }

  /**
   * The trailing single space fills the totals position in the team column, keeping it as long as
   * the season column.
   */
  private static List skaterTeamColumn(LocalizedStringSource localizedStringSource, List skaterStats) {
    List strings = Stream.of(skaterStats).map(teamSeasonStatistics -> {
      return teamCodeOf((TeamSeasonStatistics) teamSeasonStatistics);
    }).toList();
    strings.add(0, translateUpper(localizedStringSource, LocalizedStringKey.PLAYER_DETAILS_STATS_TEAM_TITLE));
    strings.add(" ");
    return strings;
  }

  private static List translateAll(List list) {
    return Stream.of(list).map(text -> {
      return ComponentFactory.createLabelRow((String) text);
    }).toList();
  }

  /**
   * Keeps one list of label cells per value row, preserving row order.
   */
  private static List translateAllRows(List list) {
    return Stream.of(list).map(row -> {
      return translateAll((List) row);
    }).toList();
  }

  /**
   * Turns strings into label cells and wraps them in a section without setting a highlight.
   */
  private static SectionModel toTableModel(List list) {
    final List cells = Stream.of(list).map(text -> {
      return ComponentFactory.createLabelRow((String) text);
    }).toList();
    return SectionModelImpl.builder().withCells(new ArrayList<>(cells)).build();
  }

  /**
   * Formats with the locale LocaleUtils derives from this string source, so the decimal separator
   * follows it; for example, 0.9154 with "%.3f" becomes "0.915" or "0,915". Null gives "-".
   */
  public static String formatNullableDouble(Double value, String format, LocalizedStringSource localizedStringSource) {
    return value == null ? "-" : String.format(LocaleUtils.getLocale(localizedStringSource), format, value);
  }

  /**
   * Null gives "-", other values plain integer text, so -3 becomes "-3".
   */
  public static String formatNullableInt(Integer num) {
    return num == null ? "-" : String.valueOf(num);
  }

  /**
   * Each element must be a GraphTeamSeasonStats; goalieStatRows later casts each extracted object
   * to GraphGoalieStatistics.
   */
  private static List extractGoalieStats(List list) {
    return Stream.of(list).map(graphTeamSeasonStats -> {
      return ((GraphTeamSeasonStats) graphTeamSeasonStats).getStatistics();
    }).toList();
  }

  /**
   * Each element must be a TeamSeasonStatistics; addSkaterTotals later casts each extracted object
   * to SkaterSeasonStats.
   */
  private static List extractSkaterStats(List list) {
    return Stream.of(list).map(teamSeasonStatistics -> {
      return ((TeamSeasonStatistics) teamSeasonStatistics).getStatistics();
    }).toList();
  }

  /**
   * Highlighted only when num is non-null and equals i; buildTableRows passes null, so no stat
   * section is highlighted.
   */
  private static SectionModel createSelectableRow(Integer num, int i, List cells) {
    return SectionModelImpl.builder().withCells(cells).withHighlighted(num != null && num == i).build();
  }

  /**
   * The list at rowIndex must be mutable; singletonRow builds each one as an ArrayList for this.
   */
  private static void addToColumn(List columns, int rowIndex, CellModel cell) {
    ((List) columns.get(rowIndex)).add(cell);
  }

  /**
   * Cell i of one value row goes to stat section i, so a row longer than the label list throws
   * IndexOutOfBoundsException.
   */
  private static void addAllToColumns(List columns, List cells) {
    Stream.of(cells).forEachIndexed((i, cellModel) -> {
      addToColumn(columns, i, (CellModel) cellModel);
    });
  }

  /**
   * Upper-cases with the JVM default locale through String.toUpperCase(), not the locale used for
   * numbers.
   */
  private static String translateUpper(LocalizedStringSource localizedStringSource, LocalizedStringKey localizedStringKey) {
    return localizedStringSource.getString(localizedStringKey).toUpperCase();
  }

  /**
   * Wraps the singleton in an ArrayList so value cells can be appended to it.
   */
  private static List singletonRow(CellModel cellModel) {
    return new ArrayList<>(Collections.singletonList(cellModel));
  }

  /**
   * Only reorders arguments for goalieStatsCells.
   */
  private static List goalieStatsRow(LocalizedStringSource localizedStringSource, boolean goalieSeason, GraphGoalieStatistics graphGoalieStatistics) {
    return goalieStatsCells(graphGoalieStatistics, localizedStringSource, goalieSeason);
  }

  /**
   * Joins the season's start year, " - " and end year into one label.
   */
  private static String seasonRange(GraphTeamSeasonStats graphTeamSeasonStats) {
    return graphTeamSeasonStats.getSeason().getStartYear() + " - " + graphTeamSeasonStats.getSeason().getEndYear();
  }

  private static String graphTeamCode(GraphTeamSeasonStats graphTeamSeasonStats) {
    return graphTeamSeasonStats.getTeam().getCode();
  }

  /**
   * Only reorders arguments for skaterStatsCells.
   */
  private static List skaterStatsRow(boolean skaterSeason, LocalizedStringSource localizedStringSource, SkaterSeasonStats skaterSeasonStats) {
    return skaterStatsCells(skaterSeason, skaterSeasonStats, localizedStringSource);
  }

  private static String seasonLabel(LocalizedStringSource localizedStringSource, TeamSeasonStatistics teamSeasonStatistics) {
    return SeasonFormatter.format(teamSeasonStatistics.getSeason(), localizedStringSource);
  }

  private static String teamCodeOf(TeamSeasonStatistics teamSeasonStatistics) {
    return teamSeasonStatistics.getTeam().getCode();
  }

  private static List selectRows(List rows, Integer sortIndex) {
    return Stream.of(rows).mapIndexed((i, rowCells) -> {
      return createSelectableRow(sortIndex, i, (List) rowCells);
    }).toList();
  }

  /**
   * Starts one cell list per label, then feeds every value row through addAllToColumns in order,
   * so section k reads label k, then value k of each season, then value k of the totals row.
   * Labels L0, L1 with rows ["10","2"] and ["5","1"] give [[L0,10,5],[L1,2,1]].
   */
  private static List buildTableRows(List headerLabels, List stats, LocalizedStringSource localizedStringSource) {
    List rows = buildRowEntries(headerLabels, localizedStringSource);
    Stream.of(translateAllRows(stats)).forEach(list -> {
      addAllToColumns(rows, (List) list);
    });
    return selectRows(rows, null);
  }

  /**
   * Each key becomes an upper-cased label cell wrapped in its own one-element mutable list.
   */
  private static List buildRowEntries(List list, LocalizedStringSource localizedStringSource) {
    return Stream.of(translateAll(Stream.of(list).map(localizedStringKey -> {
      return translateUpper(localizedStringSource, (LocalizedStringKey) localizedStringKey);
    }).toList())).map(cellModel -> {
      return singletonRow((CellModel) cellModel);
    }).toList();
  }

  /**
   * Matches goalieStatsCells in order and count, but a null totals object yields "-" in every cell
   * instead of failing. The overtime-loss cell is skipped when goalieSeason is true, as in
   * goalieHeaderLabels.
   */
  private static List goalieTotalsRow(GraphGoalieStatistics totals, LocalizedStringSource localizedStringSource, boolean goalieSeason) {
    final String value = "-";
    List strings = new ArrayList<>();
    strings.add(totals != null ? formatNullableInt(totals.getGamesPlayed()) : value);
    strings.add(totals != null ? formatNullableInt(totals.getWins()) : value);
    strings.add(totals != null ? formatNullableInt(totals.getLosses()) : value);
    if (!goalieSeason) {
      strings.add(totals != null ? formatNullableInt(totals.getOvertimeLosses()) : value);
    }
    strings.add(totals != null ? formatNullableDouble(totals.getGoalsAgainstAverage(), "%.2f", localizedStringSource) : value);
    strings.add(totals != null ? formatNullableDouble(totals.getSavePercentage(), "%.3f", localizedStringSource) : value);
    strings.add(totals != null ? formatNullableInt(totals.getShotsAgainst()) : value);
    strings.add(totals != null ? formatNullableInt(totals.getGoalsAgainst()) : value);
    strings.add(totals != null ? formatNullableInt(totals.getSaves()) : value);
    strings.add(totals != null ? formatNullableInt(totals.getShutouts()) : value);
    strings.add(totals != null ? formatNullableInt(totals.getMinutesOnIce()) : value);
    return strings;
  }

  /**
   * Ten labels when goalieSeason is true, eleven with the overtime-loss label otherwise; the order
   * must match goalieStatsCells and goalieTotalsRow cell for cell.
   */
  private static List goalieHeaderLabels(boolean goalieSeason) {
    List<LocalizedStringKey> list = new ArrayList<>();
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_GAMES_PLAYED);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_WINS);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_LOSSES);
    if (!goalieSeason) {
      list.add(LocalizedStringKey.PLAYER_STATS_SHORT_OVERTIME_LOSSES);
    }
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_GOALS_AGAINST_AVERAGE);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_SAVES_PERCENTAGE);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_SHOTS_AGAINST);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_GOALS_AGAINST);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_SAVES);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_SHUTOUTS);
    list.add(LocalizedStringKey.PLAYER_STATS_SHORT_MINUTES);
    return list;
  }

  /**
   * Calls every getter on gameStatus directly, so each season's statistics object must be
   * non-null; goals-against average uses two decimals and save percentage three.
   */
  private static List goalieStatsCells(GraphGoalieStatistics gameStatus, LocalizedStringSource localizedStringSource, boolean goalieSeason) {
    final ArrayList list = new ArrayList<>();
    list.add(formatNullableInt(gameStatus.getGamesPlayed()));
    list.add(formatNullableInt(gameStatus.getWins()));
    list.add(formatNullableInt(gameStatus.getLosses()));
    if (!goalieSeason) {
      list.add(formatNullableInt(gameStatus.getOvertimeLosses()));
    }
    list.add(formatNullableDouble(gameStatus.getGoalsAgainstAverage(), "%.2f", localizedStringSource));
    list.add(formatNullableDouble(gameStatus.getSavePercentage(), "%.3f", localizedStringSource));
    list.add(formatNullableInt(gameStatus.getShotsAgainst()));
    list.add(formatNullableInt(gameStatus.getGoalsAgainst()));
    list.add(formatNullableInt(gameStatus.getSaves()));
    list.add(formatNullableInt(gameStatus.getShutouts()));
    list.add(formatNullableInt(gameStatus.getMinutesOnIce()));
    return list;
  }

  /**
   * goalieSeason decides whether the totals row is appended, while goalieSeason2 picks the column
   * set for every row. buildGoalieTable passes true as the first, so its totals row is always
   * present.
   */
  private static List goalieStatRows(boolean goalieSeason, LocalizedStringSource localizedStringSource, GraphGoalieStatistics graphGoalieStatistics, List goalieStats, boolean goalieSeason2) {
    List rows = Stream.of(goalieStats).map(graphGoalieStatistics2 ->
      goalieStatsRow(localizedStringSource, goalieSeason2, (GraphGoalieStatistics) graphGoalieStatistics2)
    ).toList();
    if (goalieSeason) {
      rows.add(goalieTotalsRow(graphGoalieStatistics, localizedStringSource, goalieSeason2));
    }
    return rows;
  }

  /**
   * Same layout as skaterSeasonHeader, but each season is labelled by its start and end years
   * rather than by SeasonFormatter.
   */
  private static List goalieSeasonHeader(LocalizedStringSource localizedStringSource, List goaliesStats) {
    List cells = Stream.of(goaliesStats).map(graphTeamSeasonStats -> {
      return seasonRange((GraphTeamSeasonStats) graphTeamSeasonStats);
    }).toList();
    cells.add(0, translateUpper(localizedStringSource, LocalizedStringKey.PLAYER_DETAILS_STATS_SEASON_TITLE));
    cells.add(translateUpper(localizedStringSource, LocalizedStringKey.PLAYER_DETAILS_STATS_TOTAL_TITLE));
    return cells;
  }

  /**
   * goalieStats is forwarded as goalieSeason, so true drops the overtime-loss column from labels,
   * season rows and totals alike. With 2 seasons and goalieStats true, the result has 2 + 10
   * sections of 4 cells each.
   */
  public static List buildGoalieTable(LocalizedStringSource localizedStringSource, GraphGoalieStatistics graphGoalieStatistics, List goaliesStats, boolean goalieStats) {
    List rows = new ArrayList<>();
    rows.add(toTableModel(goalieSeasonHeader(localizedStringSource, goaliesStats)));
    rows.add(toTableModel(goalieTeamColumn(localizedStringSource, goaliesStats)));
    rows.addAll(buildTableRows(goalieHeaderLabels(goalieStats), goalieStatRows(true, localizedStringSource, graphGoalieStatistics, extractGoalieStats(goaliesStats), goalieStats), localizedStringSource));
    return rows;
  }

  /**
   * A team code per season plus a blank for the totals position, as in skaterTeamColumn.
   */
  private static List goalieTeamColumn(LocalizedStringSource localizedStringSource, List goaliesStats) {
    final List stringCells = Stream.of(goaliesStats).map(graphTeamSeasonStats -> {
      return graphTeamCode((GraphTeamSeasonStats) graphTeamSeasonStats);
    }).toList();
    stringCells.add(0, translateUpper(localizedStringSource, LocalizedStringKey.PLAYER_DETAILS_STATS_TEAM_TITLE));
    stringCells.add(" ");
    return stringCells;
  }

  /**
   * skaterSeason both adds the face-off cell to every season row and appends the totals row.
   */
  private static List addSkaterTotals(boolean skaterSeason, LocalizedStringSource localizedStringSource, SkaterSeasonStats skaterSeasonStats, List skaterStats) {
    List stringCells = Stream.of(skaterStats).map(skaterStatistics ->
      skaterStatsRow(skaterSeason, localizedStringSource, (SkaterSeasonStats) skaterStatistics)
    ).toList();
    if (skaterSeason) {
      stringCells.add(skaterTotalsRow(skaterSeasonStats, localizedStringSource));
    }
    return stringCells;
  }

  /**
   * Always 13 cells including face-off percentage, which lines up with the labels only when
   * skaterSeason is true, the value buildSkaterTable passes. A null totals object gives "-" in
   * every cell.
   */
  private static List skaterTotalsRow(SkaterSeasonStats skaterSeasonStats, LocalizedStringSource localizedStringSource) {
    final List stringCells = new ArrayList<>();
    String str = "-";
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getGamesPlayed()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getGoals()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getAssists()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getPoints()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getPlusMinus()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getPenaltyInMinutes()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getPowerPlayGoals()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getShorthandedGoals()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getGameWinningGoals()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getOvertimeGoals()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableInt(skaterSeasonStats.getShots()) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableDouble(skaterSeasonStats.getShootingPercentage(), "%.1f", localizedStringSource) : str);
    stringCells.add(skaterSeasonStats != null ? formatNullableDouble(skaterSeasonStats.getFaceOffWinPercentage(), "%.2f", localizedStringSource) : str);
    return stringCells;
  }

  /**
   * Twelve labels, plus face-off percentage as the thirteenth when skaterSeason is true.
   */
  private static List skaterHeaderLabels(boolean skaterSeason) {
    List<LocalizedStringKey> skaterStats = new ArrayList<>();
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_GAMES_PLAYED);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_GOALS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_ASSISTS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_POINTS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_PLUS_MINUS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_PENALTY_MINUTES);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_PP_GOALS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_SHORT_HANDED_GOALS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_GAME_WINNING_GOALS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_OVERTIME_GOAL);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_SHOTS);
    skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_SHOTS_PERCENTAGE);
    if (skaterSeason) {
      skaterStats.add(LocalizedStringKey.PLAYER_STATS_SHORT_FACE_OFF_PERCENTAGE);
    }
    return skaterStats;
  }

  /**
   * Calls the getters directly, so the statistics object must be non-null. Shooting percentage
   * gets one decimal and face-off percentage two, so a shooting value of 12.34 shows as "12.3".
   */
  private static List skaterStatsCells(boolean skaterSeason, SkaterSeasonStats skaterStatistics, LocalizedStringSource localizedStringSource) {
    final ArrayList stringCells = new ArrayList<>();
    stringCells.add(formatNullableInt(skaterStatistics.getGamesPlayed()));
    stringCells.add(formatNullableInt(skaterStatistics.getGoals()));
    stringCells.add(formatNullableInt(skaterStatistics.getAssists()));
    stringCells.add(formatNullableInt(skaterStatistics.getPoints()));
    stringCells.add(formatNullableInt(skaterStatistics.getPlusMinus()));
    stringCells.add(formatNullableInt(skaterStatistics.getPenaltyInMinutes()));
    stringCells.add(formatNullableInt(skaterStatistics.getPowerPlayGoals()));
    stringCells.add(formatNullableInt(skaterStatistics.getShorthandedGoals()));
    stringCells.add(formatNullableInt(skaterStatistics.getGameWinningGoals()));
    stringCells.add(formatNullableInt(skaterStatistics.getOvertimeGoals()));
    stringCells.add(formatNullableInt(skaterStatistics.getShots()));
    stringCells.add(formatNullableDouble(skaterStatistics.getShootingPercentage(), "%.1f", localizedStringSource));
    if (skaterSeason) {
      stringCells.add(formatNullableDouble(skaterStatistics.getFaceOffWinPercentage(), "%.2f", localizedStringSource));
    }
    return stringCells;
  }
}
