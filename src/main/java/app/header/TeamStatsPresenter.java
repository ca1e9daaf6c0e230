/*
 * Drives a team statistics screen made of a team-leader header, a regular/playoffs picker and four
 * player stat tables. Roster data arrives through onTeamDataChanged, which switches between
 * content, loading and error views and, when the roster is new, fills the tables and sets up the
 * picker. The tables report back through the StatsCallback methods. When the regular-season skater
 * table reports, the first player in its list fills the leader header, using text built by
 * buildStatRow and statValueText. Picker changes reach applySeasonType through a subscription, and
 * showSeasonStats hands navigation to a weakly held TeamEvent listener.
 */
package app.header;

import ads.AdsViewModel;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.LoadingIndicator;
import app.constants.LocalizedStringKey;
import app.deeplink2.HtmlUtils;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.SeasonSplits;
import app.graph.SkaterSeasonStats;
import app.model.state.TextModel;
import app.playerdetails.PlayerDetailsViewModelImpl;
import app.standings2.LabelPair;
import app.stats.PlayerStat;
import app.stats.PlayerStats;
import app.stats.PlayerStatsPresenter;
import app.stats.StatsCallback;
import app.stats.StatsScreen;
import app.stats.StatsTableBuilder;
import app.stats2.Player2;
import app.stats2.PlayerRoster;
import app.team.TeamEvent;
import app.tracking3.AnalyticsTracker;
import id.ImageResource;
import java.util.Arrays;
import java.util.List;
import localization.CacheKey;
import localization.LocalizedStringSource;
import ref.WeakRef;
import te.ComponentFactory;
import sports.game.TeamSide;
import tabs.SelectableTabs;
import tabs.TabsPropertyFields;
import tabs.TabsView;
import util.ListUtils;
import util.StringUtils;

public class TeamStatsPresenter extends AbstractHeaderViewModel implements StatsCallback {

  private final AnalyticsTracker analytics;
  private final LocalizedStringSource resources;
  private final ComponentFactory serviceLocator;
  /**
   * One presenter per table, each created under an id string; handleStatUpdate tells them apart by
   * comparing the id "regularSkater".
   */
  private final PlayerStatsPresenter regularSkaterStats;
  private final PlayerStatsPresenter regularGoalieStats;
  private final PlayerStatsPresenter playoffSkaterStats;
  private final PlayerStatsPresenter playoffGoalieStats;
  /**
   * Holds the TeamEvent listener weakly, so this presenter does not keep it reachable;
   * showSeasonStats does nothing once get() yields null.
   */
  private WeakRef teamDataRef = new WeakRef();
  private PlayerRoster teamData;
  /**
   * Set from the roster on each new load; it decides whether the picker is shown and whether the
   * playoff tables are filled.
   */
  private boolean inPlayoffs = false;
  /**
   * True between refresh and onTitleDismissed; season-type analytics are sent only while it is
   * set.
   */
  private boolean titleShown = false;

  /**
   * Each table presenter gets this object as its view reference, so its results come back through
   * showTable, showTableSorted, showSeasonStats and showTitle. The view model is built before
   * observeSeasonSelection runs, because that method reads the section picker from the container
   * built here.
   */
  TeamStatsPresenter(LocalizedStringSource messageSource, AnalyticsTracker tracker, ComponentFactory factory) {
    analytics = tracker;
    resources = messageSource;
    serviceLocator = factory;
    regularSkaterStats = factory.create(PlayerStatsPresenter.class, "regularSkater");
    regularGoalieStats = factory.create(PlayerStatsPresenter.class, "regularGoalie");
    playoffSkaterStats = factory.create(PlayerStatsPresenter.class, "playoffSkater");
    playoffGoalieStats = factory.create(PlayerStatsPresenter.class, "playoffGoalie");
    regularSkaterStats.setViewReference(this);
    regularGoalieStats.setViewReference(this);
    playoffSkaterStats.setViewReference(this);
    playoffGoalieStats.setViewReference(this);
    builder()
        .setTitle(ComponentFactory.createTextStyle(messageSource.getString(LocalizedStringKey.STATISTICS_TITLE)))
        .setHeader(buildLeaderHeader())
        .setContainer(buildNoStatsAlert())
        .build();
    observeSeasonSelection();
  }

  /**
   * Returns null for a null or non-integer string, so "7" gives 7 while "12.5" or "" give null;
   * callers then fall back to the unindexed label key.
   */
  private Integer parseIntOrNull(String value) {
    if (value == null) {
      return null;
    }
    try {
      return Integer.parseInt(value);
    } catch (Exception ignored) {
      return null;
    }
  }

  /**
   * Replaces the loading placeholder header with the given player's action shot, info cell and
   * stat row. The team-leader label's text flag is on unless the stat row reports hidden as
   * Boolean.TRUE, so a null hidden value counts as visible.
   */
  private void addLeaderRow(Player2 player, PlayerStat stat) {
    LabelPair statRow = buildStatRow(player, stat);
    TextModel titleModel = ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.PLAYER_STATS_TEAM_LEADER).toUpperCase());
    ComponentFactory.setTextFlag(titleModel, !Boolean.TRUE.equals(statRow.isHidden()));
    setHeader(PlayerViewModelImpl
        .builder()
        .setIsLoading(false)
        .setActionShot(ComponentFactory.createRemoteImageNamed(player.getRandomActionShotImageUrl(TeamSide.HOME), null))
        .setPlayerInfoBoxViewModel(ComponentFactory.createPlayerCell(player))
        .setStatsLabelPair(statRow)
        .setTeamLeaderLabel(titleModel)
        .build());
  }

  /**
   * With a parsed count the key is indexed by it through HtmlUtils.indexedKey, so 12 goals gives
   * the goals key indexed by 12; without a count the base key is returned unchanged.
   */
  private CacheKey selectLongKey(CacheKey baseKey, Integer value) {
    if (value == null) {
      return baseKey;
    }
    return HtmlUtils.indexedKey((LocalizedStringKey) baseKey, value);
  }

  private void observeSeasonSelection() {
    // The handler receives the new selected index as the first value and this presenter as the
    // second, then routes both through the static updateSeasonSelection.
    getContainer().getContent().getSectionPicker().observe(TabsPropertyFields.selectedIndex).subscribe(new ValidatedPairEventHandler(getEvents(), this) {
      @Override
      protected void handleValidated(Object first, Object second) {
        Integer seasonIndex = (Integer) first;
        TeamStatsPresenter presenter = (TeamStatsPresenter) second;
        handleSelection(seasonIndex, presenter);
      }

      protected void handleSelection(Integer seasonIndex, TeamStatsPresenter presenter) {
        TeamStatsPresenter.updateSeasonSelection(presenter, seasonIndex);
      }
    });
  }

  private void handleStatUpdate(String tableId, PlayerStat stat, boolean ascending, List stats) {
    // Only the regular-season skater table drives the leader header. An empty list, or a call
    // before any roster has loaded, leaves the header unchanged.
    if ("regularSkater".equals(tableId) && ListUtils.isNotEmpty(stats) && teamData != null) {
      PlayerStats playerStats = (PlayerStats) stats.get(0);
      Player2 player = teamData.findPlayerById(playerStats.getId());
      // The header changes only when the table reports ascending order and the first row's id
      // matches a player in the current roster.
      if (player != null && ascending) {
        addLeaderRow(player, stat);
      }
    }
  }

  private void applySeasonType(Integer seasonIndex) {
    // Index 0 shows the regular-season container and hides the playoffs container; any other index
    // does the reverse.
    boolean isRegularSeason = seasonIndex.equals(0);
    ((TableContainerViewModelImpl) getContainer().getContent().getRegularTableContainer()).setIsHidden(!isRegularSeason);
    ((TableContainerViewModelImpl) getContainer().getContent().getPlayoffsTableContainer()).setIsHidden(isRegularSeason);
    // Selections made while titleShown is false, such as before refresh, change the view but send
    // no analytics event.
    if (titleShown) {
      analytics.track(AnalyticsEvents.teamStatsFormatSelected(!isRegularSeason));
    }
  }

  /**
   * Static bridge that lets the anonymous subscription handler reach the private applySeasonType.
   */
  static void updateSeasonSelection(TeamStatsPresenter presenter, Integer seasonIndex) {
    presenter.applySeasonType(seasonIndex);
  }

  // Content when data is present, loading while pending, error otherwise.
  private void updateVisibility(boolean show, boolean isLoading) {
    boolean showContent = false;
    boolean showError = !show && !isLoading;
    // Data takes precedence over loading: when data is present and a request is still pending,
    // content is shown, not the spinner. Exactly one of content, loading and error ends up
    // visible, and the ad follows the content.
    if (!showError && show) {
      showContent = true;
    }
    boolean showLoading = !showError && !showContent;
    ((ContainerViewModelImpl) getContainer().getContent()).setIsHidden(!showContent);
    ((AdsViewModel) getContainer().getContent().getAd()).setHidden(!showContent);
    ((LoadingIndicator) getContainer().getLoadingIndicator()).setHidden(!showLoading);
    ((ErrorItem) getContainer().getError()).setHidden(!showError);
  }

  /**
   * Builds the initial container holding the no-stats error row with an alert icon, a loading
   * indicator and the table content from buildAdConfig.
   */
  private ContentViewModel buildNoStatsAlert() {
    return ContentViewModelImpl
        .builder()
        .setError(ComponentFactory.createImageTextRow(resources.getString(LocalizedStringKey.STATISTICS_NO_STATS_ERROR), ImageResource.ICN_COMMON_ALERT, true))
        .setLoadingIndicator(ComponentFactory.createNegatedState(true))
        .setContent(buildAdConfig())
        .build();
  }

  /**
   * The content starts hidden, with the picker on tab 0, until updateVisibility and
   * initSeasonPicker change them. The regular and playoff containers each pair a skater table with
   * a goalie table.
   */
  private ContainerViewModel buildAdConfig() {
    return ContainerViewModelImpl
        .builder()
        .setSectionPicker(new SelectableTabs(0))
        .setRegularTableContainer(TableContainerViewModelImpl
            .builder()
            .setSkaterTable(regularSkaterStats)
            .setGoalieTable(regularGoalieStats)
            .build())
        .setPlayoffsTableContainer(TableContainerViewModelImpl
            .builder()
            .setSkaterTable(playoffSkaterStats)
            .setGoalieTable(playoffGoalieStats)
            .build())
        .setAd(ComponentFactory.createLargeBanner(LocalizedStringKey.AD_UNIT_ID_TEAM_STATS, resources, serviceLocator))
        .setIsHidden(true)
        .build();
  }

  /**
   * Placeholder header in loading state, with default image, empty stat label and the upper-cased
   * team-leader title; addLeaderRow later replaces it.
   */
  private PlayerViewModel buildLeaderHeader() {
    return PlayerViewModelImpl
        .builder()
        .setIsLoading(true)
        .setActionShot(ComponentFactory.createRemoteImageDefault())
        .setPlayerInfoBoxViewModel(ComponentFactory.createInjuryStatusRow())
        .setStatsLabelPair(ComponentFactory.createEmptyTwoLineLabel())
        .setTeamLeaderLabel(ComponentFactory.createTextStyleTrue(resources.getString(LocalizedStringKey.PLAYER_STATS_TEAM_LEADER).toUpperCase()))
        .build();
  }

  /**
   * The value text is parsed so that counting stats can pick an indexed label; for example GOALS
   * with "3" uses the goals key indexed by 3. Plus-minus, shooting percentage, age and weight keep
   * their base keys.
   */
  private LabelPair buildStatRow(Player2 player, PlayerStat stat) {
    String valueText = statValueText(player, stat);
    Integer value = parseIntOrNull(valueText);
    CacheKey key = null;
    boolean valueFirst = true;
    switch (stat) {
      case GAMES_PLAYED:
        key = LocalizedStringKey.PLAYER_STATS_LONG_GAMES_PLAYED;
        key = selectLongKey(key, value);
        break;
      case GOALS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_GOALS;
        key = selectLongKey(key, value);
        break;
      case ASSISTS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_ASSISTS;
        key = selectLongKey(key, value);
        break;
      case POINTS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_POINTS;
        key = selectLongKey(key, value);
        break;
      case PLUS_MINUS:
        // Plus-minus shows the label before the value.
        key = LocalizedStringKey.PLAYER_STATS_LONG_PLUS_MINUS;
        valueFirst = false;
        break;
      case PENALTY_MINUTES:
        key = LocalizedStringKey.PLAYER_STATS_LONG_PENALTY_MINUTES;
        key = selectLongKey(key, value);
        break;
      case PP_GOALS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_PP_GOALS;
        key = selectLongKey(key, value);
        break;
      case SHORT_HANDED_GOALS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_SHORT_HANDED_GOALS;
        key = selectLongKey(key, value);
        break;
      case GAME_WINNING_GOALS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_GAME_WINNING_GOALS;
        key = selectLongKey(key, value);
        break;
      case OVERTIME_GOAL:
        key = LocalizedStringKey.PLAYER_STATS_LONG_OVERTIME_GOAL;
        key = selectLongKey(key, value);
        break;
      case SHOTS:
        key = LocalizedStringKey.PLAYER_STATS_LONG_SHOTS;
        key = selectLongKey(key, value);
        break;
      case SHOTS_PERCENTAGE:
        key = LocalizedStringKey.PLAYER_STATS_LONG_SHOTS_PERCENTAGE;
        break;
      case AGE:
        key = LocalizedStringKey.PLAYER_STATS_LONG_AGE;
        break;
      case WEIGHT:
        key = LocalizedStringKey.PLAYER_STATS_LONG_WEIGHT;
        break;
    }
    // An empty value gives an empty label pair, whatever key was chosen.
    if (StringUtils.isEmpty(valueText)) {
      return ComponentFactory.createEmptyTwoLineLabel();
    }
    // Stats without a case above, such as HEIGHT, leave key null, so the value is shown with an
    // empty label.
    String label = key != null ? resources.getString(key) : "";
    if (valueFirst) {
      return ComponentFactory.createTwoLineLabel(valueText, label);
    }
    return ComponentFactory.createTwoLineLabel(label, valueText);
  }

  /**
   * Age, weight and height come from the player directly. Every other stat comes from the regular
   * split of the current skater season, and any missing split or value yields "".
   */
  private String statValueText(Player2 player, PlayerStat stat) {
    SkaterSeasonStats seasonStats;
    String result = "";
    switch (stat) {
      case AGE:
        return player.getAge().toString();
      case WEIGHT:
        return player.getWeightInLbs().toString();
      case HEIGHT:
        return player.getHeightInFeet();
      default:
        SeasonSplits splits = player.getSkaterCurrentSeasonStatistics();
        if (splits == null) {
          return "";
        }
        // Only the regular split is read, so the header shows regular-season numbers even when the
        // playoffs tab is selected.
        seasonStats = splits.getRegular();
        if (seasonStats == null) {
          return "";
        }
        switch (stat) {
          case GAMES_PLAYED:
            return seasonStats.getGamesPlayed() != null ? seasonStats.getGamesPlayed().toString() : result;
          case GOALS:
            return seasonStats.getGoals() != null ? seasonStats.getGoals().toString() : result;
          case ASSISTS:
            return seasonStats.getAssists() != null ? seasonStats.getAssists().toString() : result;
          case POINTS:
            return seasonStats.getPoints() != null ? seasonStats.getPoints().toString() : result;
          case PLUS_MINUS:
            if (seasonStats.getPlusMinus() == null) {
              return "";
            }
            String prefix;
            prefix = resources.getString(LocalizedStringKey.PLAYER_STATS_LONG_PLUS_MINUS_POSITIVE_PREFIX);
            // Only positive values get the localized prefix: 5 becomes prefix plus "5", while -3
            // stays "-3" and 0 stays "0".
            return (seasonStats.getPlusMinus().intValue() > 0 ? prefix : result) + seasonStats.getPlusMinus().toString();
          case PENALTY_MINUTES:
            return seasonStats.getPenaltyInMinutes() != null ? seasonStats.getPenaltyInMinutes().toString() : result;
          case PP_GOALS:
            return seasonStats.getPowerPlayGoals() != null ? seasonStats.getPowerPlayGoals().toString() : result;
          case SHORT_HANDED_GOALS:
            return seasonStats.getShorthandedGoals() != null ? seasonStats.getShorthandedGoals().toString() : result;
          case GAME_WINNING_GOALS:
            return seasonStats.getGameWinningGoals() != null ? seasonStats.getGameWinningGoals().toString() : result;
          case OVERTIME_GOAL:
            return seasonStats.getOvertimeGoals() != null ? seasonStats.getOvertimeGoals().toString() : result;
          case SHOTS:
            return seasonStats.getShots() != null ? seasonStats.getShots().toString() : result;
          case SHOTS_PERCENTAGE:
            return seasonStats.getShootingPercentage() != null ? StatsTableBuilder.formatNullableDouble(seasonStats.getShootingPercentage(), "%.1f", resources)
                : result;
        }
        // Stats not handled by the inner switch, for example AGE reached through the default
        // branch, produce "".
        return "";
    }
  }

  /**
   * Sets the two picker labels, then shows the picker only when the roster has enough playoff
   * games, selecting the playoffs tab in that case and the regular tab otherwise.
   */
  private void initSeasonPicker() {
    ((SelectableTabs) getContainer().getContent().getSectionPicker())
        .updateUppercaseButtons(Arrays.asList(new String[] { resources.getString(LocalizedStringKey.STATS_PICKER_REGULAR_SEASON), resources.getString(LocalizedStringKey.STATS_PICKER_PLAYOFFS) }));
    TabsView tabs = getContainer().getContent().getSectionPicker();
    ((SelectableTabs) tabs)
        .setHidden(!inPlayoffs);
    tabs.selectTab(inPlayoffs ? 1 : 0);
  }

  @Override
  public void showTable(String tableId, PlayerStat stat, boolean ascending, List stats) {
    handleStatUpdate(tableId, stat, ascending, stats);
  }

  /**
   * Same as showTable, but first records the sort column, direction and table id.
   */
  @Override
  public void showTableSorted(String tableId, PlayerStat stat, boolean ascending, List stats) {
    analytics.track(AnalyticsEvents.teamStatsTableSorted(stat, ascending, tableId));
    handleStatUpdate(tableId, stat, ascending, stats);
  }

  public void onTitleDismissed() {
    titleShown = false;
  }

  /**
   * Visibility is updated on every call, but tables reload only when the roster differs by equals
   * from the last one. A null roster keeps the previous teamData.
   */
  public void onTeamDataChanged(ResultState<PlayerRoster> state) {
    PlayerRoster newData = state.getData();
    boolean show = newData != null;
    updateVisibility(show, state.isPending());
    if (newData != null && !newData.equals(teamData)) {
      teamData = newData;
      inPlayoffs = newData.hasEnoughPlayoffGames();
      initSeasonPicker();
      regularSkaterStats.setPlayers(newData.getActiveRegularSkaterStats(), StatsScreen.TEAM_STATS_REGULAR);
      regularGoalieStats.setPlayers(newData.getInactiveRegularGoalieStats(), StatsScreen.TEAM_STATS_REGULAR);
      // Playoff tables are filled only when playoffs qualify; otherwise they keep any players from
      // an earlier roster.
      if (inPlayoffs) {
        playoffSkaterStats.setPlayers(newData.getActivePlayoffSkaterStats(), StatsScreen.TEAM_STATS_PLAYOFFS);
        playoffGoalieStats.setPlayers(newData.getInactivePlayoffGoalieStats(), StatsScreen.TEAM_STATS_PLAYOFFS);
      }
    }
  }

  /**
   * Replaces any earlier listener; only a weak reference to the callback is kept.
   */
  public void setTeamDataListener(TeamEvent callback) {
    teamDataRef = new WeakRef<TeamEvent>(callback);
  }

  /**
   * After the superclass cancel, each table presenter is given this object as its view reference
   * again.
   */
  @Override
  public void cancel() {
    super.cancel();
    regularSkaterStats.setViewReference(this);
    regularGoalieStats.setViewReference(this);
    playoffSkaterStats.setViewReference(this);
    playoffGoalieStats.setViewReference(this);
  }

  /**
   * Marks the screen as shown, which enables season-type analytics, and records the screen view.
   */
  @Override
  public void refresh() {
    titleShown = true;
    analytics.track(AnalyticsEvents.screenViewed("Team Stats"));
  }

  @Override
  public void showSeasonStats(String statType, String playerId, List stats) {
    TeamEvent callback = (TeamEvent) teamDataRef.get();
    // With no live listener the call returns before tracking, so no navigation event is recorded
    // either.
    if (callback == null) {
      return;
    }
    analytics.track(AnalyticsEvents.teamStatsNavigateToPlayer(playerId));
    callback.onTabEvent(PlayerDetailsViewModelImpl.createArgumentsWithList(playerId, stats));
  }

  /**
   * Only records a table-scroll event for the player id; the view is not changed.
   */
  @Override
  public void showTitle(String playerId) {
    analytics.track(AnalyticsEvents.teamStatsTableScrolled(playerId));
  }
}
