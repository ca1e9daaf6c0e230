/*
 * Presents the stats tab of a game-details screen. The constructor builds a hidden stats container
 * with placeholder player and goalie sections, then subscribes to the team picker. Later, bind or
 * loadGame loads a game through a DataSource whose results reach applyGame, which fills the skater
 * tables for both teams, the goalie section and the comparative standing, then unhides the
 * container. Two PlayerStatsPresenter instances, one per team, use this presenter as their
 * callback, and the selected team tab decides which one is shown as the skater table. Viewing,
 * sorting, team switching and refreshing are tracked once a game is present.
 */
package app.gamedetails2;

import action.CallbackAction;

import app.analytics2.AnalyticsEvents;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import te.ComponentFactory;
import app.button.ErrorState;
import app.button.ErrorState2;
import app.button.ErrorItem;
import app.button.IconSize;

import app.constants.LocalizedStringKey;

import app.events2.ValidatedPairEventHandler;

import app.deeplink2.DateFormatter;
import app.deeplink2.LocaleUtils;

import sports.game.GameStateUtils;
import sports.game.PlayerNameFormatter;

import app.peltevo.ComparativeStatsSection;
import app.peltevo.ComparisonSection;

import app.graph.Game2;
import app.graph.GameSummary;
import app.graph.GoalieGameStats;
import app.graph.GraphPlayer;
import app.graph.GraphSkaterStatistics;

import result.ToggleResultHandler;

import id.ImageResource;

import items.BindableItem;
import te.ComponentFactory;

import localization.CacheKey;
import localization.LocalizedStringSource;

import app.repository.DataSource;
import app.repository.ResourceFactory;

import app.roster2.GoalieStat;
import app.roster2.Goalies;
import app.roster2.GoaliesImpl;
import app.roster2.Section;
import app.roster2.SectionImpl;
import app.roster2.Team;
import app.roster2.TeamImpl;
import app.roster2.TitledValues;
import app.roster2.TitledValuesImpl;

import app.stats.PlayerStat;
import app.stats.PlayerStatsAction;
import app.stats.PlayerStatsPresenter;
import app.stats.PlayerStatsSummary;
import app.stats.SkaterStats;
import app.stats.StatsCallback;
import app.stats.StatsScreen;

import com.annimon.stream.Stream;

import tabs.SelectableTabs;
import tabs.TabsPropertyFields;
import tabs.TabsView;

import app.teamcolors.ColorResolver;

import app.recycler.TeamHelper;

import app.tracking3.AnalyticsTracker;

import util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameStatsPresenter extends GameDetailsTabModel implements BindableItem, StatsCallback {

	/**
	 * Skater table presenters created with the "home" and "away" qualifiers; both call back into
	 * this presenter until cancel clears their view references.
	 */
	private final PlayerStatsPresenter homeStats;
	private final PlayerStatsPresenter awayStats;
	private final LocalizedStringSource resources;
	private final ResourceFactory gameService;
	private final AnalyticsTracker tracker;
	private final ComponentFactory injector;
	private final DateFormatter timeFormatter;
	private final ColorResolver teamColors;
	/**
	 * Null until loadGame runs, so refresh, refreshIfNeeded and retry need an earlier bind or
	 * loadGame call.
	 */
	private DataSource loader;
	/**
	 * Last game delivered by the loader; the tracking calls check it for null, so nothing is
	 * tracked before the first load.
	 */
	private Game2 game;
	/**
	 * One-shot flags: each "players viewed" event is sent at most once per presenter instance.
	 */
	private boolean skatersTracked = false;
	private boolean goaliesTracked = false;

	GameStatsPresenter(LocalizedStringSource resources,
			ResourceFactory gameService, AnalyticsTracker tracker,
			ComponentFactory injector, DateFormatter timeFormatter,
			ColorResolver teamColors) {
		this.resources = resources;
		this.gameService = gameService;
		this.tracker = tracker;
		this.injector = injector;
		this.timeFormatter = timeFormatter;
		this.teamColors = teamColors;
		this.homeStats = injector.create(PlayerStatsPresenter.class, "home");
		this.awayStats = injector.create(PlayerStatsPresenter.class, "away");

		homeStats.setViewReference(this);
		awayStats.setViewReference(this);

		// Initial state: the localized tab title, an error row with a retry action, the loading
		// state from createNegatedState(true), and a hidden stats container.
		edit().setTitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.GAME_DETAILS_STATS_TAB)))
			.setError(createErrorState())
			.setLoading(ComponentFactory.createNegatedState(true))
			.setContainer(createStatsContainer())
			.apply();

		// Must follow the edit above, since it reads the team picker from the container that edit
		// installs.
		observeSelectedIndex();
	}

	@Override
	public void cancel() {
		super.cancel();
		// Clearing the view references stops both skater presenters from calling back into this
		// cancelled presenter.
		homeStats.setViewReference(null);
		awayStats.setViewReference(null);
	}

	@Override
	public void showSeasonStats(String playerCode, String sectionKey, List headerRows) {
	}

	@Override
	public void showTable(String teamCode, PlayerStat sortedBy, boolean nextSortOrder, List headerRows) {
	}

	@Override
	public void showTableSorted(String key, PlayerStat column, boolean isAscending, List headerRows) {
		// Sorting is tracked only after a game has loaded, since the event needs the game's id and
		// tracking id.
		if (game != null) {
			tracker.track(AnalyticsEvents.gameStatsPlayersSorted(game.getId(), game.getTrackingId(),
				column,isAscending, key));
		}
	}

	@Override
	public void showTitle(String gameId) {
		tracker.track(AnalyticsEvents.gameStatsPlayersScrolled(gameId));
	}

	@Override
	public void bind(Object gameId) {
		// The bound item is expected to be the game id string; any other type fails the cast.
		this.loadGame((String) gameId);
	}

	public void loadGame(String gameId) {
		// Each call replaces the loader, so later refreshes act on the most recently requested
		// game id.
		this.loader = this.gameService.createNamedKeySource(gameId);
		loader.data()
			.subscribe(new ToggleResultHandler(getEventSource(), this) {
				@Override
				protected void handleResult(Object data, ErrorState owner) {
					onGame((Game2) data, (GameStatsPresenter) owner);
				}

				protected void onGame(Game2 data, GameStatsPresenter presenter) {
					presenter.applyGame(data);
				}
			});
	}

	@Override
	public void trackSkaters() {
		// Skipped before a game loads and for upcoming games, whose player section
		// bindSkaterSections hides; the flag is set before tracking, so repeated calls send one
		// event.
		if (game != null && !skatersTracked && !GameStateUtils.isUpcoming(game)) {
			skatersTracked = true;
			tracker.track(AnalyticsEvents.gameStatsPlayersViewed(game.getId(), game.getTrackingId(), "skaters"));
		}
	}

	@Override
	public void refreshIfNeeded() {
		// Lets the loader decide whether to reload; the box score view event is sent on every call
		// once a game exists, not only when data is fetched again.
		loader.refreshIfNeeded(getEventSource());
		if (game != null) {
			tracker.track(AnalyticsEvents.gameStatsBoxScoreViewed(game));
		}
	}

	@Override
	public void trackGoalies() {
		if (game != null && !goaliesTracked && !GameStateUtils.isUpcoming(game)) {
			goaliesTracked = true;
			tracker.track(AnalyticsEvents.gameStatsPlayersViewed(game.getId(), game.getTrackingId(), "goalies"));
		}
	}

	@Override
	public void refresh() {
		loader.refresh(getEventSource());
	}

	private void retry() {
		// Passes true to the loading state's negated flag, as the constructor did when it created
		// that state, and hides the error row before asking the loader to fetch again.
		ComponentFactory.setNegatedFlag(getLoading(), true);

		// The error state built by createErrorState is taken to be an ErrorItem so that it can be
		// hidden.
		ErrorItem error = (ErrorItem) getError();
		error.setHidden(Boolean.TRUE);

		loader.refresh(getEventSource());
	}

	private void applyGame(Game2 game) {
		// Stored first, so the tracking calls and tab switches that follow see the new game.
		this.game = game;

		bindSkaterSections(game);

		applyBoxScore(game);

		((ComparativeStatsSection) getContainer().getComparativeStanding()).bindGame(game);

		// The container is unhidden only after every section has been bound, so its sections are
		// filled before it becomes visible.
		StatsContainerModel model = (StatsContainerModel) getContainer();
		model.setHidden(Boolean.FALSE);
	}

	private void bindSkaterSections(Game2 game) {
		PlayerStatsModel model = (PlayerStatsModel) getContainer().getPlayerStats();
		// The player section is hidden for upcoming games and shown for all others.
		model.setIsHidden(GameStateUtils.isUpcoming(game));
		SelectableTabs selector = (SelectableTabs) getContainer().getPlayerStats().getTeamPicker();
		// The button order fixes the index mapping used throughout this class: index 0 is the away
		// team and index 1 is the home team.
		selector.updateUppercaseButtons(Arrays.asList(game.getAwayTeam()
			.getName(), game.getHomeTeam()
			.getName()));
		// When TeamHelper.isHomeTeam accepts the home team, tab 1 (home) is selected; otherwise
		// the current selection is left as it is.
		if (TeamHelper.isHomeTeam(game.getHomeTeam())) {
			getContainer().getPlayerStats().getTeamPicker().selectTab(1);
		}
		GameSummary boxScore = game.getBoxScore();
		// Without a box score, the skater presenters and the current skater table are left
		// unchanged.
		if (boxScore != null) {
			homeStats.setPlayers(createSkaterStats(boxScore, game.getHomeTeam()
				.getCode()), StatsScreen.GAME_DETAILS);
			awayStats.setPlayers(createSkaterStats(boxScore, game.getAwayTeam()
				.getCode()), StatsScreen.GAME_DETAILS);
			// Mirrors updateSelectedTab but sends no analytics event: selected index 0 shows
			// awayStats, and index 1 shows homeStats.
			if (getContainer().getPlayerStats().getTeamPicker().getSelectedIndex() != 1) {
				PlayerStatsModel playerStats = (PlayerStatsModel) getContainer().getPlayerStats();
				playerStats.setSkaterTable(awayStats);
			}
			else {
				PlayerStatsModel playerStats = (PlayerStatsModel) getContainer().getPlayerStats();
				playerStats.setSkaterTable(homeStats);
			}
		}
	}

	private void applyBoxScore(Game2 game) {
		GameSummary boxScore = game.getBoxScore();
		// A game without a box score leaves the goalie section as it was, which at first is the
		// hidden placeholder.
		if (boxScore == null) {
			return;
		}
		applyGoalieStats(boxScore);
	}

	private void applyGoalieStats(GameSummary boxScore) {
		List<GoalieGameStats> goaliesStats = boxScore.getGoaliesStatistics();
		// When ListUtils reports the list as empty, the previous goalie section is kept.
		if (ListUtils.isEmpty(goaliesStats)) {
			return;
		}
		// The name column and the stat rows are built from the same list, so row values line up
		// with goalies by position; two goalies give each row two values.
		Section table = createGoalieTable(goaliesStats);
		List rows = createGoalieRows(goaliesStats);

		Goalies goalies = buildGoaliesSection(table, rows);

		StatsContainerModel container = ((StatsContainerModel) getContainer());
		container.setGoaliesStats(goalies);
	}

	private Goalies buildGoaliesSection(Section table, List rows) {
		return GoaliesImpl.builder()
			.setTitle(
				ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.GAME_DETAILS_GOALIES_TITLE)
					.toUpperCase()))
			.setGoaliesName(table)
			.setGoaliesStats(rows)
			.build();
	}

	private Section createGoalieTable(List goaliesStats) {
		// One Team item per goalie, in the order of the box score list.
		List teams = Stream.of(goaliesStats)
			.map((given) -> createGoalieItem((GoalieGameStats) given))
			.toList();
		return SectionImpl.builder()
			.setTitle(
				ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.PLAYER_STATS_GOALIES)
					.toUpperCase()))
			.setValues(teams)
			.build();
	}

	private List createGoalieRows(List goaliesStats) {
		List stats = new ArrayList();
		// Rows always come out in this fixed order: minutes, saves, goals against.
		stats.add(createStatRow(getStatValues(goaliesStats, GoalieStat.MINUTES_PLAYED), LocalizedStringKey.PLAYER_STATS_SHORT_MINUTES));
		stats.add(createStatRow(getStatValues(goaliesStats, GoalieStat.SAVES_MADE), LocalizedStringKey.PLAYER_STATS_SHORT_SAVES));
		stats.add(createStatRow(getStatValues(goaliesStats, GoalieStat.GOALS_AGAINST), LocalizedStringKey.PLAYER_STATS_SHORT_GOALS_AGAINST));
		return stats;
	}

	private List getStatValues(List goaliesStats, GoalieStat stat) {
		List values;
		switch (stat) {
			case MINUTES_PLAYED:
				values = Stream.of(goaliesStats)
					.map((given) -> this.formatTimeOnIce((GoalieGameStats) given))
					.toList();
				break;
			case SAVES_MADE:
				values = Stream.of(goaliesStats)
					.map((given) -> formatTotalSaves((GoalieGameStats) given))
					.toList();
				break;
			case GOALS_AGAINST:
				values = Stream.of(goaliesStats)
					.map((given) -> formatTotalGoalsAgainst((GoalieGameStats) given))
					.toList();
				break;
			default:
				// Any other GoalieStat value yields an empty list, which would make a row with no
				// values.
				values = new ArrayList();
		}
		return values;
	}

	private String formatTimeOnIce(GoalieGameStats gameStats) {
		// Time on ice is given in seconds and turned into display text by the DateFormatter.
		return this.timeFormatter.formatDuration(gameStats.getTimeOnIceInSeconds());
	}

	private static String formatTotalSaves(GoalieGameStats gameStats) {
		// The total is expected to be non-null; its toString gives the cell text.
		return gameStats.getTotalSaves()
			.toString();
	}

	private static String formatTotalGoalsAgainst(GoalieGameStats gameStats) {
		return gameStats.getTotalGoalsAgainst()
			.toString();
	}

	/**
	 * timeOnIce is the localized key for whichever row is being built; its string is uppercased
	 * for the title, and each value string becomes its own text style.
	 */
	private TitledValues createStatRow(List values, CacheKey timeOnIce) {
		List stats = Stream.of(values)
			.map((given) -> ComponentFactory.createTextStyle((String) given))
			.toList();
		return TitledValuesImpl.builder()
			.setTitle(
				ComponentFactory.createTextStyle(resources.getString(timeOnIce)
					.toUpperCase()))
			.setValues(stats)
			.build();
	}

	private Team createGoalieItem(GoalieGameStats gameStats) {
		GraphPlayer goalieGraph = gameStats.getGoalie();
		String goalieTeam = goalieGraph.getTeam()
			.getCode();
		// A missing jersey number is shown as "--"; the number text takes the team's background
		// color from the ColorResolver.
		Integer goalieNumber = goalieGraph.getNumber();
		return TeamImpl.builder()
			.setLogo(
				ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(goalieTeam), LocaleUtils.isFrenchRegion(resources), false, IconSize.TWENTY_BY_TWENTY))
			.setNumber(
				ComponentFactory.createTextStyleWithAction(goalieNumber != null ? goalieNumber.toString() : "--", teamColors.background(goalieTeam)))
			.setName(
				ComponentFactory.createTextStyle(PlayerNameFormatter.getAbbreviatedName(goalieGraph)))
			.build();
	}

	private ErrorState2 createErrorState() {
		// The retry action keeps this presenter as its target and routes the action to retry().
		return ComponentFactory.createImageTextRowWithSubtitle(resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), ImageResource.ICN_COMMON_ALERT, true,
			resources.getString(LocalizedStringKey.GENERIC_RETRY)
				.toUpperCase(),
			new CallbackAction(this) {
				@Override
				protected void onAction(Object target) {
					onRetry((GameStatsPresenter) target);
				}

				protected void onRetry(GameStatsPresenter data) {
					data.retry();
				}
			});
	}

	private StatsContainer createStatsContainer() {
		// Everything starts hidden with empty placeholders; applyGame later replaces the skater
		// table and goalie section and unhides the container.
		return StatsContainerModel.builder()
			.setIsHidden(Boolean.TRUE)
			.setPlayerStats(createPlayerStats())
			.setGoaliesStats(createGoaliesSection())
			.setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_GAME_STATS, this.resources, this.injector))
			.setComparativeStanding((ComparisonSection) injector.create(ComparativeStatsSection.class))
			.build();
	}

	private Goalies createGoaliesSection() {
		return GoaliesImpl.builder()
			.setTitle(
				ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.GAME_DETAILS_GOALIES_TITLE)
					.toUpperCase()))
			.setIsHidden(Boolean.TRUE)
			.setGoaliesName(SectionImpl.builder()
				.setTitle(ComponentFactory.createDefaultTextStyle())
				.setValues(Collections.emptyList())
				.build())
			.setGoaliesStats(Collections.emptyList())
			.build();
	}

	private PlayerStats createPlayerStats() {
		// The team picker starts at index 0, which this class maps to the away team.
		return PlayerStatsModel.builder()
			.setTitle(
				ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.GAME_DETAILS_STATS_PLAYERS_TITLE)
					.toUpperCase()))
			.setTeamPicker(new SelectableTabs(0))
			.setSkaterTable(createSkaterTable())
			.setIsHidden(Boolean.TRUE)
			.build();
	}

	private List createSkaterStats(GameSummary boxScore, String teamCode) {
		List skaters = boxScore.getSkatersStatistics();
		// Keeps only the skaters whose team code equals teamCode and wraps each in SkaterStats;
		// teamCode must be non-null, because equals is called on it.
		return Stream.of(skaters)
			.filter((s) -> isSameTeam(teamCode, (GraphSkaterStatistics) s))
			.map((s) -> new SkaterStats((GraphSkaterStatistics) s))
			.toList();
	}

	private static boolean isSameTeam(String game, GraphSkaterStatistics skater) {
		return game.equals(skater.getSkater()
			.getTeam()
			.getCode());
	}

	private PlayerStatsSummary createSkaterTable() {
		// Placeholder table with an empty player list, used until a box score supplies a team
		// presenter.
		return new PlayerStatsAction(tracker, null,
			Collections.emptyList(),
			null, null);
	}

	private void updateSelectedTab(Integer selectedIndex) {
		// Index 1 shows the home team's table, and any other index shows the away team's; the team
		// change is tracked only once a game has loaded.
		if (selectedIndex != 1) {
			PlayerStatsModel playerStats = (PlayerStatsModel) getContainer().getPlayerStats();
			playerStats.setSkaterTable(awayStats);
			if (this.game != null) {
				this.tracker.track(AnalyticsEvents.gameStatsPlayersTeamChanged(this.game.getId(), this.game.getTrackingId(), this.game.getAwayTeam()
					.getCode()));
			}
		}
		else {
			PlayerStatsModel playerStats = (PlayerStatsModel) getContainer().getPlayerStats();
			playerStats.setSkaterTable(homeStats);
			if (this.game != null) {
				this.tracker.track(AnalyticsEvents.gameStatsPlayersTeamChanged(this.game.getId(), this.game.getTrackingId(), this.game.getHomeTeam()
					.getCode()));
			}
		}
	}

	private void observeSelectedIndex() {
		PlayerStats players = getContainer().getPlayerStats();
		TabsView selector = players.getTeamPicker();
		SCRATCHObservable observe = selector.observe(TabsPropertyFields.selectedIndex);
		// The handler is given the event source and this presenter, and passes each selected index
		// and the presenter to updateSelectedTab.
		observe.subscribe(new ValidatedPairEventHandler(getEventSource(), this) {
			@Override
			protected void handleValidated(Object first, Object second) {
				onSelectedIndex((Integer) first, (GameStatsPresenter) second);
			}

			protected void onSelectedIndex(Integer first, GameStatsPresenter second) {
				second.updateSelectedTab(first);
			}
		});
	}

}
