/*
 * Runs the game-details screen for one game id. bind passes a Route to initialize, which creates
 * the six children, stores them in one transaction, registers itself as their listener, picks the
 * first tab and subscribes to game data. Callbacks from the children are forwarded to the
 * GameDetailsView held in a weak reference, and they do nothing once that view is gone. When the
 * loaded game is live, refresh reloads the children and schedules itself again until onStop
 * cancels it. setView and onStart cast and call the header, so both need initialize to have run
 * first.
 */
package gamedetails;

import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import app.article.ArticleDetailsPage;
import app.boxscore.BoxScoreItem;
import app.boxscore.GameSummaryPresenter;
import app.boxscore.StringCallback;
import app.button.Outcome;
import app.button.ResultHandler;
import app.card.model.GameDetailContent;
import app.card.model.GameDetailPresenter;
import app.cards.ListPresenter;
import app.cards.ListViewModel;
import app.cards.SeldeZaPresenter;
import te.ComponentFactory;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.constants.TeamConfig;
import app.deeplink2.ActionHandler;
import app.deeplink2.LaunchSource;
import app.deeplink2.LocaleUtils;
import app.challenges.FeedSection;
import app.ui.scoring.PredictorQuestionsPresenter;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.Game2;
import app.indicator.ButtonViewModel;
import localization.LocalizedStringSource;
import analytics.AnalyticsEventTrigger;
import app.scoreboard2.GameCardsHolder;
import app.buttonlist.PlayerDetailsPresenter;
import app.repository.ResourceFactory;
import id.ImageResource;
import app.route.Route;
import event.EventPresenter;
import app.tracking3.AnalyticsTracker;
import app.util.Preconditions;
import ref.WeakRef;
import app.video.VideoListPresenter;
import app.webview.WebViewModel;
import game.coverage.CoverageListener;
import game.coverage.CoverageViewModel;
import scheduling.Scheduler;
import scheduling.WeakTask;
import sports.game.GameStateUtils;

public class GameDetailsPresenter extends AbstractGameDetailsLayout implements CoverageListener, ListPresenter, StringCallback
{
    private static final String TAG = "e";
    private String gameId;
    private Game2 gameData;
    /**
     * Starts empty and is replaced by setView; every forwarding method reads it again on each
     * call.
     */
    private WeakRef<GameDetailsView> view = new WeakRef<>();
    /**
     * The single pending refresh scheduler; it is null when no refresh is scheduled or after
     * cancelLoad.
     */
    private Scheduler loadRequest;
    /**
     * Boxed so that null means onStart has not run, which onStop checks before reporting duration.
     */
    private Long startTime;

    private final Scheduler.SchedulerFactory provider;
    private final AnalyticsTracker analytics;
    private final AppConfig config;
    private final ResourceFactory repository;
    private final ComponentFactory serviceLocator;
    private final ActionHandler actionHandler;
    private final LocalizedStringSource localizedStrings;

    GameDetailsPresenter(AnalyticsTracker analytics, Scheduler.SchedulerFactory provider, ResourceFactory repository,
        ComponentFactory serviceLocator, ActionHandler actionHandler, AppConfig config, LocalizedStringSource localizedStrings)
    {
        this.analytics = analytics;
        this.provider = provider;
        this.repository = repository;
        this.serviceLocator = serviceLocator;

        this.actionHandler = actionHandler;
        this.config = config;
        this.localizedStrings = localizedStrings;
    }

    private void cancelLoad()
    {
        // Setting the field to null makes a second call a no-op.
        if (loadRequest != null)
        {
            loadRequest.cancel();
            loadRequest = null;
        }
    }

    // Schedules the next refresh of the game details
    private void loadGame()
    {
        // The previous scheduler is cancelled so that at most one refresh is pending. refresh
        // calls back here, so refreshes repeat every TeamConfig.retryDelayMillis until cancelLoad
        // runs.
        if(loadRequest != null)
            loadRequest.cancel();

        loadRequest = provider.create();
        loadRequest.schedule(new WeakTask<GameDetailsPresenter>(this)
        {
            @Override
            protected void onReferent(GameDetailsPresenter presenter)
            {
                presenter.refresh();
            }
        }, TeamConfig.retryDelayMillis);
    }

    /**
     * Stores the tab as its enum name, which selectTab turns back with valueOf. For example,
     * ("g1", null, STATS) gives gameId=g1 and destination=STATS with no originGameId, and
     * selectTab maps that to index 3.
     */
    public static Route createGameParamsForTab(String gameId, String sourceId, GameDetailsTab tab)
    {
        Route.Builder builder = Route.builder();
        builder.putParam("gameId", gameId);

        if(sourceId != null) {
            builder.putParam("originGameId", sourceId);
        }

        builder.putParam("destination", tab.name());
        return builder.build();
    }

    /**
     * originGameId is left out when sourceId is null; onGameSelected passes the current game id
     * here so the next screen can report where it was opened from.
     */
    public static Route createGameParams(String gameId, String sourceId)
    {
        Route.Builder builder = Route.builder();
        builder.putParam("gameId", gameId);

        if(sourceId != null) {
            builder.putParam("originGameId", sourceId);
        }

        return builder.build();
    }

    public static Route createGameParamsById(String gameId) {
        return createGameParams(gameId, null);
    }

    private void observeGameData()
    {
        // Responses with null data are ignored and the subscription stays open; the first non-null
        // game cancels it, so at most one game is taken from this source.
        repository.createNamedKeySource(gameId).data()
                                 .subscribe(new ValidatedPairEventHandler<ResultState<Game2>, GameDetailsPresenter>(getEvents(), this) {
            @Override
            protected void handleValidated(ResultState<Game2> response, GameDetailsPresenter presenter) {
                Game2 game = response.getData();
                if(game != null) {
                    getSubscription2().cancel();
                    presenter.setGameData(game);
                }
            }
        });
    }

    private void observeGameDataRefresh()
    {
        // Same one-shot pattern as observeGameData but on the special source, and it stores the
        // game before cancelling. It is subscribed in initialize, while the named-key source waits
        // for onStart.
        repository.createSpecialSource(gameId).data()
                .subscribe(new ValidatedPairEventHandler<ResultState<Game2>, GameDetailsPresenter>(getEvents(), this) {
                    @Override
                    protected void handleValidated(ResultState<Game2> response, GameDetailsPresenter presenter) {
                        Game2 game = response.getData();
                        if(game != null) {
                            presenter.setGameData(game);
                            getSubscription2().cancel();
                        }
                    }
                });
    }

    private void setGameData(Game2 game)
    {
        // The stored game is what onStop reports in its close analytic. Both sources may overwrite
        // it, and the later arrival wins.
        gameData = game;

        // A live game moves the initial tab to 1 (play-by-play in selectTab's mapping) and starts
        // the periodic refresh; a game that is not live is only stored.
        if(GameStateUtils.isLive(game))
        {
            setInitialTabIndex(1);
            loadGame();
        }
    }

    public void refresh()
    {
        // Each child is skipped when no value is stored under its key; stats uses refreshIfNeeded,
        // while the others refresh or reload unconditionally.
        if (getHeader() != null)
        {
            getHeader().refresh();
        }
        if (getSeldeZa() != null)
        {
            getSeldeZa().refresh();
        }
        if (getSummary() != null)
        {
            getSummary().reload();
        }
        if (getStats() != null)
        {
            getStats().refreshIfNeeded();
        }
        loadGame();
    }

    private void selectTab(Route route)
    {
        final String value = route.getParam("destination");

        if (value != null)
        {
            // valueOf throws IllegalArgumentException for a name that is not one of the four
            // constants; COVERAGE, the default branch and a missing param all give tab 0.
            GameDetailsTab destination = GameDetailsTab.valueOf(value);

            switch (destination)
            {
            case PLAY_BY_PLAY:
                setInitialTabIndex(1);
                break;
            case SUMMARY:
                setInitialTabIndex(2);
                break;
            case STATS:
                setInitialTabIndex(3);
                break;
            case COVERAGE:
            default:
                setInitialTabIndex(0);
                break;
            }
        }
        else
        {
            setInitialTabIndex(0);
        }
    }

    private ButtonViewModel createBackButton()
    {
        return ComponentFactory.createIconButton(ImageResource.ICN_CLOSE_CIRCLE_GREY_WITH_ALPHA, new CallbackAction<GameDetailsPresenter>(this)
        {
            @Override
            protected void invoke(GameDetailsPresenter presenter)
            {
                // A click after the view has been released does nothing.
                GameDetailsView target = presenter.view.get();
                if (target == null)
                {
                    return;
                }
                target.navigate(AnalyticsEventTrigger.create());
            }
        });
    }

    /**
     * Requires a gameId param, and the check throws before any component is created. All six
     * children go into one transaction before listeners are wired, because getCoverage and
     * getSeldeZa read the stored values.
     */
    public void initialize(Route route)
    {
        gameId = route.getParam("gameId");
        String originGameId = route.getParam("originGameId");
        Preconditions.checkNotNull(gameId, TAG + " can't be initialize without a gameSummary id");
        // Header and summary are kept as their concrete presenter types because setListener,
        // setNavigator and start are called on those types later.
        GameDetailPresenter header = (GameDetailPresenter) serviceLocator.create(GameDetailContent.class, gameId);
        GameSummaryPresenter summary = (GameSummaryPresenter) serviceLocator.create(BoxScoreItem.class, gameId);
        builder().setBackButton(createBackButton())
                .setHeader(header)
                .setCoverage(serviceLocator.create(CoverageViewModel.class, gameId))
                .setSeldeZa((ListViewModel) serviceLocator.create(ListViewModel.class, gameId))
                .setSummary(summary)
                .setStats(serviceLocator.create(app.gamedetails2.GameDetailsTab.class, gameId))
                .apply();
        getCoverage().setListener(this);
        getSeldeZa().setPresenter(this);
        summary.setListener(this);
        // Runs after apply, so setting the tab index is a separate write on top of the six
        // children.
        selectTab(route);
        analytics.track(AnalyticsEvents.gameDisplayed(gameId, originGameId));
        observeGameDataRefresh();
    }

    @Override
    public void onStop()
    {
        // Stops the periodic refresh before anything else.
        cancelLoad();
        if (startTime != null && gameData != null)
        {
            // Example: a startTime of 10000 and a stop at 12600 give 2.6 seconds, which is rounded
            // to 3. Nothing is tracked if onStart never ran or no game data arrived.
            float seconds = (System.currentTimeMillis() - startTime) / 1000.0F;
            analytics.track(AnalyticsEvents.gameClosed(gameData, Math.round(seconds)));
        }
    }

    @Override
    public void onText(String id)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.showStats(EventPresenter.gameParams(id));
    }

    @Override
    public void onNewsEvent(String articleId)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.onLike(ArticleDetailsPage.createArticleParams(articleId));
    }

    @Override
    public void onText2(String playerId)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        // The selection is tracked with GAME_DETAIL as its source before the player screen is
        // shown.
        analytics.track(AnalyticsEvents.playerSelected(playerId, AnalyticsEvents.NavigationSource.GAME_DETAIL));
        target.showPlayer(PlayerDetailsPresenter.createArguments(playerId));
    }

    @Override
    public void navigateTo(Route route)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        // Only the two login-dialog results act: login pops back to the route and register opens
        // the region-specific register page in a web view with a localized title. Any other value,
        // or a missing param, does nothing.
        String result = route.getParam("club1909LoginDialogResult");
        if ("club1909LoginDialogResultLogin".equals(result))
        {
            target.popToRoute(route);
        }
        else if ("club1909LoginDialogResultRegister".equals(result))
        {
            target.openWebView(WebViewModel.buildParams(config.getRegisterUrl(LocaleUtils.isFrenchRegion(localizedStrings)),
                    localizedStrings.getString(LocalizedStringKey.CLUB1909_REGISTER), false));
        }
    }

    @Override
    public void showCards(Route route)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.onNavigate(route);
    }

    /**
     * Assumes the play-by-play child is a SeldeZaPresenter. Any other ListViewModel fails the
     * cast.
     */
    @Override
    public int indexOfCard(GameCardsHolder item)
    {
        return ((SeldeZaPresenter) getSeldeZa()).indexOfCard(item);
    }

    @Override
    public void bind(Object params)
    {
        initialize((Route) params);
    }

    @Override
    public void cancel()
    {
        // Null-checked in case cancel comes before initialize has stored the coverage child. The
        // listener is cleared before super.cancel so coverage no longer calls into this presenter.
        CoverageViewModel coverage = getCoverage();
        if (coverage != null)
        {
            coverage.setListener(null);
        }
        super.cancel();
    }

    @Override
    public boolean isBackHandled()
    {
        // Back presses are not consumed here.
        return false;
    }

    /**
     * Needs initialize to have stored the header, since the header is cast to GameDetailPresenter
     * and handed the view as its navigator.
     */
    public void setView(GameDetailsView view)
    {
        this.view = new WeakRef<>(view);
        ((GameDetailPresenter) getHeader()).setNavigator(view);
    }

    /**
     * Same precondition as setView; it also opens the named-key game subscription and marks the
     * start of the time on screen.
     */
    @Override
    public void onStart()
    {
        ((GameDetailPresenter) getHeader()).start();
        observeGameData();
        startTime = System.currentTimeMillis();
        analytics.track(AnalyticsEvents.screenViewed("Game Details"));
    }

    @Override
    public void updateCards(Route route)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.onTabSelected(route);
    }

    @Override
    public void pushRoute(Route route)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.pushRoute(route);
    }

    @Override
    public void presentRoute(Route route)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.presentRoute(route);
    }

    @Override
    public void popToRoute(Route route)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.popToRoute(route);
    }

    @Override
    public void navigateTo(Outcome content, String primary, String secondary)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.showMessage(content, primary, secondary);
    }

    @Override
    public void showMessage(String url)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        // The URL is handled by actionHandler, with the view as target, this presenter's event
        // queue and an IN_APP launch source.
        actionHandler.handleAction(url, target, getEvents(), LaunchSource.IN_APP);
    }

    @Override
    public void onGameSelected(String selectedGameId)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.onHide(createGameParams(selectedGameId, gameId));
    }

    @Override
    public void trackEvent(String id, FeedSection type)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        target.showDialog(PredictorQuestionsPresenter.createRoute(id, type));
    }

    /**
     * The passed handler must be a GameDetailsView, or the cast throws ClassCastException.
     */
    @Override
    public void attachView(ResultHandler presenterView)
    {
        setView((GameDetailsView) presenterView);
    }

    @Override
    public void onVideosEvent(String videoId)
    {
        GameDetailsView target = view.get();
        if (target == null)
        {
            return;
        }
        // Tracked before navigating; the video list route is built from this game's id together
        // with the chosen video.
        analytics.track(AnalyticsEvents.videosNavigateToPlayer(videoId, AnalyticsEvents.NavigationSource.GAME_DETAIL));
        target.onOpen(VideoListPresenter.gameVideoParams(gameId, videoId));
    }
}
