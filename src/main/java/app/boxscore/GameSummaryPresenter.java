/*
 * Builds the view model for one game's summary tab. The constructor creates the title, the error
 * state, the loading flag and a hidden container of empty placeholder sections. loadGame
 * subscribes to a per-game DataSource, and each delivered Game2 passes through onDataLoaded to
 * renderGameDetails. That method fills the team header and period table, the coaches and officials
 * card, goals, penalties and three stars, and then unhides the container. Retry and refresh
 * re-request the stored source. Tapping a home-team star card sends that player's id to the
 * registered listener.
 */
package app.boxscore;

import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import color.Color2;
import app.deeplink2.HtmlUtils;
import app.deeplink2.LabeledViewModel;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NullableMath;
import app.deeplink2.OrdinalSuffixFormatter;
import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.ErrorState;
import app.button.ErrorState2;
import app.button.IconSize;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import sports.game.GameStateUtils;
import sports.game.PlayerNameFormatter;
import app.model.section.SectionedList;
import app.model.section.SectionedListModel;
import app.graph.Game2;
import app.graph.GameSummary;
import app.graph.GraphPlayer;
import app.graph.PeriodTeamStatistics;
import app.graph.PlayerInfo;
import app.graph.Score;
import app.graph.ShootoutGoal;
import app.graph.Team;
import localization.LocalizedStringSource;
import app.dossier.model.Header2;
import app.dossier.model.HeaderImpl;
import app.dossier.model.SectionsContainer;
import app.dossier.model.SectionsContainerImpl;
import app.match.model.SectionList;
import app.match.model.SectionListViewModel;
import app.playercard.PlayerCard;
import app.playercard.PlayerCardSummary;
import app.playercard.PlayerCardSummaryViewModel;
import app.playercard.PlayerCardViewModel;
import app.stats2.PlayingPositionNames;
import ref.WeakRef;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import id.ImageResource;
import app.scoreboard.MatchSummary;
import app.scoreboard.MatchSummaryItem;
import app.scoreboard.TeamStats;
import app.scoreboard.TeamStatsItem;
import com.annimon.stream.Stream;
import result.ToggleResultHandler;
import app.recycler.TeamHelper;
import app.teamcolors.ColorResolver;
import app.teamcolors.ColorUtils;
import app.model.state.TextModel;
import app.tracking3.AnalyticsTracker;
import util.ListUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameSummaryPresenter extends BoxScoreItemBase {
    /**
     * Created per game in loadGame. reload and refresh both dereference it, so they need loadGame
     * to have run first.
     */
    private DataSource gameDataPresenter;
    private final LocalizedStringSource resourceProvider;
    private final ResourceFactory navigator;
    private final ColorResolver teamAssets;
    private final GameDetailsMapper eventMapper;
    /**
     * Set by loadGame and read by trackScreenView. It is null until the first load, so a screen
     * view tracked before then carries a null id.
     */
    private String gameId;
    /**
     * Starts as an empty WeakRef so that notifySelectedPlayer can call get() before any listener
     * has been set.
     */
    private WeakRef playerSelectionListener = new WeakRef();
    private final OrdinalSuffixFormatter config;
    private final ComponentFactory adConfig;
    private final AnalyticsTracker analytics;

    GameSummaryPresenter(LocalizedStringSource resourceProvider, ResourceFactory navigator, ColorResolver teamAssets, GameDetailsMapper eventMapper, OrdinalSuffixFormatter config, ComponentFactory adConfig, AnalyticsTracker analytics) {
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.teamAssets = teamAssets;
        this.eventMapper = eventMapper;
        this.config = config;
        this.adConfig = adConfig;
        this.analytics = analytics;

        // Every section starts hidden with empty content. Nothing shows until the first Game2
        // arrives and renderGameDetails unhides the container.
        TextModel title = ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_TAB));
        ErrorState2 error = buildErrorState();
        BoxScoreContainer container = buildCardConfig();

        getBuilder().
                withTitle(title).
                withError(error).
                withLoading(ComponentFactory.createNegatedState(true)).
                withContainer(container).
                apply();
    }

    @Override
    public void bind(Object data) {
        // The bound data must be the game id String. Any other type fails this cast with
        // ClassCastException.
        String gameId = (String) data;
        loadGame(gameId);
    }

    public void trackScreenView() {
        analytics.track(AnalyticsEvents.gameSummaryDisplayed(gameId));
    }

    private BoxScoreContainer buildCardConfig() {
        // Each child is a placeholder. The render methods later cast these back to
        // MatchSummaryItem, SectionsContainerImpl, SectionedListModel, SectionListViewModel and
        // PlayerCardSummaryViewModel and mutate them, so the concrete types built here must match
        // those casts.
        return BoxScoreContainerImpl.builder().
                withHidden(Boolean.TRUE).
                withStats(buildStatsHeader()).
                withOtherInformation(buildOtherInfoCard()).
                withGoalSection(buildGoalsSection()).
                withPenaltySection(buildPenaltiesSection()).
                withStarsSection(buildStarsSection()).
                withAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_GAME_SUMMARY, resourceProvider, adConfig)).
                build();
    }

    private ErrorState2 buildErrorState() {
        LocalizedStringKey message = LocalizedStringKey.GENERIC_ERROR_MESSAGE;
        LocalizedStringKey retry = LocalizedStringKey.GENERIC_RETRY;

        // The retry action holds this presenter as its target and routes a tap through
        // onRetryClicked to reload. reload sets the loading flag and hides this error before
        // refetching.
        return ComponentFactory.createImageTextRowWithSubtitle(resourceProvider.getString(message),
                ImageResource.ICN_COMMON_ALERT, true,
                resourceProvider.getString(retry).toUpperCase(),
                new CallbackAction(this) {
                    @Override
                    protected void onAction(Object value) {
                        invoke((GameSummaryPresenter) value);
                    }

                    protected void invoke(GameSummaryPresenter value) {
                        GameSummaryPresenter.onRetryClicked(value);
                    }
                });
    }

    private MatchSummary buildStatsHeader() {
        return MatchSummaryItem.builder().
                setPeriodTitle(ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_PERIOD_TITLE).toUpperCase())).
                setShotsTitle(ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_STATS_LONG_SHOTS).toUpperCase())).
                setGoalsTitle(ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_STATS_GOALS).toUpperCase())).
                setAwayTeamLogo(ComponentFactory.createNamedImage()).
                setHomeTeamLogo(ComponentFactory.createNamedImage()).
                setAwayTeamName(ComponentFactory.createDefaultTextStyleFlat()).
                setHomeTeamName(ComponentFactory.createDefaultTextStyleFlat()).
                setIsHidden(Boolean.TRUE).
                setPeriods(Collections.emptyList()).
                build();
    }

    private SectionsContainer buildOtherInfoCard() {
        return SectionsContainerImpl.builder().
                setIsHidden(Boolean.TRUE).
                setTitle(ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_OTHER_INFO_TITLE).toUpperCase())).
                setSections(Collections.emptyList()).
                build();
    }

    private SectionedList buildGoalsSection() {
        return SectionedListModel.builder()
                .setTitle(ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_GOALS_TITLE).toUpperCase()))
                .setIsHidden(Boolean.TRUE)
                .setSections(Collections.emptyList()).build();
    }

    private SectionList buildPenaltiesSection() {
        return SectionListViewModel.builder()
                .setTitle(ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_PENALTIES).toUpperCase()))
                .setIsHidden(Boolean.TRUE)
                .setSections(Collections.emptyList()).build();
    }

    private PlayerCardSummary buildStarsSection() {
        TextModel title = ComponentFactory.createTextStyle(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_STARS_TITLE).toUpperCase());
        return PlayerCardSummaryViewModel.builder()
                .setTitle(title).setHidden(Boolean.TRUE)
                .setStars(Collections.emptyList())
                .build();
    }

    public void loadGame(String gameId) {
        this.gameId = gameId;
        // A new source is created and subscribed on every call. The stored field is replaced, so
        // reload and refresh always target the most recently loaded game.
        DataSource gameDataPresenter = navigator.createNamedKeySource(gameId);
        this.gameDataPresenter =  gameDataPresenter;
        // The handler is given this presenter as its second constructor argument. handleResult
        // casts its model argument to the presenter and passes it, with the delivered Game2, to
        // onDataLoaded.
        gameDataPresenter.data().subscribe(new ToggleResultHandler(this.getEventSource(), this) {
            @Override
            protected void handleResult(Object result, ErrorState model) {
                deliver((Game2) result, (GameSummaryPresenter) model);
            }

            protected void deliver(Game2 data, GameSummaryPresenter presenter) {
                GameSummaryPresenter.onDataLoaded(presenter, data);
            }
        });
    }

    /**
     * Each render step reads game.getBoxScore() itself and either returns early or clears its
     * content when the box score is null. The container is therefore unhidden even for a game
     * without box score data.
     */
    private void renderGameDetails(Game2 game) {
        renderTeams(game);
        renderCoachesAndScratches(game);
        renderGoals(game);
        renderPenalties(game);
        renderStarPlayers(game);
        ((BoxScoreContainerImpl) getContainer()).setHidden(Boolean.FALSE);
    }

    private void renderTeams(Game2 game) {
        // Mutates the placeholder built in buildStatsHeader, and this cast depends on that
        // concrete type.
        MatchSummaryItem teams = (MatchSummaryItem) getContainer().getStats();

        ComponentFactory.setTextValue(teams.getAwayTeamName(), game.getAwayTeam().getCode().toUpperCase());
        teams.setAwayTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(game.getAwayTeam()), LocaleUtils.isFrenchRegion(resourceProvider), false, IconSize.TWENTY_BY_TWENTY));
        ComponentFactory.setTextValue(teams.getHomeTeamName(), game.getHomeTeam().getCode().toUpperCase());
        teams.setHomeTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(game.getHomeTeam()), LocaleUtils.isFrenchRegion(resourceProvider), false, IconSize.TWENTY_BY_TWENTY));

        GameSummary boxScore = game.getBoxScore();
        if (boxScore != null) {
            // Yields at least three period rows, plus one totals row. For example, five reported
            // periods become regulation periods 1 to 3 plus one merged overtime row; adding totals
            // gives five table rows.
            List<PeriodStatsLabel> periods = buildPeriodRows(boxScore.getPeriodStatistics(), boxScore.getShootouts(), GameStateUtils.isFinal(game));
            List<TeamStats> periodTableData = Stream.of(periods).map(period -> buildStatsRowFor(period)).toList();
            // Totals come from the already adjusted period rows, so the goal credited for a
            // shootout counts unless a final score overwrites the goal sums.
            periodTableData.add(buildTotalsRow(periods, game.getFinalScore()));
            teams.setPeriods(periodTableData);
        } else {
            teams.setPeriods(Collections.emptyList());
        }
    }

    // Pads to three regulation periods; more than one extra period is merged into a single overtime column,
    // otherwise a final decided by shootout relabels the last column and credits one goal to the winner.
    private List<PeriodStatsLabel> buildPeriodRows(List<PeriodTeamStatistics> periodStatistics, List<ShootoutGoal> shootouts, boolean isFinal) {
        List<PeriodStatsLabel> periods =
            Stream.of(ListUtils.orEmpty(periodStatistics)).
                    map(period -> toPeriodEntry(period)).toList();

        // Pads with entries built from the index alone. For example, one reported period gives
        // entries numbered 1, 2 and 3, where 2 and 3 carry no stats from the server.
        while (periods.size() < 3) {
            periods.add(new PeriodStatsLabel(periods.size() + 1, resourceProvider, config));
        }

        // Exactly four entries are kept unchanged; only five or more are merged. The shootout
        // branch runs only when no merge happened.
        if (periods.size() > 4) {
            // With six entries, indices 3, 4 and 5 are summed into one overtime entry, leaving
            // four columns.
            List<PeriodStatsLabel> shortOtPeriod = periods.subList(3, periods.size());
            periods = periods.subList(0, 3);
            periods.add(sumPeriods(shortOtPeriod, resourceProvider.getString(LocalizedStringKey.SHORT_PERIOD_NAME_OVERTIME)));
        } else if (isFinal && ListUtils.isNotEmpty(shootouts)) {
            // The last column gets the shootout label, and the winner's goal value there is set to
            // 1, replacing what that period held. The loser's value is left untouched.
            PeriodStatsLabel shootoutPeriod = ListUtils.last(periods);
            shootoutPeriod.text = resourceProvider.getString(LocalizedStringKey.SHORT_PERIOD_NAME_OVERTIME_SHOOTOUT);
            if (isHomeWinnerInShootout(shootouts)) {
                shootoutPeriod.homeGoals = Integer.valueOf(1);
            } else {
                shootoutPeriod.awayGoals = Integer.valueOf(1);
            }
        }
        return periods;
    }

    private PeriodStatsLabel toPeriodEntry(PeriodTeamStatistics period) {
        return new PeriodStatsLabel(period, resourceProvider, config);
    }

    private PeriodStatsLabel sumPeriods(List<PeriodStatsLabel> shortOtPeriod, String label) {
        // The seed is a fresh label-only entry that mergeStats accumulates into, so the input rows
        // themselves are not changed.
        return Stream.of(shortOtPeriod).reduce(new PeriodStatsLabel(label),
                (sum, period) -> GameSummaryPresenter.mergeStats(sum, period));
    }

    private static boolean isHomeWinnerInShootout(List<ShootoutGoal> shootouts) {
        ShootoutGoal lastGoal = ListUtils.last(shootouts);
        // Compares the running totals carried on the last shootout goal. For example, home 3 and
        // away 2 credits home; equal totals credit the away side.
        return lastGoal.getHomeTeamShootoutGoals() > lastGoal.getAwayTeamShootoutGoals();
    }

    /**
     * Mutates and returns a. It is used only as the reduce accumulator, whose first argument is
     * the fresh seed.
     */
    private static PeriodStatsLabel mergeStats(PeriodStatsLabel a, PeriodStatsLabel b) {
        a.awayGoals = NullableMath.sumNullable(a.awayGoals, b.awayGoals);
        a.homeGoals = NullableMath.sumNullable(a.homeGoals, b.homeGoals);
        a.awayShots = NullableMath.sumNullable(a.awayShots, b.awayShots);
        a.homeShots = NullableMath.sumNullable(a.homeShots, b.homeShots);
        return a;
    }

    private TeamStats buildStatsRowFor(PeriodStatsLabel period) {
        return buildStatsRow(period);
    }

    private TeamStats buildStatsRow(PeriodStatsLabel sum) {
        // A null value prints as "-", so a padded period or a missing stat shows a dash rather
        // than 0.
        String awayGoals = sum.awayGoals != null ? String.valueOf(sum.awayGoals) : "-";
        String homeGoals = sum.homeGoals != null ? String.valueOf(sum.homeGoals) : "-";
        String awayShots = sum.awayShots != null ? String.valueOf(sum.awayShots) : "-";
        String homeShots = sum.homeShots != null ? String.valueOf(sum.homeShots) : "-";

        return TeamStatsItem.builder().setTitle(ComponentFactory.createTextStyle(sum.text.toUpperCase())).
                setAwayTeamGoals(ComponentFactory.createTextStyle(awayGoals)).
                setHomeTeamGoals(ComponentFactory.createTextStyle(homeGoals)).
                setAwayTeamShots(ComponentFactory.createTextStyle(awayShots)).
                setHomeTeamShots(ComponentFactory.createTextStyle(homeShots)).
                build();
    }

    private TeamStats buildTotalsRow(List<PeriodStatsLabel> periods, Score finalScore) {
        // Shots stay the sum of all period rows, e.g. 10+8+12 gives 30. Goals are replaced by the
        // final score whenever one exists.
        PeriodStatsLabel sum = sumPeriods(periods, resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_STATS_TOTAL_TITLE));
        if (finalScore != null) {
            sum.awayGoals = finalScore.getAwayTeamScore();
            sum.homeGoals = finalScore.getHomeTeamScore();
        }

        return buildStatsRow(sum);
    }

    private void renderStarPlayers(Game2 game) {
        GameSummary boxScore = game.getBoxScore();
        // Stars render only for final games. Otherwise the star section is left as it was, which
        // is hidden and empty on the first render.
        if (boxScore != null && GameStateUtils.isFinal(game)) {
            applyStarPlayers(boxScore);
        }
    }

    private void applyStarPlayers(GameSummary stats) {
        GraphPlayer firstStar = stats.getFirstStarPlayer();
        GraphPlayer secondStar = stats.getSecondStarPlayer();
        GraphPlayer thirdStar = stats.getThirdStarPlayer();

        List<PlayerCard> starPlayers;
        // All three stars must be present. If any one is missing, none are shown and the section
        // is hidden.
        if (firstStar != null && secondStar != null && thirdStar != null) {
            starPlayers = Arrays.asList(
                    buildStarPlayer(1, firstStar),
                    buildStarPlayer(2, secondStar),
                    buildStarPlayer(3, thirdStar)
            );
        } else  {
            starPlayers = Collections.emptyList();
        }

        PlayerCardSummaryViewModel starSection = (PlayerCardSummaryViewModel) getContainer().getStarsSection();
        starSection.setStars(starPlayers);
        starSection.setIsHidden(Boolean.valueOf(ListUtils.isEmpty(starPlayers)));
    }

    private PlayerCard buildStarPlayer(int starPosition, final GraphPlayer player) {
        // Colors are looked up by team code. When the tint is white, the number text uses the
        // team's secondary text color instead of the tint.
        Color2 starStampColor = teamAssets.tint(player.getTeam().getCode());
        Color2 starTextColor = ColorUtils.isWhite(starStampColor) ? teamAssets.secondaryText(player.getTeam().getCode()) : starStampColor;
        return PlayerCardViewModel.builder().
                setBackgroundColor(teamAssets.background(player.getTeam().getCode())).
                setHeadShot(ComponentFactory.createRemoteImageNamed(player.getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT)).
                setStar1(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_STAR)).
                setStar2(ComponentFactory.createResourceImageFlag(ImageResource.ICN_STAR, starPosition < 2)).
                setStar3(ComponentFactory.createResourceImageFlag(ImageResource.ICN_STAR, starPosition < 3)).
                setNumber(ComponentFactory.createTextStyleWithAction(PlayerNameFormatter.getNumberText(player), starTextColor)).
                setPlayerName(ComponentFactory.createTextStyle(player.getName())).
                setPosition(ComponentFactory.createTextStyle(PlayingPositionNames.getPositionName(player.getPosition(), resourceProvider).toUpperCase())).
                setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(player.getTeam()), LocaleUtils.isFrenchRegion(resourceProvider), false, IconSize.TWENTY_BY_TWENTY)).
                setTapAction(buildPlayerClickHandler(player)).build();
    }

    private Action buildPlayerClickHandler(final GraphPlayer targetPlayer) {
        // Only players whose team passes TeamHelper.isHomeTeam get an action. For all others this
        // returns null, and null is passed to setTapAction.
        if (TeamHelper.isHomeTeam(targetPlayer.getTeam())) {
            return new CallbackAction(this) {
                @Override
                protected void onAction(Object value) {
                    invoke((GameSummaryPresenter) value);
                }

                protected void invoke(GameSummaryPresenter value) {
                    GameSummaryPresenter.onPlayerClicked(value, targetPlayer);
                }
            };
        }

        return null;
    }

    public void setListener(StringCallback l) {
        // Replaces any previous listener. notifySelectedPlayer reads it back through get().
        playerSelectionListener = new WeakRef(l);
    }

    private void renderCoachesAndScratches(Game2 game) {
        SectionsContainerImpl section = (SectionsContainerImpl) getContainer().getOtherInformation();
        GameSummary stats = game.getBoxScore();
        // Without a box score the other-info section is left as it was, which is hidden on the
        // first render.
        if (stats == null) {
            return;
        }

        List<Header2> rows = new ArrayList<>();
        // A team row appears when it has a coach or any scratches, and the officials row appears
        // when either list is non-empty. Rows are added in away, home, officials order.
        boolean showAwayTeam = stats.getAwayTeamCoach() != null || ListUtils.isNotEmpty(stats.getAwayTeamScratches());
        boolean showHomeTeam = stats.getHomeTeamCoach() != null || ListUtils.isNotEmpty(stats.getHomeTeamScratches());
        boolean showOfficials = ListUtils.isNotEmpty(stats.getReferees()) || ListUtils.isNotEmpty(stats.getLinesmen());

        if (showAwayTeam) {
            rows.add(buildCoachAndScratchesRow(game.getAwayTeam(), stats.getAwayTeamCoach(), stats.getAwayTeamScratches()));
        }

        if (showHomeTeam) {
            rows.add(buildCoachAndScratchesRow(game.getHomeTeam(), stats.getHomeTeamCoach(), stats.getHomeTeamScratches()));
        }

        if (showOfficials) {
            rows.add(buildOfficialsRow(stats.getReferees(), stats.getLinesmen()));
        }

        section.setSections(rows);
        // The section is hidden only when no row qualified.
        section.setIsHidden(rows.isEmpty());
    }

    private Header2 buildCoachAndScratchesRow(Team team,
                                              String coach,
                                              List<String> scratches) {
        // The title uses the team's text color on the team's background color. A missing coach or
        // an empty scratches list puts an empty simple label in that slot.
        return HeaderImpl.builder().
                setTitle(ComponentFactory.createTextStyleWithAction(
                        team.getName().toUpperCase(),
                    this.teamAssets.text(team.getCode()))
        ).
                setTopItem(buildCoachCell(coach)).
                setBottomItem(buildNamesRow(scratches, LocalizedStringKey.GAME_DETAILS_SUMMARY_OTHER_INFO_SCRATCHES)).
                setTitleBackgroundColor(teamAssets.background(team.getCode())).build();
    }

    private Header2 buildOfficialsRow(List<String> refs, List<String> linesmen) {
        return HeaderImpl.builder().
                setTitle(ComponentFactory.createTextStyleWithAction(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_OTHER_INFO_OFFICIALS).toUpperCase(),
                        ThemeColors.darkGray)).
                setTopItem(buildNamesRow(refs, LocalizedStringKey.GAME_DETAILS_SUMMARY_OTHER_INFO_REFEREES)).
                setBottomItem(buildNamesRow(linesmen, LocalizedStringKey.GAME_DETAILS_SUMMARY_OTHER_INFO_LINESMEN)).
                setTitleBackgroundColor(ThemeColors.lightBackground).
                build();
    }

    private LabeledViewModel buildCoachCell(String coach) {
        if (coach != null) {
            return ComponentFactory.createTwoLabelRow(resourceProvider.getString(LocalizedStringKey.GAME_DETAILS_SUMMARY_OTHER_INFO_COACH).toUpperCase(), coach);
        } else {
            return ComponentFactory.createSimpleLabel();
        }
    }

    private LabeledViewModel buildNamesRow(List<String> names, LocalizedStringKey labelKey) {
        // Each name first passes through HtmlUtils.nonBreakingSpaces, and the results are joined
        // with ", " beside the uppercased label. When isNotEmpty is false, an empty simple label
        // fills the slot.
        if (ListUtils.isNotEmpty(names)) {
            List<String> nonBreaking = Stream.of(names).map(name -> HtmlUtils.nonBreakingSpaces(name)).toList();
            return ComponentFactory.createTwoLabelRow(resourceProvider.getString(labelKey).toUpperCase(), StringUtils.join(nonBreaking, ", "));
        }

        return ComponentFactory.createSimpleLabel();
    }

    private void renderGoals(Game2 game) {
        GameSummary boxScore = game.getBoxScore();
        // Goals, like penalties below, are skipped for upcoming games or when there is no box
        // score, leaving the section as it was.
        if (boxScore == null || GameStateUtils.isUpcoming(game)) {
            return;
        }

        // Building the sections is delegated to the mapper, which receives the current period, the
        // game type and the shootouts along with the goals and both teams.
        List goals =
                eventMapper.buildGoalSections(boxScore.getCurrentPeriod(),
                        boxScore.getGoals(),
                        game.getType(),
                        boxScore.getShootouts(),
                        game.getAwayTeam(),
                        game.getHomeTeam());

        SectionedListModel goalSection = (SectionedListModel) getContainer().getGoalSection();
        goalSection.setSections(goals);
        // The section is unhidden even when the mapper returns no sections.
        goalSection.setIsHidden(Boolean.FALSE);
    }

    private void renderPenalties(Game2 game) {
        GameSummary boxScore = game.getBoxScore();
        if (boxScore == null || GameStateUtils.isUpcoming(game)) {
            return;
        }

        List penalties = eventMapper.buildPenaltySections(boxScore.getCurrentPeriod(), boxScore.getPenalties(),  game.getType());
        SectionListViewModel sectionModel = (SectionListViewModel) getContainer().getPenaltySection();
        sectionModel.setSections(penalties);
        sectionModel.setIsHidden(Boolean.FALSE);
    }

    /**
     * These static entry points are called by the anonymous handlers, which receive the presenter
     * as their argument.
     */
    static void onDataLoaded(GameSummaryPresenter presenter, Game2 data) {
        presenter.renderGameDetails(data);
    }

    static void onRetryClicked(GameSummaryPresenter presenter) {
        presenter.reload();
    }

    static void onPlayerClicked(GameSummaryPresenter value, GraphPlayer targetPlayer) {
        value.notifySelectedPlayer(targetPlayer);
    }

    public void reload() {
        // reload sets the loading flag and hides the error before asking the source to refetch;
        // refresh below skips both of those UI steps. Both reuse the event source of the original
        // subscription.
        ComponentFactory.setNegatedFlag(this.getLoading(), true);
        ((ErrorItem) this.getError()).setHidden(Boolean.TRUE);
        this.gameDataPresenter.refresh(this.getEventSource());
    }

    @Override
    public void refresh() {
        this.gameDataPresenter.refresh(this.getEventSource());
    }

    private void notifySelectedPlayer(GraphPlayer targetPlayer) {
        PlayerInfo player = targetPlayer.getPlayer();
        StringCallback listener = (StringCallback) this.playerSelectionListener.get();
        // Nothing happens when the listener is absent or the star has no player info. Otherwise
        // the player's id is passed on.
        if (listener != null && player != null) {
            listener.onText2(player.getId());
        }

    }
}
