/*
 * Drives a home feed screen by turning server feed modules into a list of cards and routing every
 * card interaction to analytics and navigation. The constructor builds the first view state and
 * then combines three streams: the paged data source's modules, the autoplay video state and a
 * user filter from FeedCardUtils.observeCards. Each combined emission flows through bindCards,
 * which filters modules by support, content and audience, maps them to cards, inserts ads,
 * publishes the list and re-targets the live subscription for the first in-progress game card.
 * Card and dialog callbacks log a tap event, then reach the screen through a weakly held FeedView
 * and do nothing once it is gone. Subclasses supply the team mode, status bar flag, data source
 * and header and tab setup.
 */
package app.feed3;

import app.graph.Notice;
import analytics.AnalyticsEventTrigger;
import app.carddetails.CardDetailsPresenter;
import predictor.PredictorItem;
import app.feed2.QuizState;
import app.graph.ContentItem3;
import app.model.game.GameFeedCard;
import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import article.ArticleItem;
import app.article.ArticleDetailsPage;
import app.autoplay.AutoplayStateSource;
import te.ComponentFactory;
import app.button.ErrorState;
import app.button.ErrorState2;
import app.button.MessageSink;
import app.button.Outcome;
import app.button.ResultHandler;
import app.card2.PunctualQuizPresenter;
import app.challenges.ChallengeListener;
import app.challenges.ChallengesListener;
import app.challenges.FeedSection;
import app.club.ClubViewModel;
import app.club.ClubViewState;
import app.obrera.ObreRa;
import app.obrera.ObreRaViewModel;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.ActionHandler;
import app.deeplink2.AppMode;
import app.deeplink2.ArticleListener;
import app.deeplink2.FeedConfigFilter;
import app.deeplink2.LaunchSource;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.RouteHandler;
import app.deeplink2.RouteNavigator;
import app.detail.QuickActionsCard;
import app.dossier.feed.FeedItemUtils;
import app.dossier.feed.FeedCardView;
import app.events2.ResultState;
import app.events2.TripleCombineObservable;
import app.events2.ValidatedPairEventHandler;
import app.feed.challenge.BadgeUiState;
import app.feed.challenge.EvneRexPresenter;
import app.feed.game.GameFeedItem;
import feed.gamecard.OnTheFlyGameItem;
import feed.gamecard.OnTheFlyListener;
import app.feed2.FeedController;
import app.game2.Game;
import app.game2.GameSummaryWrapper;
import gamedetails.GameDetailsPresenter;
import gamedetails.GameDetailsTab;
import app.graph.Article;
import app.graph.Audience;
import app.graph.AudienceFilter;
import app.graph.ContentCard;
import app.graph.ContentCard2;
import app.graph.ContentItem;
import app.graph.FeedModule;
import app.graph.Game2;
import app.graph.GraphSize;
import app.graph.ItemInfo;
import app.graph.NewsContentType;
import app.graph.TicketFilter;
import app.graph.Video;
import result.TripleArgResultHandler;
import app.listener2.ResultListener;
import localization.LocalizedStringSource;
import app.model.DialogFactory;
import app.model.LoginStateViewModel;
import app.model.detail.SimpleDialog;
import feed.gamecard.GameCard;
import app.model.quiz.ChallengeSummary;
import app.model.quiz.MonthlyProgressSummary;
import app.operation.ErrorInfo;
import app.postgame2.PostGameSubmissionPresenter;
import predictor.PredictorFeedItem;
import ref.WeakRef;
import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import app.repository.FetchState;
import app.repository.PagedDataSource;
import app.repository.ResourceFactory;
import id.ImageResource;
import app.route.Route;
import com.annimon.stream.Stream;
import time.Clock;
import app.tracking3.AnalyticsTracker;
import app.ui.cell.ToggleCell;
import app.ui.scoring.PredictorQuestionsPresenter;
import util.ListUtils;
import app.video.VideoListPresenter;
import app.videocard.VideoCard;
import app.content.VideoSectionData;
import app.viewmodel2.Tag;
import app.webview.WebViewModel;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.CancellableResource;
import com.dralanor.scratch.core.event.EventSubject;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements the card, challenge, result and auth listener interfaces itself, so every card
 * created here calls back into this one presenter.
 */
public abstract class AbstractFeedPresenter extends BaseFeedViewState implements BellCenterView, ResultListener, AuthErrorListener, ChallengeListener, OnTheFlyListener {

    /**
     * Receives the mode chosen by toggleArena; the presenter holds it only through a weak
     * reference.
     */
    public interface ArenaToggleListener {
        void onArenaChanged(AppMode mode);
    }

    /**
     * Read by filterCards, toggleArena, analytics values and card routes, so it should return a
     * stable value for the presenter's lifetime.
     */
    protected abstract AppMode getTeam();

    /**
     * Called from the base constructor to set the status bar flag, so an override runs before the
     * subclass's own fields are initialised.
     */
    protected abstract Boolean isFeedEnabled();

    /**
     * Called once, from the base constructor, before the subclass constructor body runs; an
     * override must not depend on the subclass's instance fields.
     */
    protected abstract PagedDataSource createDataSource();

    /**
     * Receives the toggle builder after the base colours, images, tap action and enabled flag are
     * set, so anything it sets wins over them.
     */
    protected abstract void configureHeader(ToggleCell.Builder themeBuilder);

    /**
     * Receives the header builder after background, mode switch and balance are set, just before
     * the header is built.
     */
    protected abstract void configureTabs(ObreRaViewModel.Builder themeBuilder, LocalizedStringSource localizedStringProvider);

    protected final AnalyticsTracker analyticsTracker;
    protected final ResourceFactory gameRepository;
    private final ComponentFactory componentFactory;
    private final ActionHandler deepLinkHandler;

    private final RemoteService authService;
    private final NotificationViewModel scheduler;
    private final AppConfig appConfig;
    private final Clock timeWrapper;

    /**
     * Emits (modules, video section data, filter) triples; subscribeToCards hands each one to
     * bindCards in that order.
     */
    private final TripleCombineObservable cardStream;
    private final PagedDataSource dataSource;

    /**
     * Emits feed section names taken from routes in showArticle; observers get it through
     * observeState.
     */
    private final EventSubject feedEvents = new EventSubject(false);
    /**
     * Cache keys of cards already reported as viewed; the shown code never clears it, so each key
     * is logged once per presenter.
     */
    private final Set trackedCardIds = new HashSet<>();

    private final LocalizedStringSource localizedStringProvider;
    /**
     * Starts empty; toggleArena returns early until setArenaListener stores a listener.
     */
    private WeakRef arenaToggleRef = new WeakRef();
    /**
     * Starts empty; each navigation handler reads it and returns early when it yields null.
     */
    protected WeakRef viewRef = new WeakRef();

    /**
     * Each of these eight fields holds the first card built for its quiz or challenge type;
     * createCard returns the held card on later emissions, so its listener is attached once and
     * its state survives refreshes.
     */
    private FeedCard postGameQuizRef;
    private FeedCard rendezvousQuizRef;
    private FeedCard surveyQuizRef;
    private FeedCard dailyQuizRef;
    private FeedCard surpriseQuizRef;
    private FeedCard predictorRef;
    private FeedCard evneRexRef;
    private FeedCard onTheFlyQuizRef;
    /**
     * Set by onItemClicked; onClose, onLoadingChanged and onMessage forward to it and do nothing
     * while it is null.
     */
    private ChallengesListener pendingCallback;
    /**
     * Group of the latest refreshFeed subscription; the next refreshFeed or onStop cancels it.
     */
    private SubscriptionGroup refreshTrigger;

    /**
     * Guard that allows one next-page fetch at a time; set in handleHasNextPage and reset when the
     * fetch reports DONE.
     */
    private boolean fetchingNextPage = false;
    /**
     * Live updates for the first in-progress GAME card; null when there is none.
     */
    private SCRATCHObservable.CancellableToken gameSubscription = null;
    /**
     * While true, every onShown asks the data source for refreshIfNeeded; when false, only a stale
     * session triggers a refresh.
     */
    private boolean shouldRefresh = true;
    /**
     * Zero until the first refresh, which makes isRefreshStale true on the first check.
     */
    private long lastRefreshTime = 0L;

    /**
     * Order matters: dataSource must exist before cardStream reads dataSource.data(), and the view
     * state must be built before subscribeToCards so the first emission finds a feed model to
     * update.
     */
    AbstractFeedPresenter(LocalizedStringSource sourceA, ResourceFactory resourceFactory, AnalyticsTracker tracker, ComponentFactory componentFactory, AutoplayStateSource cardStreamA, ActionHandler actionHandler, RemoteService service, NotificationViewModel viewModel, AppConfig appConfig, Clock timeWrapper) {
        this.localizedStringProvider = sourceA;
        this.analyticsTracker = tracker;
        this.componentFactory = componentFactory;
        this.deepLinkHandler = actionHandler;
        this.authService = service;
        this.gameRepository = resourceFactory;
        this.scheduler = viewModel;
        this.appConfig = appConfig;
        this.timeWrapper = timeWrapper;
        this.dataSource = createDataSource();
        // Initial state: hidden empty feed, empty video config, header, an error row wired to
        // retry and no scroll request; the more-data loader is created with true and the other two
        // loaders with false.
        edit().setIsStatusBarDark(isFeedEnabled()).setFeed(createEmptyState()).setVideoPlaybackConfig(VideoSectionData.empty())
                .setHeader(createHeader()).setLoading(ComponentFactory.createNegatedState(false))
                .setMoreDataLoading(ComponentFactory.createNegatedState(true)).setPullToRefreshLoading(ComponentFactory.createNegatedState(false))
                .setError(createErrorAlert()).setScrollToTop(Boolean.FALSE).build();
        // The third source comes from the remote service, clock and resource factory and yields
        // the FeedFilter used by matchesAudience.
        this.cardStream = new TripleCombineObservable(dataSource.data(), cardStreamA.observeState(), FeedCardUtils.observeCards(service, timeWrapper, resourceFactory));
        subscribeToCards();
    }

    /**
     * Hidden and empty, so nothing shows before the first emission; bindCards unhides it once
     * modules arrive.
     */
    private FeedCards createEmptyState() {
        return FeedModel.newBuilder().setCards(Collections.emptyList()).setIsHidden(Boolean.TRUE).build();
    }

    /**
     * Both strings are upper-cased; the retry button's action receives this presenter and re-runs
     * the data source refresh through refreshCards.
     */
    private ErrorState2 createErrorAlert() {
        return ComponentFactory.createImageTextRowWithSubtitle(localizedStringProvider.getString(LocalizedStringKey.FEED_ERROR_TEXT).toUpperCase(), ImageResource.ICN_COMMON_ALERT, true, localizedStringProvider.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(), new CallbackAction(this) {
            @Override
            protected void execute(Object p) {
                runFor((AbstractFeedPresenter) p);
            }

            protected void runFor(AbstractFeedPresenter presenter) {
                presenter.refreshCards();
            }
        });
    }

    /**
     * FeedCardUtils.insertAds receives the constants 4 and 6 along with the factory and strings;
     * the result then goes through the sponsor swap below before replacing the feed's card list.
     */
    private void applyCardOrder(List configs) {
        List cards = FeedCardUtils.insertAds(configs, 4, 6, componentFactory, localizedStringProvider);
        // A sponsor card right under the collapsed game card is moved one slot down.
        if (cards.size() > 2 && ((FeedItem) cards.get(0)).getType() == FeedItemType.COLLAPSED_GAME && ((FeedItem) cards.get(1)).getType() == FeedItemType.SPONSOR) {
            // Example: [COLLAPSED_GAME, SPONSOR, ARTICLE] becomes [COLLAPSED_GAME, ARTICLE,
            // SPONSOR]; a two-card list is left alone because the size check needs at least three.
            cards.add(2, (FeedItem) cards.remove(1));
        }

        ((FeedModel) getFeed()).setCards(cards);
    }

    /**
     * These three helpers test membership in the module's include cohorts, exclude cohorts and
     * flag lists, for use inside the stream lambdas below.
     */
    private static boolean includesCohort(AudienceFilter userTarget, String cohort) {
        return userTarget.getCohortsInclude().contains(cohort);
    }

    private static boolean excludesCohort(AudienceFilter userTarget, String cohort) {
        return userTarget.getCohortsExclude().contains(cohort);
    }

    private static boolean hasFlag(AudienceFilter userTarget, String flag) {
        return userTarget.getFlags().contains(flag);
    }

    /**
     * A module passes only if its cohort, authentication, ticketing and flag rules all pass
     * against the user's filter.
     */
    private static boolean matchesAudience(FeedFilter filter, FeedModule module) {
        AudienceFilter userTarget = module.getUserTarget();
        Audience authenticationStatus = userTarget.getAuthenticationStatus();
        // Cohort lists are consulted only for COHORTS targeting; an empty include or exclude list
        // skips its check.
        if (authenticationStatus == Audience.COHORTS) {
            // Example: include [A, B], user cohorts [C] gives noneMatch true, so the module is
            // hidden; user cohorts [B] lets it through.
            if (!userTarget.getCohortsInclude().isEmpty()
                    && Stream.of(filter.getCohortExternalIdList()).noneMatch(cohort -> includesCohort(userTarget, (String) cohort))) {
                return false;
            }
            // Any single user cohort in the exclude list hides the module, even if another cohort
            // is included.
            if (!userTarget.getCohortsExclude().isEmpty()
                    && Stream.of(filter.getCohortExternalIdList()).anyMatch(cohort -> excludesCohort(userTarget, (String) cohort))) {
                return false;
            }
        }
        // ALL and COHORTS always pass here; COHORTS was already checked above.
        boolean authenticationMatches = userTarget.getAuthenticationStatus() == Audience.ALL
                || userTarget.getAuthenticationStatus() == Audience.COHORTS
                || (userTarget.getAuthenticationStatus() == Audience.LOGGED_IN && filter.getIsLoggedIn())
                || (userTarget.getAuthenticationStatus() == Audience.LOGGED_OUT && !filter.getIsLoggedIn());
        // Any ticketing value other than the three listed leaves this false and hides the module.
        boolean ticketingMatches = userTarget.getTicketingStatus() == TicketFilter.ALL
                || (userTarget.getTicketingStatus() == TicketFilter.HAS_NEXT_GAME_TICKETS && filter.getHasTicketsForNextGame())
                || (userTarget.getTicketingStatus() == TicketFilter.NO_NEXT_GAME_TICKETS && !filter.getHasTicketsForNextGame());
        // True when at least one of the user's flags is among the module's flags; an empty user
        // flag list gives false.
        boolean flagsMatch = Stream.of(filter.getUserFlags()).anyMatch(flag -> hasFlag(userTarget, (String) flag));
        switch (userTarget.getFlagsFilterType()) {
            case EXCLUDE:
                // EXCLUDE inverts the match: user flags [x] with module flags [x] gives true,
                // flipped to false, so the module is hidden.
                flagsMatch ^= true;
                break;
            case INCLUDE:
                break;
            // Any filter type other than INCLUDE or EXCLUDE ignores flags entirely.
            default:
                flagsMatch = true;
                break;
        }
        return authenticationMatches && ticketingMatches && flagsMatch;
    }

    /**
     * Matches only GAME; COLLAPSED_GAME cards are not followed by the live game subscription.
     */
    private static boolean isGameCard(FeedItem item) {
        return item.getType() == FeedItemType.GAME;
    }

    /**
     * Steps run in order: video config, filtered and ordered cards, then the game subscription,
     * which reads the card list just set.
     */
    private void bindCards(List configs, VideoSectionData data, FeedFilter filter) {
        setVideoPlaybackConfig(data);
        applyCardOrder(filterCards(configs, componentFactory, this, filter));
        updateGameSubscription();
        ((FeedModel) getFeed()).setIsHidden(ListUtils.isEmpty(configs));
        ComponentFactory.setNegatedFlag(getPullToRefreshLoading(), false);
    }

    /**
     * Handles next-page fetch progress; on DONE the token from that subscription is cancelled so
     * it stops delivering and the next page may be requested.
     */
    private void handleRefreshState(FetchState state, SCRATCHObservable.CancellableToken token) {
        switch (state) {
            case DONE:
                ComponentFactory.setNegatedFlag(getMoreDataLoading(), false);
                fetchingNextPage = false;
                token.cancel();
                break;
            case PENDING:
                ComponentFactory.setNegatedFlag(getMoreDataLoading(), true);
                break;
            // Any other state leaves the loader and fetchingNextPage as they are.
            default:
                break;
        }
    }

    /**
     * Used by the error row's retry; it runs on the event bus rather than refreshTrigger, so
     * cancelRefresh does not stop it.
     */
    private void refreshCards() {
        dataSource.refresh(getEventBus());
    }

    /**
     * Uses System.currentTimeMillis, not the injected Clock; example: a 600000 ms timeout with the
     * last refresh 700000 ms ago is stale.
     */
    private boolean isRefreshStale() {
        return System.currentTimeMillis() - lastRefreshTime > appConfig.getSessionTimeoutMillis();
    }

    private void stopLoading() {
        ComponentFactory.setNegatedFlag(getPullToRefreshLoading(), false);
    }

    /**
     * Three cases: more pages and idle starts a fetch; more pages while fetching does nothing; no
     * more pages clears the loader.
     */
    private void handleHasNextPage(Boolean data) {
        if (!fetchingNextPage && data) {
            // The next page appends below the current content, so the scroll-to-top request is
            // cleared before fetching.
            setScrollToTop(Boolean.FALSE);
            fetchingNextPage = true;
            dataSource.fetchNextPage(getEventBus()).subscribe(new ValidatedPairEventHandler(getEventBus(), this) {
                @Override
                protected void handleValidated(Object value, Object presenter) {
                    onValidPair((FetchState) value, (AbstractFeedPresenter) presenter);
                }

                protected void onValidPair(FetchState state, AbstractFeedPresenter presenter) {
                    presenter.handleRefreshState(state, getSubscription2());
                }
            });
        } else if (!data) {
            ComponentFactory.setNegatedFlag(getMoreDataLoading(), false);
        }
    }

    /**
     * Cancels the group but keeps the field; refreshFeed replaces it right after.
     */
    private void cancelRefresh() {
        SubscriptionGroup ref = refreshTrigger;
        if (ref != null) {
            ref.cancel();
        }
    }

    /**
     * Clearing the field after cancel makes a second call a no-op.
     */
    private void cancelGameSubscription() {
        CancellableResource ref = gameSubscription;
        if (ref != null) {
            ref.cancel();
            gameSubscription = null;
        }
    }

    /**
     * Returns the first GAME card in feed order, or null when none exists.
     */
    private FeedItem findGameCard() {
        return (FeedItem) Stream.of(getFeed().getCards()).filter(item -> isGameCard((FeedItem) item)).findFirst().orElse(null);
    }

    /**
     * Each data update is observed on the scheduler and swaps the GAME card for one built from the
     * new game.
     */
    private void subscribeToGameUpdates(String id) {
        gameSubscription = gameRepository.createNamedKeySource(id).data().observeOn(scheduler).subscribe(new ValidatedPairEventHandler(getEventBus(), this) {
            @Override
            protected void handleValidated(Object value, Object presenter) {
                onValidPair((ResultState) value, (AbstractFeedPresenter) presenter);
            }

            protected void onValidPair(ResultState state, AbstractFeedPresenter presenter) {
                presenter.replaceCardWithGame(state);
            }
        });
    }

    /**
     * Cancels first so at most one game subscription is live, even when the game card is gone or
     * not in progress.
     */
    private void updateGameSubscription() {
        FeedItem card = findGameCard();
        cancelGameSubscription();
        if (card == null) {
            return;
        }
        // The cast requires every GAME card's game card to be an
        // app.game.model.GameDetailsPresenter.
        app.game.model.GameDetailsPresenter game = (app.game.model.GameDetailsPresenter) card.getGame().getGameCard();
        if (game.isInProgress()) {
            String gameId = game.getGameId();
            if (gameId != null) {
                subscribeToGameUpdates(gameId);
            }
        }
    }

    /**
     * Builds a new GAME card from the update and puts it in the old GAME card's slot; example: [A,
     * GAME, B] becomes [A, newGame, B].
     */
    private void replaceCardWithGame(ResultState response) {
        Game2 game = (Game2) response.getData();
        // An update without game data leaves the feed unchanged.
        if (game == null) {
            return;
        }
        List modules = new ArrayList<>(getFeed().getCards());
        FeedCard card = new FeedCard(componentFactory);
        card.setType(FeedItemType.GAME);
        card.setGame(componentFactory.create(GameFeedCard.class, new GameSummaryWrapper(game)));
        card.attachListener(this);
        FeedItem item = findGameCard();
        // If the GAME card left the feed since subscribing, the new card is dropped.
        if (item == null) {
            return;
        }
        int index = getFeed().getCards().indexOf(item);
        modules.remove(index);
        modules.add(index, card);
        ((FeedModel) getFeed()).setCards(modules);
    }

    /**
     * Keeps modules the config filter supports, that have content and that match the audience,
     * then maps each to a card; in DORDETRO mode the list also goes through
     * FeedCardUtils.identityList.
     */
    private List filterCards(List configs, ComponentFactory factory, BellCenterView bellCenterView, FeedFilter filter) {
        List list = Stream.of(configs).filter(module -> FeedConfigFilter.isSupported(module))
                .filter(module -> FeedCardUtils.hasContent((FeedModule) module))
                .filter(module -> matchesAudience(filter, (FeedModule) module))
                .map(module -> createCard(factory, bellCenterView, (FeedModule) module)).toList();
        return getTeam() == AppMode.DORDETRO ? FeedCardUtils.identityList(list, factory) : list;
    }

    /**
     * A fresh card is built for every module, but for held types it is thrown away after the first
     * time and the held card is returned instead.
     */
    private FeedItem createCard(ComponentFactory cardFactory, BellCenterView bellCenterView, FeedModule config) {
        FeedCard card = cardFactory.create(FeedCard.class, config);
        card.attachListener(bellCenterView);
        switch (card.getType()) {
            case DAILY_QUIZ: {
                // Only the first daily quiz gets this presenter as its quiz listener.
                if (dailyQuizRef == null) {
                    dailyQuizRef = card;
                    card.getDailyQuiz().setQuizListener(this);
                }
                return dailyQuizRef;
            }
            case DAILY_VIEWING: {
                if (evneRexRef == null) {
                    evneRexRef = card;
                    ((EvneRexPresenter) card.getEvneRex()).setAdView(this);
                }
                return evneRexRef;
            }
            case POST_GAME_QUIZ: {
                if (postGameQuizRef == null) {
                    postGameQuizRef = card;
                    ((LoginStateViewModel) card.getPostGameQuiz()).setView(this);
                }
                return postGameQuizRef;
            }
            case PREDICTOR: {
                // The first predictor card is kept; later emissions only push the first item's
                // predictor statistics into it through updateWinner.
                if (predictorRef == null) {
                    predictorRef = card;
                    ((PredictorFeedItem) card.getPredictor()).setView(this);
                } else {
                    ContentItem3 item = ListUtils.firstOrNull(config.getItems());
                    // A missing first item or missing statistics leaves the held predictor
                    // unchanged.
                    if (item != null && item.getPredictorStatistics() != null) {
                        ((PredictorFeedItem) predictorRef.getPredictor()).updateWinner(item.getPredictorStatistics());
                    }
                }
                return predictorRef;
            }
            case PUNCTUAL: {
                // Each punctual quiz subtype has its own held card, so a rendez-vous, a surprise
                // and a survey quiz can coexist.
                switch (card.getPunctualQuiz().getType()) {
                    case RENDEZ_VOUS: {
                        if (rendezvousQuizRef == null) {
                            rendezvousQuizRef = card;
                            ((FeedController) card.getPunctualQuiz()).setFeedView(this);
                        }
                        return rendezvousQuizRef;
                    }
                    case SURPRISE: {
                        if (surpriseQuizRef == null) {
                            surpriseQuizRef = card;
                            ((FeedController) card.getPunctualQuiz()).setFeedView(this);
                        }
                        return surpriseQuizRef;
                    }
                    case SURVEY: {
                        if (surveyQuizRef == null) {
                            surveyQuizRef = card;
                            ((FeedController) card.getPunctualQuiz()).setFeedView(this);
                        }
                        return surveyQuizRef;
                    }
                    default:
                        // A punctual type outside these three throws rather than producing a card.
                        throw new RuntimeException("Invalid punctual quiz type");
                }
            }
            case ON_THE_FLY: {
                if (onTheFlyQuizRef == null) {
                    onTheFlyQuizRef = card;
                    ((OnTheFlyGameItem) card.getOnTheFlyChallenge()).setListener(this);
                }
                return onTheFlyQuizRef;
            }
            // Other types, games and articles among them, are rebuilt on every emission.
            default:
                return card;
        }
    }

    /**
     * Nothing happens without a view or without a button; LINK content runs the button's action
     * through the deep link handler, and any other type opens the card details route built from
     * id, hash and team.
     */
    private void handleContentAction(NewsContentType contentType, Notice button, String id, int hash) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        if (button != null) {
            if (contentType == NewsContentType.LINK) {
                String action = button.getAction();
                // A LINK button with a null action does nothing.
                if (action != null) {
                    deepLinkHandler.handleAction(action, view, getEventBus(), LaunchSource.IN_APP);
                }
            } else {
                view.onPin(CardDetailsPresenter.createCardRoute(id, hash, getTeam()));
            }
        }
    }

    /**
     * Cancels any earlier refresh so only the newest one can clear the pull-to-refresh loader;
     * onStop also cancels it through the same group.
     */
    public void refreshFeed() {
        cancelRefresh();
        setScrollToTop(Boolean.TRUE);
        SubscriptionGroup trigger = refreshTrigger = new SubscriptionGroup();
        dataSource.refresh(trigger).subscribe(new ValidatedPairEventHandler(refreshTrigger, this) {
            @Override
            protected void handleValidated(Object value, Object presenter) {
                onValidPair((Boolean) value, (AbstractFeedPresenter) presenter);
            }

            // The emitted value is ignored; any emission ends the pull-to-refresh loader.
            protected void onValidPair(Boolean configs, AbstractFeedPresenter feedPresenter) {
                ComponentFactory.setNegatedFlag(feedPresenter.getPullToRefreshLoading(), false);
            }
        });
    }

    public void setView(FeedView view) {
        viewRef = new WeakRef(view);
    }

    /**
     * Casts to FeedView, so a handler that is not a FeedView throws ClassCastException.
     */
    @Override
    public void setView(ResultHandler view) {
        setView((FeedView) view);
    }

    public void setArenaListener(ArenaToggleListener listener) {
        arenaToggleRef = new WeakRef(listener);
    }

    /**
     * The balance view reports navigation back to this presenter.
     */
    private ClubViewState createClubViewState() {
        ClubViewModel viewModel = (ClubViewModel) componentFactory.create(ClubViewState.class);
        viewModel.setNavigationListener(this);
        return viewModel;
    }

    /**
     * The header toggle's tap calls toggleArena on the presenter passed to CallbackAction.
     */
    private Action createArenaToggleAction() {
        return new CallbackAction(this) {
            @Override
            protected void execute(Object p) {
                runFor((AbstractFeedPresenter) p);
            }

            protected void runFor(AbstractFeedPresenter presenter) {
                presenter.toggleArena();
            }
        };
    }

    /**
     * Called from the constructor, so configureHeader and configureTabs also run before subclass
     * fields are set.
     */
    private ObreRa createHeader() {
        ToggleCell.Builder theme = ToggleCell.builder();
        // The toggle's enabled flag comes from AppConfig.isAnalyticsEnabled.
        theme.setBackgroundColor(ThemeColors.steelBlue).setToggledBackgroundColor(ThemeColors.blue).setLeftImage(ComponentFactory.createResourceImageFromIcon(ImageResource.HABS_LOGO_COLOR)).setRightImage(ComponentFactory.createResourceImageFromIcon(ImageResource.BELL_CENTRE_LOGO_WHITE)).setToggledRightImage(ComponentFactory.createResourceImageFromIcon(ImageResource.BELL_CENTRE_LOGO)).setTap(createArenaToggleAction()).setIsEnabled(appConfig.isAnalyticsEnabled());
        configureHeader(theme);
        ObreRaViewModel.Builder header = ObreRaViewModel.builder();
        header.setBackgroundColor(ThemeColors.white).setModeSelectionSwitch(theme.build()).setClub1909Balance(createClubViewState());
        configureTabs(header, localizedStringProvider);
        return header.build();
    }

    /**
     * Only logs the tap; the index is the card's position among punctual challenges in the current
     * feed.
     */
    @Override
    public void onShareRequested(String cacheKey, String title, String trackingId, String id, QuizState card) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), cacheKey, FeedItemType.PUNCTUAL, null, title, trackingId, id, null, null, FeedCardUtils.indexOfPunctualChallenge(getFeed().getCards(), card)));
    }

    /**
     * Restarts the held card of the given type; other types, ON_THE_FLY among them, are ignored.
     */
    @Override
    public void updateViewState(FeedItem card) {
        switch (card.getType()) {
            case DAILY_QUIZ:
                card.getDailyQuiz().reset();
                break;
            case DAILY_VIEWING:
                card.getEvneRex().refresh();
                break;
            case POST_GAME_QUIZ:
                card.getPostGameQuiz().onStart();
                break;
            case PREDICTOR:
                card.getPredictor().onStart();
                break;
            case PUNCTUAL:
                card.getPunctualQuiz().onStart();
                break;
            default:
                break;
        }
    }

    /**
     * Logs the card tap, then openUrl logs a navigation event and opens the article if a view is
     * attached.
     */
    @Override
    public void openArticle(Article article, ArticleItem card) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.ARTICLE, null, article.getTitle(), article.getTrackingId(), article.getId(), null, null, FeedCardUtils.indexOfArticle(getFeed().getCards(), card)));
        openUrl(article.getId());
    }

    /**
     * Logs with the custom feed key, link type and button action, then handleContentAction
     * navigates.
     */
    @Override
    public void openCustomContent(ContentCard2 data, String cardKey) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), FeedItemUtils.getCustomFeedKey(data), FeedItemType.CUSTOM, null, data.getTitle(), data.getTrackingId(), data.getId(), FeedItemUtils.getLinkType(data), FeedItemUtils.getButtonAction(data), FeedCardUtils.indexOfId(getFeed().getCards(), cardKey)));
        handleContentAction(data.getContentType(), data.getButton(), data.getId(), data.hashCode());
    }

    @Override
    public void openLink(ContentCard data, String cardKey) {
        // Same as openCustomContent but logs the size SMALL.
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), FeedItemUtils.getCustomFeedKey(data), FeedItemType.CUSTOM, GraphSize.SMALL.name(), data.getTitle(), data.getTrackingId(), data.getId(), FeedItemUtils.getLinkType(data), FeedItemUtils.getButtonAction(data), FeedCardUtils.indexOfId(getFeed().getCards(), cardKey)));
        handleContentAction(data.getContentType(), data.getButton(), data.getId(), data.hashCode());
    }

    @Override
    public void openVideo(Video video, VideoCard card) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.VIDEO, null, video.getTitle(), video.getTrackingId(), video.getId(), null, null, FeedCardUtils.indexOfVideo(getFeed().getCards(), card)));
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.videosNavigateToPlayer(video.getId(), AnalyticsEvents.NavigationSource.HOME_FEED));
        view.openQuiz(VideoListPresenter.relatedVideoParamsWithUrl(video.getId(), video.getUrl()));
    }

    @Override
    public void openGame(String tab, ItemInfo tickets, GameFeedCard card) {
        RouteNavigator view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.GAME, null, card.getEmptyText(), card.getTrackingId(), "feed_action_ticket", null, null, FeedCardUtils.indexOfGame(getFeed().getCards(), card)));
        view.showRouteDialog(AnalyticsEventTrigger.defaultRoute());
    }

    @Override
    public void openPredictorGame(Game game, GameFeedItem card, String title) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.COLLAPSED_GAME, null, title, card.getTrackingId(), "feed_action_game", null, null, FeedCardUtils.indexOfCollapsedGame(getFeed().getCards(), card)));
        ArticleListener view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.onHide(GameDetailsPresenter.createGameParams(game.getId(), null));
    }

    @Override
    public void openCollapsedGame(String tab, ItemInfo tickets, GameFeedItem card) {
        RouteNavigator view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.COLLAPSED_GAME, null, card.getEmptyText(), card.getTrackingId(), "feed_action_ticket", null, null, FeedCardUtils.indexOfCollapsedGame(getFeed().getCards(), card)));
        view.showRouteDialog(AnalyticsEventTrigger.defaultRoute());
    }

    @Override
    public void openPredictionResult(Game game, GameFeedCard card) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.GAME, null, card.getEmptyText(), card.getTrackingId(), "feed_action_game", null, null, FeedCardUtils.indexOfGame(getFeed().getCards(), card)));
        ArticleListener view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.onHide(GameDetailsPresenter.createGameParams(game.getId(), null));
    }

    @Override
    public void openQuickAction(String linkId, String url, QuickActionsCard card) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getHeaderText(), FeedItemType.BELL_CENTRE_LINKS, null, null, card.getTrackingId(), linkId, card.getFooterText(), url, FeedCardUtils.indexOfBellCentreLinks(getFeed().getCards(), card)));
        deepLinkHandler.handleAction(url, view, getEventBus(), LaunchSource.IN_APP);
    }

    @Override
    public void openDossier(String title, app.dossier.feed.FeedItem item, FeedCardView card) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), card.getCacheKey(), FeedItemType.DOSSIER, null, title, item.getTrackingId(), item.getId(), item.getType().name().toLowerCase(Locale.ROOT), item.getTrackingId(), FeedCardUtils.indexOfDossierItem(getFeed().getCards(), card)));
    }

    @Override
    public void onStop() {
        cancelRefresh();
        setScrollToTop(Boolean.FALSE);
    }

    @Override
    public void onClose() {
        ChallengesListener listener = pendingCallback;
        if (listener == null) {
            return;
        }
        listener.onClose();
    }

    @Override
    public void openWebPage(String gameId) {
        ArticleListener view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.onHide(GameDetailsPresenter.createGameParamsForTab(gameId, null, GameDetailsTab.PLAY_BY_PLAY));
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        ChallengesListener listener = pendingCallback;
        if (listener == null) {
            return;
        }
        listener.onLoadingChanged(isLoading);
    }

    @Override
    public void onPairSelected(LocalizedStringKey data, LocalizedStringKey categoryKey) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.openSponsor(SimpleDialog.createParams(data, categoryKey));
    }

    @Override
    public void onAnswerSubmitted(String cacheKey, String title, String trackingId, String id, BadgeUiState state) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), cacheKey, FeedItemType.DAILY_VIEWING, null, title, trackingId, id, null, null, FeedCardUtils.indexOfEvneRex(getFeed().getCards(), state)));
    }

    @Override
    public void showArticle(Route route) {
        String section = route.getPathSegment("feed");
        if (section != null) {
            setScrollToTop(Boolean.FALSE);
            feedEvents.notifyEvent(section);
        }
    }

    @Override
    public void navigateTo(Route route) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        String result = route.getParam("club1909LoginDialogResult");
        if ("club1909LoginDialogResultLogin".equals(result)) {
            view.popToRoute(route);
        } else if ("club1909LoginDialogResultRegister".equals(result)) {
            String url = appConfig.getRegisterUrl(LocaleUtils.isFrenchRegion(localizedStringProvider));
            String title = localizedStringProvider.getString(LocalizedStringKey.CLUB1909_REGISTER);
            view.openWebView(WebViewModel.buildParams(url, title, false));
        }
    }

    @Override
    public void onMessage(String message) {
        ChallengesListener listener = pendingCallback;
        if (listener == null) {
            return;
        }
        listener.onMessage(message);
    }

    @Override
    public void onChallengeOpened(String gameId, String cacheKey, String title, String trackingId, Integer questionId, PredictorItem card, FeedSection section) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), cacheKey, FeedItemType.PREDICTOR, null, title, trackingId, String.valueOf(questionId), null, null, FeedCardUtils.indexOfPredictor(getFeed().getCards(), card)));
        onSectionChanged(gameId, section);
    }

    @Override
    public Tag getTabEvent() {
        return ImageResource.TAB_ICON_FEED;
    }

    @Override
    public void onScoreUpdated(String gameId, int homeScore, int awayScore, int period) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.openVideo(PunctualQuizPresenter.createRendezVousRoute(gameId, homeScore, awayScore, period));
    }

    @Override
    public String getTabTitle() {
        return localizedStringProvider.getString(LocalizedStringKey.TAB_FEED_TITLE);
    }

    @Override
    public void setViewState(FeedItem item) {
        FeedCard card = (FeedCard) item;
        String cacheKey = card.getCardSummary();
        int index = getFeed().getCards().indexOf(card);
        // Each card is reported once.
        if (cacheKey != null && !trackedCardIds.contains(cacheKey)) {
            analyticsTracker.track(AnalyticsEvents.feedCardViewed(getTeamAnalyticsValue(), cacheKey, card.getType(), card.getTitle(), card.cardTrackingId(), index, card.getCardKey(), card.getCardSummary()));
            trackedCardIds.add(cacheKey);
        }
    }

    /**
     * Flips between the two modes: the DORDETRO mode maps to BELL_CENTRE, and every other mode
     * maps to DORDETRO. Nothing happens when no listener is attached.
     */
    public void toggleArena() {
        ArenaToggleListener listener = (ArenaToggleListener) arenaToggleRef.get();
        if (listener == null) {
            return;
        }
        AppMode team = getTeam();
        AppMode dordetro = AppMode.DORDETRO;
        listener.onArenaChanged(team == dordetro ? AppMode.BELL_CENTRE : dordetro);
    }

    /**
     * Shows the more-data loader first, then reads only the first hasNextPage value and lets
     * handleHasNextPage decide whether to fetch.
     */
    public void refresh() {
        ComponentFactory.setNegatedFlag(getMoreDataLoading(), true);
        dataSource.hasNextPage().first().subscribe(new ValidatedPairEventHandler(getEventBus(), this) {
            @Override
            protected void handleValidated(Object value, Object presenter) {
                onValidPair((Boolean) value, (AbstractFeedPresenter) presenter);
            }

            protected void onValidPair(Boolean configs, AbstractFeedPresenter feedPresenter) {
                feedPresenter.handleHasNextPage(configs);
            }
        });
    }

    @Override
    public void onBackPressed() {
        ResultHandler view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.showMessage(Outcome.ERROR, localizedStringProvider.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), localizedStringProvider.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE_DESCRIPTION));
    }

    @Override
    public void onRetry() {
    }

    public void openVideo(VideoCard card) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void openUrl(String id) {
        ArticleListener view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.newsNavigateToArticle(id, AnalyticsEvents.NavigationSource.HOME_FEED));
        view.onLike(ArticleDetailsPage.createArticleParams(id));
    }

    /**
     * Decides how onShown refreshes; see onShown.
     */
    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public void onDismiss() {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        deepLinkHandler.handleAction(localizedStringProvider.getString(LocalizedStringKey.DEEPLINK_SCOTIA_BANK_OPTIN), view, getEventBus(), LaunchSource.DEEP_LINK);
    }

    @Override
    public void onComplete() {
        RouteHandler view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.club1909LoginPortalOpened());
        authService.save(this);
        view.presentRoute(DialogFactory.create(LocalizedStringKey.CLUB1909_LOGIN_DESCRIPTION));
    }

    @Override
    public SCRATCHObservable observeState() {
        return feedEvents;
    }

    @Override
    public void openDeeplink(String videoId, String videoTitle, String mediaUrl) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.videosNavigateToPlayer(videoId, AnalyticsEvents.NavigationSource.HOME_FEED));
        view.openQuiz(VideoListPresenter.videoParams(videoId, videoTitle, mediaUrl));
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onResultReceived(MonthlyProgressSummary summary) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.showError(summary);
    }

    @Override
    public void onItemClicked(String id, ChallengesListener listener) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        pendingCallback = listener;
        view.showTitle(id);
    }

    @Override
    public void onPlayerAction(ChallengeSummary action) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.showDialog(action);
    }

    @Override
    public void onFeedRefresh(String gameId, FeedSection section) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.openArticle(PostGameSubmissionPresenter.buildSubmitParams(gameId, section));
    }

    @Override
    public void onShown() {
        analyticsTracker.track(AnalyticsEvents.screenViewed("Feed"));
        if (shouldRefresh || isRefreshStale()) {
            if (shouldRefresh) {
                dataSource.refreshIfNeeded(getEventBus());
            } else {
                setScrollToTop(Boolean.TRUE);
                dataSource.refresh(getEventBus());
            }
            lastRefreshTime = System.currentTimeMillis();
        }
        getHeader().getClub1909Balance().refresh();
    }

    @Override
    public void onTextChanged(String titleText, String subtitleText) {
        ResultHandler view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.showMessage(Outcome.ERROR, titleText, subtitleText);
    }

    @Override
    public void showMessage(String message) {
        ResultHandler view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.showMessage(Outcome.ERROR, localizedStringProvider.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), message);
    }

    @Override
    public void clear() {
        ComponentFactory.setNegatedFlag(getPullToRefreshLoading(), true);
        refreshFeed();
    }

    @Override
    public void onError(ErrorInfo info) {
        ResultHandler handler = (FeedView) viewRef.get();
        if (handler == null) {
            return;
        }
        handler.showMessage(Outcome.ERROR, localizedStringProvider.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), localizedStringProvider.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
    }

    @Override
    public void onVoteCast(String id, int cardIndex, String optionId, boolean isCorrect) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.openVideo(PunctualQuizPresenter.createSurpriseRoute(id, cardIndex, optionId, isCorrect));
    }

    @Override
    public void onParticipate(String gameId) {
        ArticleListener params = (FeedView) viewRef.get();
        if (params == null) {
            return;
        }
        params.onHide(GameDetailsPresenter.createGameParamsForTab(gameId, null, GameDetailsTab.PLAY_BY_PLAY));
    }

    /**
     * Used as the first argument of every feed analytics event here.
     */
    public String getTeamAnalyticsValue() {
        return getTeam().getAnalyticsValue();
    }

    @Override
    public void onChallengeShared(String cacheKey, String title, String trackingId, Integer questionId, PredictorItem card, FeedSection section) {
        analyticsTracker.track(AnalyticsEvents.feedCardTapped(getTeamAnalyticsValue(), cacheKey, FeedItemType.PREDICTOR, null, title, trackingId, String.valueOf(questionId), null, null, FeedCardUtils.indexOfPredictor(getFeed().getCards(), card)));
    }

    @Override
    public void onClose2() {
        RouteHandler view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.presentRoute(DialogFactory.create(LocalizedStringKey.CHALLENGES_CLUB1909_DIALOG_CONTENT));
    }

    @Override
    public void showError(String errorOrUrl) {
        ResultHandler sink = (FeedView) viewRef.get();
        if (sink == null) {
            return;
        }
        analyticsTracker.track(AnalyticsEvents.club1909PortalOpened());
        sink.openWebView(WebViewModel.buildParams(errorOrUrl, localizedStringProvider.getString(LocalizedStringKey.CLUB1909_PAGE_TITLE).toUpperCase(), false));
    }

    @Override
    public void onLearnMore() {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.openSponsor(SimpleDialog.createParams(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_TITLE,
                LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_CONTENT));
    }

    @Override
    public void onSectionChanged(String gameId, FeedSection section) {
        FeedView view = (FeedView) viewRef.get();
        if (view == null) {
            return;
        }
        view.openGame(PredictorQuestionsPresenter.createRoute(gameId, section));
    }

    /**
     * Results are observed on the scheduler; each triple is bound to the feed, and an error shows
     * the failure state and ends pull-to-refresh loading.
     */
    private void subscribeToCards() {
        cardStream.observeOn(scheduler).subscribe(new TripleArgResultHandler(getEventBus(), this) {
            @Override
            protected void onError(Object presenter) {
                onPresenter((AbstractFeedPresenter) presenter);
            }

            @Override
            protected void handleResult(Object configs, Object data, Object filter, ErrorState presenter) {
                loadCards((List) configs, (VideoSectionData) data, (FeedFilter) filter, (AbstractFeedPresenter) presenter);
            }

            protected void loadCards(List configs, VideoSectionData data, FeedFilter filter, AbstractFeedPresenter presenter) {
                presenter.bindCards(configs, data, filter);
            }

            protected void onPresenter(AbstractFeedPresenter presenter) {
                showFailure(presenter);
                presenter.stopLoading();
            }
        });
    }
}
