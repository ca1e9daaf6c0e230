/*
 * Drives the game detail screen: bind passes a key to loadGame, which creates that key's data
 * source and listens for the first result of a separate summary source. When the summary arrives,
 * handleSummary fills the card and only then subscribes to the full data, which handleData turns
 * into showGame or onLoadFailed on the view. Connectivity changes, retry and refresh all re-run
 * the data source's refresh. The card view is created in the constructor and given this presenter,
 * and its showGame callback records a ticket tap and navigates.
 */
package app.card.model;

import app.analytics2.AnalyticsEvents;
import app.constants.LocalizedStringKey;
import app.deeplink2.RouteNavigator;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.game.model.GameDetailsPresenter;
import app.game.model.GameListItem;
import app.game2.Game;
import app.game2.GameSummaryWrapper;
import app.graph.Game2;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.tracking3.AnalyticsTracker;

import com.dralanor.scratch.core.connectivity.ConnectivityService;

import id.ImageResource;

import logging.Logger;

import localization.LocalizedStringSource;

import te.ComponentFactory;

import ref.WeakRef;

public class GameDetailPresenter extends GameDetailContentBase implements GameDetailsPresenter.GameDetailsView {
    private static final String LOG_TAG = "c";
    private final AnalyticsTracker analytics;
    private final ConnectivityService connectivity;
    /**
     * Localized string source; in this class it only supplies the sponsor label.
     */
    private final LocalizedStringSource eventRepository;
    /**
     * Set only by loadGame; retry, refresh, refreshIfNeeded and observeData dereference it, so
     * they need a prior bind or loadGame.
     */
    private DataSource gameData;
    private final ResourceFactory dataSource;
    /**
     * Starts as an empty reference; setNavigator replaces the whole reference each time.
     */
    private WeakRef<RouteNavigator> navigator = new WeakRef<>();
    /**
     * The card component, which is also stored as the gameCard property, so the card the model
     * shows and the view this presenter drives are one object.
     */
    private final GameDetailsPresenter view;

    GameDetailPresenter(LocalizedStringSource localizedStringSource, AnalyticsTracker analyticsTracker, ResourceFactory dataSource, ConnectivityService connectivityService, ComponentFactory componentFactory) {
        this.eventRepository = localizedStringSource;
        this.analytics = analyticsTracker;
        this.dataSource = dataSource;
        this.connectivity = connectivityService;
        // setView wires the view's callbacks to this presenter before the builder stores the
        // sponsor and this same view as the card, and commit applies both in one transaction.
        this.view = (GameDetailsPresenter) componentFactory.create(GameListItem.class);
        this.view.setView(this);
        newBuilder().withSponsor(buildSponsor()).withGameCard(this.view).commit();
    }

    /**
     * The label uses the localized PRESENTS string and the logo the tinted SPONSOR_BELL image.
     */
    private SponsorItem buildSponsor() {
        return SponsorItemBase.newBuilder().withLogo(ComponentFactory.createResourceImageTinted(ImageResource.SPONSOR_BELL)).withLabel(ComponentFactory.createTextStyleTrue(this.eventRepository.getString(LocalizedStringKey.PRESENTS))).build();
    }

    /**
     * distinctUntilChanged drops repeats, so two identical connection types in a row cause one
     * refresh, and only a change of type refreshes again.
     */
    private void observeConnectivity() {
        this.connectivity.getObservable().distinctUntilChanged().subscribe(new ValidatedPairEventHandler<ConnectivityService.ConnectionType, GameDetailPresenter>(getEventSource(), this) {
            @Override
            protected void handleValidated(ConnectivityService.ConnectionType connectionType, GameDetailPresenter gameDetailPresenter) {
                gameDetailPresenter.refresh();
            }
        });
    }

    private void observeData() {
        // The handler hands the presenter back as its second argument, and the call goes through
        // that argument.
        this.gameData.data().subscribe(new ValidatedPairEventHandler<ResultState, GameDetailPresenter>(getEventSource(), this) {
            @Override
            protected void handleValidated(ResultState data, GameDetailPresenter gameDetailPresenter) {
                gameDetailPresenter.handleData(data);
            }
        });
    }

    /**
     * first() keeps a single result from the special source, so each call handles at most one
     * summary.
     */
    private void observeFirstGame(String namedKey) {
        this.dataSource.createSpecialSource(namedKey).data().first().subscribe(new ValidatedPairEventHandler<ResultState, GameDetailPresenter>(getEventSource(), this) {
            @Override
            protected void handleValidated(ResultState summary, GameDetailPresenter gameDetailPresenter) {
                gameDetailPresenter.handleSummary(summary);
            }
        });
    }

    /**
     * A summary holding no game is only logged; the card keeps its previous content until full
     * data arrives.
     */
    private void handleSummary(ResultState summary) {
        Game2 g = (Game2) summary.getData();
        if (g != null) {
            this.view.refreshFromGame(new GameSummaryWrapper(g));
        } else {
            Logger.log(LOG_TAG, "Unable to get game summary from events, still downloading details...");
        }
        // Data subscription starts here in both branches, so full details are still followed when
        // the summary was empty.
        observeData();
    }

    /**
     * Pending results are ignored. A settled result with a game shows it; a settled result with no
     * game reports failure to the view.
     */
    private void handleData(ResultState data) {
        Game2 game = (Game2) data.getData();
        if (!data.isPending()) {
            if (game != null) {
                this.view.showGame(new GameSummaryWrapper(game));
                return;
            }else{
                this.view.onLoadFailed();
            }
        }
    }

    public void setNavigator(RouteNavigator navigator) {
        this.navigator = new WeakRef<>(navigator);
    }

    @Override
    public void retry() {
        this.gameData.refresh(getEventSource());
    }

    /**
     * The bound id must be a String key; any other type fails the cast.
     */
    @Override
    public void bind(Object id) {
        loadGame((String) id);
    }

    public void refreshIfNeeded() {
        this.gameData.refreshIfNeeded(getEventSource());
    }

    /**
     * Called back by the view. The ticket tap is tracked with the source label "Game Detail"
     * whether or not a navigator is held; navigation happens only when the weak reference yields
     * one. For a ticketing id "E7" the route's path segments are "gameId" then "E7".
     */
    @Override
    public void showGame(Game game) {
        this.analytics.track(AnalyticsEvents.ticketBuyTapped(game.getTicketingEventId(), game.getPromotionalNightCategory(), "Game Detail"));

        RouteNavigator nav = this.navigator.get();
        if(nav!=null){
            Route r = Route.builder().build();
            r.addPathSegment("gameId");
            r.addPathSegment(game.getTicketingEventId());
            nav.replaceRoute(r);
        }

    }

    /**
     * Each call creates a new data source and adds new summary and connectivity subscriptions; the
     * data subscription is added later by handleSummary.
     */
    public void loadGame(String namedKey) {
        this.gameData = this.dataSource.createNamedKeySource(namedKey);
        observeFirstGame(namedKey);
        observeConnectivity();
    }

    @Override
    public void refresh() {
        this.gameData.refresh(getEventSource());
    }
}
