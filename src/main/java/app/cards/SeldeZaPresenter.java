/*
 * Builds and maintains the play-by-play card list for one game, along with the fast scroller that
 * marks goals, questions and period starts in it. bind or setGameId creates the data sources and
 * subscribes to the game; each game update restarts the event subscription through
 * subscribeToData, and each event list goes to setEvents. setEvents then shows a pulse-only list,
 * an empty placeholder list, or the full list from buildItems. buildItems inserts period markers
 * with expandEvents, then creates one holder per item with its grouping position, score, period
 * and clock. Shared state (items, currentGame, the prediction and pulse caches) persists across
 * updates. Navigation and tracking calls are forwarded to the presenter stored by setPresenter.
 */
package app.cards;

import action.CallbackAction;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.ErrorState2;
import app.button.IconSize;
import app.button.Outcome;
import app.button.ErrorState;
import app.button2.SeldeZaQuestionPresenter;
import app.challenges.FeedSection;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.LocaleUtils;
import app.deeplink2.RouteHandler;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.game2.GameSummaryWrapper;
import app.graph.CardType;
import app.graph.ChallengeSource;
import app.graph.EventType;
import app.graph.Game2;
import app.graph.GameEvent;
import app.graph.GraphFeedItem;
import app.graph.PredictorGame2;
import app.postgame.PostGameQuizFragment;
import app.recycler.TeamHelper;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.scoreboard2.GameCardState;
import app.scoreboard2.GameCardsHolder;
import app.scoreboard2.GameSeldeZaPresenter;
import app.scoreboard2.GameScore;
import app.scoreboard2.FastScrollerData;
import app.scoreboard2.IconPositionViewModel;
import app.scoreboard2.IconPositionViewModelImpl;
import app.scoreboard2.ItemListImpl;
import app.scoreboard2.PlayEventType;
import app.scoreboard2.ScoreSource;
import app.scoreboard2.ScoreboardViewModel;
import app.scoreboard2.SectionPosition;
import app.scoreboard2.ToggleModel;
import app.teamcolors.ColorResolver;
import app.tracking3.AnalyticsTracker;

import result.ToggleResultHandler;

import com.dralanor.scratch.core.event.SCRATCHObservable;


import color.Color2;

import id.ImageResource;

import app.json.IsoDates;

import localization.LocalizedStringSource;

import seldeza.SeldeZaItem;
import seldeza.SeldeZaType;

import ref.WeakRef;

import sports.game.GameStateUtils;

import com.annimon.stream.Stream;

import time.DateFormatter;

import util.ListUtils;
import util.MapBuilder;
import app.deeplink2.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SeldeZaPresenter extends BaseListViewModel implements ListPresenter {
    /**
     * Sort keys for the fast scroller track: period starts sort first, then questions, then goals.
     * typePriority gives any other type 0. Only these three types produce track markers in
     * createFastScroller. For example, a GOAL card at list index 0 and a PERIOD_START card at
     * index 5 appear in the track as the period marker, then the goal, and each keeps its own list
     * position.
     */
    private static final Map typePriorities =
            MapBuilder.create().put(PlayEventType.PERIOD_START, 0).put(PlayEventType.QUESTION, 1).put(PlayEventType.GOAL, 2).build();
    private DataSource dataSource;
    private String gameId;
    private Game2 currentGame;
    /**
     * Cached pulse-of-the-fans holder, created on first use by getPulseOfTheFansItem and reused
     * for every later rebuild.
     */
    private GameSeldeZaPresenter pulseOfTheFansItem;
    /**
     * Starts with no presenter, so every forwarding method returns without effect until
     * setPresenter is called.
     */
    private WeakRef viewRef = new WeakRef();
    /**
     * Card holders in display order, replaced whole by buildItems, showDefaultItems and
     * showPulseItems; createFastScroller reads positions from it.
     */
    private List items;
    /**
     * Tracking ids already reported by removeCard; entries are only ever added, so each id is
     * tracked at most once per presenter.
     */
    private final Set shownQuizIds = new HashSet();
    /**
     * Challenge id to holder; getPredictionCard fills it so the same challenge keeps one holder
     * across rebuilds.
     */
    private final Map predictionItems = new HashMap();
    private final AnalyticsTracker router;
    private final DateFormatter dateFormat;
    private final LocalizedStringSource strings;
    private final ColorResolver colorResolver;
    private final ComponentFactory itemFactory;
    private final ResourceFactory gameRepository;
    private final app.deeplink2.DateFormatter dateFormatterFactory;
    /**
     * Token for the current event subscription; subscribeToData cancels it before subscribing
     * again, so only one is active at a time.
     */
    private SCRATCHObservable.CancellableToken dataSubscription = null;

    /**
     * Builds the initial screen state: loading indicator, title, retry banner, a hidden empty card
     * list, pull-to-refresh off, and a hidden fast scroller with an empty thumb and no track
     * markers.
     */
    SeldeZaPresenter(final LocalizedStringSource strings, ResourceFactory gameRepository,
                        final app.deeplink2.DateFormatter dateFormatterFactory, ComponentFactory itemFactory,
                        final AnalyticsTracker router, final ColorResolver colorResolver) {
        this.strings = strings;
        this.gameRepository = gameRepository;
        this.dateFormatterFactory = dateFormatterFactory;
        this.itemFactory = itemFactory;
        this.router = router;
        this.colorResolver = colorResolver;
        // The short date pattern is resolved once here, and buildItems formats every card's date
        // with it.
        dateFormat = dateFormatterFactory.createPattern(strings.getString(LocalizedStringKey.DATE_FORMAT_SHORT));
        // @formatter:off
        createBuilder()
                .withLoading(ComponentFactory.createNegatedState(true))
                .withTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.GAME_DETAILS_PLAY_BY_PLAY_TAB)))
                .withError(this.createErrorBanner())
                .withCardListContainer(this.createListState())
                .withPullToRefreshLoading(ComponentFactory.createNegatedState(false))
                .withFastScroller(
                        ToggleModel.newBuilder()
                                .setThumb(ScoreboardViewModel.builder()
                                        .setPeriod(ComponentFactory.createDefaultTextStyleFlat())
                                        .setTime(ComponentFactory.createDefaultTextStyleFlat())
                                        .setAwayTeamIcon(ComponentFactory.createResourceImageDefault())
                                        .setHomeTeamIcon(ComponentFactory.createResourceImageDefault())
                                        .setScore(ComponentFactory.createDefaultTextStyleFlat())
                                        .build())
                                .setTrack(ItemListImpl.builder()
                                        .setItems(Collections.emptyList())
                                        .setTotalItemCount(0)
                                        .build())
                                .setIsHidden(true)
                                .build()
                )
                .apply();
        // @formatter:on
    }

    @Override
    public void addCard(GameCardsHolder item) {
        // Notifies the card's inner presenter as it is added: question cards get onClub1909Update
        // and post-game quiz cards get onStart. All other card types are ignored.
        if (item.getType() == PlayEventType.QUESTION && item.getQuestionCard() != null) {
            SeldeZaQuestionPresenter questionPresenter = (SeldeZaQuestionPresenter) item.getQuestionCard();
            if (questionPresenter != null) {
                questionPresenter.onClub1909Update();
            }
        } else if (item.getType() == PlayEventType.POST_GAME_QUIZ && item.getPostGameCard() != null) {
            PostGameQuizFragment postGamePresenter = (PostGameQuizFragment) item.getPostGameCard();
            if (postGamePresenter != null) {
                postGamePresenter.onStart();
            }
        }
    }

    /**
     * Rebuilds the fast scroller track from items. Cards are sorted by type priority and mapped to
     * markers, and cards that cannot produce a marker are dropped. The total count is the full
     * list size, so markers are placed against the whole list; for example, 40 cards containing 3
     * goals give 3 goal markers over a count of 40.
     */
    private void refreshItems() {
        // @formatter:off
        List list = Stream.of(ListUtils.orEmpty(this.items)).sortBy((card) -> getPriority((GameCardsHolder) card)).map(
                (card) -> this.createFastScroller((GameCardsHolder) card)
        ).withoutNulls().toList();
        // @formatter:on
        ((ItemListImpl) this.getFastScroller().getItemList()).setTotalItemCount(this.items.size());
        ((ItemListImpl) this.getFastScroller().getItemList()).setItems(list);
    }

    /**
     * The cast requires every removed card to be a GameSeldeZaPresenter. Otherwise it throws
     * ClassCastException.
     */
    @Override
    public void removeCard(GameCardsHolder card) {
        GameSeldeZaPresenter item = (GameSeldeZaPresenter) card;
        String id = item.getPredictionTrackingId();
        // Tracks the prediction event the first time a card with this id leaves; later removals of
        // any card with the same id are skipped.
        if (!shownQuizIds.contains(id)) {
            item.trackCurrentEvent();
            shownQuizIds.add(id);
        }
    }

    /**
     * Decides how a card joins its neighbours in a visual group. The diffWith flags are true when
     * the item groups with that neighbour. For example, three hits in a row give TOP, MIDDLE and
     * BOTTOM, while a goal between two hits is ALONE, because isSameEventKind never groups goals.
     */
    private static SectionPosition itemPosition(final SeldeZaItem item,
                                                final SeldeZaItem previous,
                                                final SeldeZaItem next) {
        if (previous == null && next == null) {
            return SectionPosition.ALONE;
        } else if (next == null) {
            return isSameGroup(item, previous) ? SectionPosition.BOTTOM : SectionPosition.ALONE;
        } else if (previous == null) {
            return isSameGroup(item, next) ? SectionPosition.TOP : SectionPosition.ALONE;
        } else {
            boolean diffWithPrevious = isSameGroup(item, previous);
            boolean diffWithNext = isSameGroup(item, next);
            if (diffWithPrevious && diffWithNext) {
                return SectionPosition.MIDDLE;
            } else if (diffWithPrevious) {
                return SectionPosition.BOTTOM;
            } else if (diffWithNext) {
                return SectionPosition.TOP;
            } else {
                return SectionPosition.ALONE;
            }
        }
    }

    @Override
    public void showCards(final Route route) {
        // Forwarding methods below follow this pattern: read the weakly held presenter and drop
        // the call if it is gone.
        ListPresenter presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.showCards(route);
    }

    /**
     * The ad card always stands alone and carries only the game, not an event.
     */
    private GameCardsHolder createAdCard(Game2 game) {
        return itemFactory.create(
                GameCardsHolder.class, new GameCardState(SectionPosition.ALONE, new SeldeZaItem(SeldeZaType.AD),
                        game, this)
        );
    }

    /**
     * Each validated result with a non-null Game2 restarts the event subscription, so the events
     * list is re-read with the latest game state. Results without a game are ignored.
     */
    private void subscribeToGame(final String id) {
        this.gameRepository.createNamedKeySource(id).data()
                .subscribe(new ValidatedPairEventHandler(this.getEventSource(), this) {
                    @Override
                    protected void handleValidated(Object result, Object target) {
                        this.bindResult((ResultState) result, (SeldeZaPresenter) target);
                    }

                    protected void bindResult(ResultState resultState, SeldeZaPresenter presenter) {
                        Game2 event = (Game2) resultState.getData();
                        if (event != null) {
                            presenter.subscribeToData(event);
                        }
                    }
                });
    }

    @Override
    public int indexOfCard(final GameCardsHolder card) {
        // Searches the list currently shown, not items; List.indexOf gives -1 for a card that is
        // not there.
        return this.getCardListContainer().getCardList().indexOf(card);
    }

    private ErrorState2 createErrorBanner() {
        // The banner's retry action calls showLoadError on this presenter; the retry label is
        // upper-cased.
        return ComponentFactory.createImageTextRowWithSubtitle(
                strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), ImageResource.ICN_COMMON_ALERT, true,
                strings.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(), new CallbackAction(this) {
                    @Override
                    protected void invoke(Object target) {
                        this.retry((SeldeZaPresenter) target);
                    }

                    protected void retry(SeldeZaPresenter presenter) {
                        presenter.showLoadError();
                    }
                }
        );
    }

    /**
     * Returns null when the card has no fast scroller data, before any game or items exist, or for
     * card types other than goal, question and period start. refreshItems drops these nulls. The
     * position is the card's index in the full items list, not in the track.
     */
    private IconPositionViewModel createFastScroller(GameCardsHolder card) {
        FastScrollerData data = card.getFastScrollerData();
        List items = this.items;
        Game2 game = this.currentGame;
        if (data != null && items != null && game != null) {
            int position = items.indexOf(card);
            String teamCode = data.getTeamCode();
            ImageResource icon;
            Color2 iconColor;
            Color2 backgroundColor;
            switch (card.getType()) {
                case GOAL:
                    icon = ImageResource.ICN_FAST_SCROLLER_GOAL;
                    iconColor = ThemeColors.white;
                    // Goal markers take the scoring team's background colour, falling back to red
                    // when the data has no team code.
                    backgroundColor = teamCode != null ? this.colorResolver.background(teamCode) :
                            ThemeColors.red;
                    break;
                case QUESTION:
                    icon = ImageResource.ICN_FAST_SCROLLER_QUESTION;
                    iconColor = ThemeColors.blue;
                    backgroundColor = ThemeColors.paleBlue;
                    break;
                case PERIOD_START:
                    // Period start markers show the period number, or an overtime or shootout
                    // icon, based on periodCode.
                    icon = this.fastScrollerIcon(this.periodCode(data.getPeriod()));
                    iconColor = ThemeColors.blue;
                    backgroundColor = ThemeColors.paleBlue;
                    break;
                default:
                    return null;
            }

            return IconPositionViewModelImpl.builder()
                    .setIcon(ComponentFactory.createResourceImageFromIcon(icon))
                    .setPosition(position)
                    .setIconColor(iconColor)
                    .setBackgroundColor(backgroundColor)
                    .build();
        } else {
            return null;
        }
    }

    // Prediction cards are cached by challenge id so that an existing card is rebound instead of recreated.
    private GameCardsHolder getPredictionCard(final SeldeZaItem item, final GameCardState data) {
        final ChallengeSource challengeCard = item.getGameEvent().getPredictionChallengeCard();
        if (challengeCard == null) {
            return null;
        } else {
            // A cached holder is rebound with the new state (position, score, period, clock), so
            // the question presenter keeps its own state across feed updates.
            String id = challengeCard.getChallenge().getId();
            if (this.predictionItems.containsKey(id)) {
                GameCardsHolder holder = (GameCardsHolder) this.predictionItems.get(id);
                SeldeZaQuestionPresenter card = (SeldeZaQuestionPresenter) holder.getQuestionCard();
                if (card != null) {
                    card.bindViewState(data);
                }

                return holder;
            } else {
                GameCardsHolder holder = this.itemFactory.create(GameCardsHolder.class, data);
                this.predictionItems.put(id, holder);
                return holder;
            }
        }
    }

    @Override
    public void refresh2() {
        // Uses gameId as set by setGameId; before that call it is null.
        this.router.track(AnalyticsEvents.gameSeldeZaDisplayed(this.gameId));
    }

    /**
     * The game is captured by the handler, so every event list from this subscription is shown
     * against the game that was current when it started.
     */
    private void subscribeToData(final Game2 event) {
        if (this.dataSubscription != null) {
            this.dataSubscription.cancel();
        }

        this.dataSubscription = this.dataSource.data()
                .subscribe(new ToggleResultHandler(this.getEventSource(), this) {
                    // Both failure paths stop pull-to-refresh and, through showContent, set the
                    // card list hidden.
                    protected void onFailure(Object target) {
                        this.onRefreshed((SeldeZaPresenter) target);
                    }

                    @Override
                    protected void handleResult(Object data, ErrorState target) {
                        this.onEventsUpdated((List) data, (SeldeZaPresenter) target);
                    }

                    @Override
                    protected void onError(Object target) {
                        super.onError(target);
                        this.onRefreshed((SeldeZaPresenter) target);
                    }

                    protected void onEventsUpdated(List events, SeldeZaPresenter presenter) {
                        presenter.setEvents(events, event);
                    }

                    protected void onRefreshed(SeldeZaPresenter presenter) {
                        super.onError(presenter);
                        presenter.showContent();
                    }
                });
    }

    // The pulse of the fans card is created once and only updated with new predictor data afterwards.
    private GameCardsHolder getPulseOfTheFansItem(GameCardState data) {
        GameSeldeZaPresenter item = this.pulseOfTheFansItem;
        if (item != null) {
            // Only the predictor data is refreshed on the cached card; the new position, score and
            // period in data are not applied to it. When the new state has no predictor card, the
            // old data stays.
            PredictorGame2 predictorCard = data.cardData.getGameEvent().getPredictorStatisticsCard();
            if (predictorCard != null) {
                item.loadPredictorData(predictorCard);
            }

            return item;
        } else {
            GameCardsHolder holder = this.itemFactory.create(GameCardsHolder.class, data);
            this.pulseOfTheFansItem = (GameSeldeZaPresenter) holder;
            return holder;
        }
    }

    /**
     * Checks only one bound, because each scan starts inside the list and moves in one direction.
     * Final games were reversed by buildItems, so the scan goes down toward 0; other games scan
     * up. Either way, it covers the same events in the original feed order.
     */
    private boolean isIndexInRange(final Game2 game, final List items, final int index) {
        return this.isReversed(game) ? index >= 0 : index < items.size();
    }

    /**
     * Moves one step in the same direction that isIndexInRange checks.
     */
    private int stepIndex(final Game2 game, final int index) {
        return this.isReversed(game) ? index - 1 : index + 1;
    }

    @Override
    public void navigateTo(Outcome params, String categoryId, String augmentedId) {
        ListPresenter presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.navigateTo(params, categoryId, augmentedId);
    }

    /**
     * Types missing from the map get 0, the same key as PERIOD_START.
     */
    private int typePriority(PlayEventType type) {
        Integer priority = (Integer) typePriorities.get(type);
        return priority != null ? priority : 0;
    }

    @Override
    public void presentRoute(Route route) {
        // Held through the RouteHandler type; the three route methods forward in the same way as
        // the others.
        RouteHandler presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.presentRoute(route);
    }

    @Override
    public void pushRoute(Route route) {
        RouteHandler presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.pushRoute(route);
    }

    @Override
    public void popToRoute(Route route) {
        RouteHandler presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.popToRoute(route);
    }

    /**
     * Returns the period of the first item that has one, starting at index itself; the markers
     * from expandEvents carry one. For example, in a live game where a hit at index 3 has no
     * period and a period-2 marker sits at index 5, the result is 2. Returns 0 when no item has a
     * period.
     */
    private int findPeriodNumber(Game2 game, List items, int index) {
        while (this.isIndexInRange(game, items, index)) {
            SeldeZaItem it = (SeldeZaItem) items.get(index);
            if (it.getPeriod() != null) {
                return it.getPeriod();
            }

            index = this.stepIndex(game, index);
        }

        return 0;
    }

    /**
     * A game-play item's own clock takes precedence over the item's stored time. Markers carry the
     * time from findPeriodTime, which may be null, and then the scan moves on. Returns 0 when
     * nothing in range has a time.
     */
    private int findTimeSeconds(Game2 game, List items, int index) {
        while (this.isIndexInRange(game, items, index)) {
            SeldeZaItem it = (SeldeZaItem) items.get(index);
            if (it.getType() == SeldeZaType.GAME_EVENT && it.getGameEvent().getType() == CardType.GAME_PLAY &&
                    it.getGameEvent().getGamePlayEvent() != null) {
                return it.getGameEvent().getGamePlayEvent().getCurrentPeriodTimeInSeconds();
            }

            if (it.getTime() != null) {
                return it.getTime();
            }

            index = this.stepIndex(game, index);
        }

        return 0;
    }

    /**
     * The score is the running total stored on the nearest goal in scan direction. The scan starts
     * at the card itself, so a goal card shows its own score. Before any goal, the score is 0-0.
     */
    private ScoreSource findScore(Game2 game, List items, int index) {
        while (this.isIndexInRange(game, items, index)) {
            SeldeZaItem it = (SeldeZaItem) items.get(index);
            if (it.getType() == SeldeZaType.GAME_EVENT && it.getGameEvent().getType() == CardType.GAME_PLAY &&
                    it.getGameEvent().getGamePlayEvent() != null &&
                    it.getGameEvent().getGamePlayEvent().getType() == EventType.GOAL &&
                    it.getGameEvent().getGamePlayEvent().getGoal() != null) {
                return GameScore.builder()
                        .setAwayScore(it.getGameEvent().getGamePlayEvent().getGoal().getAwayTeamScore())
                        .setHomeScore(it.getGameEvent().getGamePlayEvent().getGoal().getHomeTeamScore()).build();
            }

            index = this.stepIndex(game, index);
        }

        return GameScore.builder().setAwayScore(0).setHomeScore(0).build();
    }

    /**
     * dataSource must be assigned before subscribeToGame, because a game result calls
     * subscribeToData, which reads it. refresh and showLoadError also need it, so one of these
     * calls has to come first.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
        this.dataSource = this.gameRepository.createLookupSource(gameId);
        this.subscribeToGame(gameId);
    }

    @Override
    public void clear() {
        // Turns on the pull-to-refresh flag; the refresh handler and setEvents set it back to
        // false.
        ComponentFactory.setNegatedFlag(this.getPullToRefreshLoading(), true);
        this.refresh();
    }

    /**
     * 'S' maps to the shootout string and 'O' to the overtime string. Anything else is formatted
     * as a period number; for example, period 2 gives code '2', which is passed into the period
     * format string.
     */
    private String periodLabel(int period) {
        Character code = this.periodCode(period);

        char charValue = (char) code;
        if (charValue != 'O') {
            if (charValue == 'S') {
                return this.strings.getString(LocalizedStringKey.GAME_HEADER_SHOOTOUT);
            }
        } else {
            return this.strings.getString(LocalizedStringKey.GAME_DETAILS_GOALS_OVERTIME);
        }

        return this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_FAST_SCROLLER_PERIOD, String.valueOf(code));
    }

    /**
     * Indexes passed to createItem refer to playItems, which includes marker items and items that
     * are later dropped as null. Neighbours and scans therefore see the full expanded list, while
     * fast scroller positions use the filtered items.
     */
    private void buildItems(List events, final Game2 game) {
        final List playItems = expandEvents(events);
        if (this.isReversed(game)) {
            Collections.reverse(playItems);
        }

        // Both date strings are computed once per build and shared by every card.
        final String date = this.dateFormatterFactory.formatDate(this.dateFormat, game.getStartsAt());
        final String eventDateUtc = IsoDates.formatUtc(game.getStartsAt());
        // @formatter:off
        items = Stream.of(playItems)
                .mapIndexed((index, item) ->
                        this.createItem(playItems, game, date, eventDateUtc, index, (SeldeZaItem) item)
                )
                .withoutNulls()
                .toList();
        // @formatter:on
        this.refreshItems();
        ((CardListModel) this.getCardListContainer()).setCardList(ListUtils.copyOf(this.items));
    }

    @Override
    public void insertCard(GameCardsHolder card) {
        Game2 game = this.currentGame;
        FastScrollerData data = card.getFastScrollerData();
        if (data != null && game != null) {
            ComponentFactory.setTextValue(this.getFastScroller().getHeader().getPeriod(),
                    this.periodLabel(data.getPeriod()).toUpperCase());
            ComponentFactory.setTextValue(this.getFastScroller().getHeader().getClock(), data.getTime());
            ((ScoreboardViewModel) this.getFastScroller().getHeader()).setAwayTeamIcon(
                    ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(game.getAwayTeam().getCode()),
                            LocaleUtils.isFrenchRegion(this.strings), false, IconSize.TWENTY_BY_TWENTY));
            ((ScoreboardViewModel) this.getFastScroller().getHeader()).setHomeTeamIcon(
                    ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(game.getHomeTeam().getCode()),
                            LocaleUtils.isFrenchRegion(this.strings), false, IconSize.TWENTY_BY_TWENTY));
            ComponentFactory.setTextValue(this.getFastScroller().getHeader().getScore(),
                    this.strings.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_FAST_SCROLLER_SCORE,
                            String.valueOf(data.getAwayTeamScore()), String.valueOf(data.getHomeTeamScore())));
        }
    }

    @Override
    public void scrollToPosition(int index) {
        // Only records the quick-scroll analytics event with the index; no scrolling is done here.
        this.router.track(AnalyticsEvents.gameSeldeZaQuickScroll(this.gameId, index));
    }

    private GameCardsHolder createEventItem(GraphFeedItem event, Game2 game) {
        return this.itemFactory.create(GameCardsHolder.class,
                new GameCardState(SectionPosition.ALONE, new SeldeZaItem(event), game, this));
    }

    @Override
    public void bind(Object gameId) {
        this.setGameId((String) gameId);
    }

    // Maps a period number to '1', '2', '3', 'O' (overtime) or 'S' (shootout).
    private Character periodCode(int period) {
        // Without a current game, every period falls back to '1'. Periods 1 to 3 map directly. For
        // later periods, shootout is checked before overtime, and a period matching neither
        // (including 0 or negative numbers) also becomes '1'.
        Game2 game = this.currentGame;
        if (game == null) {
            return '1';
        } else {
            GameSummaryWrapper summary = new GameSummaryWrapper(game);
            switch (period) {
                case 1:
                    return '1';
                case 2:
                    return '2';
                case 3:
                    return '3';
                default:
                    return GameStateUtils.isShootoutPeriod(summary, period) ? 'S' :
                            (GameStateUtils.isOvertimePeriod(summary, period) ? 'O' : '1');
            }
        }
    }

    private ImageResource fastScrollerIcon(Character periodCode) {
        // Code '1' and any unrecognised code share the period-one icon.
        switch ((char) periodCode) {
            case '2':
                return ImageResource.ICN_FAST_SCROLLER_2;
            case '3':
                return ImageResource.ICN_FAST_SCROLLER_3;
            case 'O':
                return LocaleUtils.isFrenchRegion(this.strings) ?
                        ImageResource.ICN_FAST_SCROLLER_OVERTIME_FR : ImageResource.ICN_FAST_SCROLLER_OVERTIME_EN;
            case 'S':
                return LocaleUtils.isFrenchRegion(this.strings) ?
                        ImageResource.ICN_FAST_SCROLLER_SHOOTOUT_FR : ImageResource.ICN_FAST_SCROLLER_SHOOTOUT_EN;
            default:
                return ImageResource.ICN_FAST_SCROLLER_1;
        }
    }

    private CardListViewModel createListState() {
        // The list starts empty and hidden; setEvents makes it visible.
        return CardListModel.builder().withCardList(Collections.emptyList()).withHidden(true).build();
    }

    /**
     * Returns the clock of the play just before the marker position in the chronological list.
     * Returns null when the marker is at index 0 or the previous item is not a game-play event
     * with play data.
     */
    private static Integer findPeriodTime(int index, List events) {
        if (index > 0) {
            GraphFeedItem lastEvent = (GraphFeedItem) events.get(index - 1);
            if (lastEvent.getType() == CardType.GAME_PLAY && lastEvent.getGamePlayEvent() != null) {
                return lastEvent.getGamePlayEvent().getCurrentPeriodTimeInSeconds();
            }
        }

        return null;
    }

    @Override
    public void showMessage(String message) {
        // The message is dropped when no presenter is attached.
        ListPresenter presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.showMessage(message);
    }

    /**
     * Faceoffs, shots on goal, blocked shots and hits group with each other in any combination.
     * Shootout attempts group only with other shootout attempts. Goals, penalties and other types
     * never group, so GOAL with GOAL is false. A null on either side gives false.
     */
    private static boolean isSameEventKind(final EventType lhs, final EventType rhs) {
        if (lhs != null && rhs != null) {
            switch (lhs) {
                case FACEOFF:
                case SHOT_ON_GOAL:
                case BLOCKED_SHOT:
                case HIT:
                    return rhs == EventType.FACEOFF || rhs == EventType.SHOT_ON_GOAL ||
                            rhs == EventType.BLOCKED_SHOT || rhs == EventType.HIT;
                case SHOOTOUT:
                    return rhs == EventType.SHOOTOUT;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void refresh() {
        // The handler resets pull-to-refresh on any validated result, whatever the Boolean value
        // is.
        this.dataSource.refresh(this.getEventSource()).subscribe(new ValidatedPairEventHandler(this.getEventSource(),
                this) {
            @Override
            protected void handleValidated(Object result, Object target) {
                this.hideLoading((Boolean) result, (SeldeZaPresenter) target);
            }

            protected void hideLoading(Boolean loading, SeldeZaPresenter presenter) {
                ComponentFactory.setNegatedFlag(presenter.getPullToRefreshLoading(), false);
            }
        });
    }

    private void setEvents(List events, Game2 game) {
        // currentGame is stored first, because createFastScroller, periodCode and insertCard read
        // it while the list is built.
        this.currentGame = game;
        if (ListUtils.isNotEmpty(events)) {
            // A feed made of a single pulse card gets a fixed list (pulse, ad, empty placeholder)
            // with no fast scroller. An empty or null feed gets the empty placeholder and an ad.
            if (events.size() == 1 && ((GraphFeedItem) events.get(0)).getType() == CardType.PULSE_OF_THE_FANS_CARD) {
                ((ToggleModel) this.getFastScroller()).setIsHidden(true);
                this.showPulseItems((GraphFeedItem) events.get(0), game);
            } else {
                ((ToggleModel) this.getFastScroller()).setIsHidden(false);
                this.buildItems(events, game);
            }
        } else {
            ((ToggleModel) this.getFastScroller()).setIsHidden(true);
            this.showDefaultItems(game);
        }

        ((CardListModel) this.getCardListContainer()).setHidden(false);
        ComponentFactory.setNegatedFlag(this.getPullToRefreshLoading(), false);
    }

    private void showLoadError() {
        // Run by the error banner's retry action: it shows the loading state, hides the banner and
        // asks the data source to refresh.
        ComponentFactory.setNegatedFlag(this.getLoading(), true);
        ((ErrorItem) this.getError()).setHidden(true);
        this.dataSource.refresh(this.getEventSource());
    }

    // Walks the events in chronological order and inserts period, shootout and stoppage markers between them.
    private static List expandEvents(List list) {
        // @formatter:off
        List events = Stream.of(list).filter((event) ->
                SeldeZaPresenter.isListable((GraphFeedItem) event)
        ).toList();
        // @formatter:on
        Collections.reverse(events);
        List result = new ArrayList();
        int lastAddedPeriod = 0;
        // Starting as true makes the first game-play event in the walk get a period-1 marker,
        // whatever period it is in. Non-play cards before it are added without a marker.
        boolean periodStarted = true;

        for (int i = 0; i < events.size(); ++i) {
            GraphFeedItem event = (GraphFeedItem) events.get(i);
            if (event.getType() == CardType.GAME_PLAY) {
                if (periodStarted) {
                    result.add(
                            new SeldeZaItem(SeldeZaType.PERIOD_START, Integer.valueOf(1),
                                    findPeriodTime(i, events))
                    );
                    lastAddedPeriod = 1;
                    periodStarted = false;
                } else if (isSeparated(event, i, events)) {
                    SeldeZaType startType = getStartType(event, lastAddedPeriod);
                    if (startType.isStartOfPeriod()) {
                        ++lastAddedPeriod;
                    }

                    result.add(
                            new SeldeZaItem(startType, Integer.valueOf(lastAddedPeriod), findPeriodTime(i, events))
                    );
                }
            }

            result.add(new SeldeZaItem(event));
        }

        // Restores the input order of the feed; buildItems reverses again for final games.
        Collections.reverse(result);
        return result;
    }

    private GameCardsHolder createItem(final List allEvents,
                                       final Game2 game,
                                       final String dateString,
                                       final String eventDateUtc,
                                       final int index,
                                       final SeldeZaItem item) {
        // The next neighbour exists only when index is at most size - 2, so the last item has
        // none.
        SectionPosition position = itemPosition(item, index > 0 ? (SeldeZaItem) allEvents.get(index - 1) : null,
                index <= allEvents.size() - 2 ? (SeldeZaItem) allEvents.get(index + 1) : null);
        GameCardState data = new GameCardState(position, item, game, dateString, eventDateUtc, this,
                this.findScore(game, allEvents, index), this.findPeriodNumber(game, allEvents, index),
                this.findTimeSeconds(game, allEvents, index));
        // Prediction cards come from the challenge cache and may be null, which buildItems drops.
        // All pulse cards share the single cached holder. Every other item gets a new holder.
        if (item.getType() == SeldeZaType.GAME_EVENT &&
                item.getGameEvent().getType() == CardType.PREDICTION_CHALLENGE_CARD) {
            return this.getPredictionCard(item, data);
        } else {
            return item.getType() == SeldeZaType.GAME_EVENT &&
                    item.getGameEvent().getType() == CardType.PULSE_OF_THE_FANS_CARD
                    ? this.getPulseOfTheFansItem(data) : this.itemFactory.create(GameCardsHolder.class, data);
        }
    }

    @Override
    public void updateCards(Route route) {
        ListPresenter presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.updateCards(route);
    }

    private static boolean isFaceoff(GraphFeedItem event) {

        return CardType.GAME_PLAY.equals(event.getType()) && event.getGamePlayEvent() != null &&
                EventType.FACEOFF.equals(event.getGamePlayEvent().getType());
    }

    /**
     * An index outside the list gives false, so the first event's predecessor, at -1, never
     * counts. A regular play is any game-play event that is not a goal, penalty or shootout
     * attempt.
     */
    private static boolean isRegularPlay(final int index, final List events) {
        if (index >= 0 && index < events.size()) {
            GraphFeedItem event = (GraphFeedItem) events.get(index);
            return CardType.GAME_PLAY.equals(event.getType()) && event.getGamePlayEvent() != null &&
                    !EventType.GOAL.equals(event.getGamePlayEvent().getType()) &&
                    !EventType.PENALTY.equals(event.getGamePlayEvent().getType()) &&
                    !EventType.SHOOTOUT.equals(event.getGamePlayEvent().getType());
        } else {
            return false;
        }
    }

    /**
     * Keeps every non-play card type listed here. Game-play events are kept only for the seven
     * play types listed, so a play with no type, or of another type, is dropped.
     */
    private static boolean isListable(GraphFeedItem event) {
        if (event.getType() == null) {
            return false;
        } else {
            switch (event.getType()) {
                case CUSTOM_CARD:
                case PREDICTION_CHALLENGE_CARD:
                case PULSE_OF_THE_FANS_CARD:
                case POST_GAME_QUIZ:
                case EXTERNAL_PREDICTOR:
                case ON_THE_FLY:
                    return true;
                case GAME_PLAY:
                    if (event.getGamePlayEvent() != null && event.getGamePlayEvent().getType() != null) {
                        switch (event.getGamePlayEvent().getType()) {
                            case FACEOFF:
                            case SHOT_ON_GOAL:
                            case BLOCKED_SHOT:
                            case HIT:
                            case PENALTY:
                            case SHOOTOUT:
                            case GOAL:
                                return true;
                            default:
                                return false;
                        }
                    } else {
                        return false;
                    }
                default:
                    return false;
            }
        }
    }

    /**
     * Placeholder card shown when there are no listable plays.
     */
    private GameCardsHolder createEmptyItem(Game2 game) {
        return this.itemFactory.create(
                GameCardsHolder.class, new GameCardState(SectionPosition.ALONE,
                        new SeldeZaItem(SeldeZaType.EMPTY_PLAY_BY_PLAY), game, this)
        );
    }

    @Override
    public void setPresenter(ListPresenter presenter) {
        // Forwarding methods read the presenter back through viewRef.get() and return silently
        // when that yields null.
        this.viewRef = new WeakRef(presenter);
    }

    private Integer getPriority(GameCardsHolder card) {
        return typePriority(card.getType());
    }

    /**
     * Used on event errors: stops pull-to-refresh and sets the card list hidden.
     */
    private void showContent() {
        ComponentFactory.setNegatedFlag(this.getPullToRefreshLoading(), false);
        ((CardListModel) this.getCardListContainer()).setHidden(true);
    }

    @Override
    public void trackEvent(String eventName, FeedSection section) {
        ListPresenter presenter = (ListPresenter) this.viewRef.get();
        if (presenter == null) {
            return;
        }
        presenter.trackEvent(eventName, section);
    }

    private void showDefaultItems(Game2 game) {
        // Arrays.asList gives a fixed-size list. refreshItems is not run here, so the fast
        // scroller track keeps its old markers while setEvents hides the scroller.
        this.items = Arrays.asList(new GameCardsHolder[]{this.createEmptyItem(game), this.createAdCard(game)});
        ((CardListModel) this.getCardListContainer()).setCardList(this.items);
    }

    private void showPulseItems(GraphFeedItem event, Game2 game) {
        this.items = Arrays.asList(
                new GameCardsHolder[]{this.createEventItem(event, game), this.createAdCard(game),
                        this.createEmptyItem(game)}
        );
        ((CardListModel) this.getCardListContainer()).setCardList(this.items);
    }

    /**
     * Only two GAME_EVENT items backed by play data can group. Markers, ads and placeholders fall
     * into the default branch, so a marker is always ALONE. Non-play event cards fall through to
     * that same default.
     */
    private static boolean isSameGroup(final SeldeZaItem item, final SeldeZaItem other) {
        if (ObjectUtils.areEqual(item.getType(), other.getType())) {
            switch (item.getType()) {
                case GAME_EVENT:
                    if (item.getGameEvent().getType() != null) {
                        switch (item.getGameEvent().getType()) {
                            case GAME_PLAY:
                                GameEvent backedEvent = item.getGameEvent().getGamePlayEvent();
                                GameEvent otherBackedEvent = other.getGameEvent().getGamePlayEvent();
                                if (otherBackedEvent != null && backedEvent != null) {
                                    return isSameEvent(backedEvent, otherBackedEvent);
                                }

                                return false;
                        }
                    }
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    private static boolean isSameEvent(final GameEvent lhs, final GameEvent rhs) {
        return isSameEventKind(lhs.getType(), rhs.getType());
    }

    /**
     * This reduces to: a faceoff always separates, and a shootout attempt separates only after a
     * regular play. For example, a shootout after a hit gets a marker, but a shootout after
     * another shootout does not.
     */
    private static boolean isSeparated(GraphFeedItem event, int index, List events) {
        return (isRegularPlay(index - 1, events) || isFaceoff(event)) &&
                (isFaceoff(event) || event.getGamePlayEvent() != null &&
                        event.getGamePlayEvent().getType() == EventType.SHOOTOUT);
    }

    private boolean isReversed(final Game2 game) {
        // Final games are shown in the reverse of feed order; the scans in isIndexInRange and
        // stepIndex follow this.
        return GameStateUtils.isFinal(game);
    }

    private static SeldeZaType getStartType(GraphFeedItem event, int previousPeriod) {
        // Shootout attempts always start a shootout. A play whose period is greater than the
        // marker counter starts a period. Everything else, including an event with no play data,
        // becomes a stoppage carrying the current counter.
        if (event.getGamePlayEvent() != null) {
            if (event.getGamePlayEvent().getType() == EventType.SHOOTOUT) {
                return SeldeZaType.SHOOTOUT_START;
            }

            if (event.getGamePlayEvent().getPeriod() > previousPeriod) {
                return SeldeZaType.PERIOD_START;
            }
        }

        return SeldeZaType.STOPPAGE;
    }
}
