/*
 * Turns incoming link strings into calls on the ArticleCallbacks view passed to handleAction. An
 * https link is opened externally unless it is a dynamic link with a deeplink parameter, which is
 * rewritten into the habs scheme and routed like any habs link. routeUrl splits the path into a
 * screen and a parameter, may switch app mode first, dispatches to a route method and then tracks
 * an analytics event. Routes that need club sign-in or remote data subscribe on the scheduler with
 * handlers that receive this router back and finish the navigation later. The latest view is kept
 * in currentView for onCancel and for these late handlers.
 */
package app.deeplink2;

import com.dralanor.scratch.core.event.UserDataSource;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.analytics2.AnalyticsEvents;
import app.api.FanClubAuthenticatedUrlResponse;
import app.api.HasContestAuthenticatedWebsiteUrl;
import app.api.LoyaltyWebsiteAuthenticatedUrlResponse;
import app.article.ArticleDetailsPage;
import app.auth2.GraphqlService;
import app.auth3.AuthenticationRepository;
import app.auth3.AuthenticationStatus;
import app.button.Outcome;
import app.carddetails.CardDetailsPresenter;
import app.challenges.ChallengeType;
import app.challenges.ChallengesPresenter;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.di4.RetryPolicy;
import app.eventcard.TicketsListPresenter;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.ContentItem3;
import app.graph.FeedModule;
import app.graph.ScheduledEvent;
import localization.LocalizedStringSource;
import logging.Logger;
import app.model.DialogFactory;
import analytics.AnalyticsEventTrigger;
import app.operation.DefaultResultApi;
import app.playerdetails.PlayerDetailsViewModelImpl;
import ticketing2.TicketProvider;
import ref.WeakRef;
import app.repository.ResourceFactory;
import app.remote.RemoteService;
import app.route.Route;
import app.sso.BaseAuthenticationState;
import com.annimon.stream.Stream;
import app.tickets.NextEventTabViewModelImpl;
import app.tracking3.AnalyticsTracker;
import util.ListUtils;
import util.StringUtils;
import app.video.VideoListPresenter;
import app.webview.WebViewModel;
import event.EventHelper;
import gamedetails.GameDetailsPresenter;
import gamedetails.GameDetailsTab;
import time.Clock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Routes "habs" deep links and https dynamic links to the matching screens.
 */
public class DeepLinkRouter implements ActionHandler {

    private static final String LOG_TAG = DeepLinkRouter.class.getSimpleName();

    /**
     * Collaborators are set once in the constructor; several are also read by the package's
     * handler classes through the static accessors further down.
     */
    @NotNull
    private final RemoteService clubService;
    @NotNull
    private final GraphqlService articleRepository;
    @NotNull
    private final NotificationViewModel scheduler;
    @NotNull
    private final AnalyticsTracker analytics;
    @NotNull
    private final LocalizedStringSource localization;
    @NotNull
    private final AppConfig ticketingService;
    @NotNull
    private final ResourceFactory gameRepository;
    @NotNull
    private final Clock eventRepository;
    @NotNull
    private final RetryPolicy fanEngagementService;
    @NotNull
    private final AuthenticationRepository productService;

    /**
     * Replaced on every handleAction call. onCancel, routeArticleFeed and the card handler read it
     * later and do nothing when get() returns null.
     */
    @NotNull
    private WeakRef<ArticleCallbacks> currentView = new WeakRef<>();

    public DeepLinkRouter(@NotNull RemoteService clubService, @NotNull GraphqlService articleRepository, @NotNull NotificationViewModel scheduler, @NotNull AnalyticsTracker analytics, @NotNull LocalizedStringSource localization, @NotNull AppConfig ticketingService, @NotNull ResourceFactory gameRepository, @NotNull Clock eventRepository, @NotNull RetryPolicy fanEngagementService, @NotNull AuthenticationRepository productService) {
        this.clubService = clubService;
        this.articleRepository = articleRepository;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.localization = localization;
        this.ticketingService = ticketingService;
        this.gameRepository = gameRepository;
        this.eventRepository = eventRepository;
        this.fanEngagementService = fanEngagementService;
        this.productService = productService;
    }

    /**
     * Reacts to the login dialog result held in the route's club1909LoginDialogResult parameter.
     * The login answer pops back to this route and the register answer opens the register page in
     * a web view. Any other value, a missing parameter or an empty currentView does nothing.
     */
    @Override
    public void onCancel(@NotNull Route route) {
        ArticleCallbacks callbacks = currentView.get();
        if (callbacks == null) {
            return;
        }
        String response = route.getParam("club1909LoginDialogResult");
        if ("club1909LoginDialogResultLogin".equals(response)) {
            callbacks.popToRoute(route);
        } else if ("club1909LoginDialogResultRegister".equals(response)) {
            // The register URL is chosen by whether the localization is in a French region; the
            // title is resolved before the web view parameters are built.
            String url = ticketingService.getRegisterUrl(LocaleUtils.isFrenchRegion(localization));
            String title = localization.resolve(LocalizedStringKey.CLUB1909_REGISTER);
            callbacks.openWebView(WebViewModel.buildParams(url, title, false));
        }
    }

    @Override
    public void handleAction(@NotNull String url, @NotNull ArticleCallbacks callbacks, @NotNull SubscriptionGroup queue, @NotNull LaunchSource source) {
        // Stored before any routing so that onCancel and the asynchronous handlers started below
        // act on this latest view.
        currentView = new WeakRef<>(callbacks);
        if (url.startsWith("https")) {
            // Only dynamic links are unwrapped. For example, a deeplink parameter of games/123 is
            // routed as the habs scheme followed by games/123, and the link's token parameter
            // travels along for the reset-password route. A dynamic link without deeplink opens
            // externally like any other https link.
            if (source == LaunchSource.DYNAMIC_LINK) {
                try {
                    Route dynamicRoute = new Route(url);
                    String deeplink = dynamicRoute.getParam("deeplink");
                    String token = dynamicRoute.getParam("token");
                    if (deeplink != null) {
                        routeUrl("habs://" + deeplink, callbacks, queue, source, token);
                    } else {
                        callbacks.openUrl(url);
                        analytics.track(AnalyticsEvents.deepLinkOpened("externalUrl", null, url, source.name()));
                    }
                } catch (Exception e) {
                    Logger.error(LOG_TAG, "Unable to handle url: " + url + " because invalid url. Error: " + e.getLocalizedMessage());
                }
            } else {
                callbacks.openUrl(url);
                analytics.track(AnalyticsEvents.deepLinkOpened("externalUrl", null, url, source.name()));
            }
        } else if (url.startsWith("habs")) {
            // Plain habs links pass no token, so a reset-password link reached this way always
            // ends in the error toast.
            routeUrl(url, callbacks, queue, source, null);
        } else {
            Logger.warn(LOG_TAG, "Unable to handle url: " + url + " because of unknown scheme");
        }
    }

    /**
     * Works out the screen and its parameter from the path, then dispatches. For a link with
     * segments games, 123 and stats, the screen is games and param is 123. A link that starts with
     * dordetro or centrebell first switches app mode, then reads the screen from the second
     * segment and param from the third. Links with no segments fall back through onRate and return
     * without tracking.
     */
    private void routeUrl(@NotNull String url, @NotNull ArticleCallbacks callbacks, @NotNull SubscriptionGroup queue, @NotNull LaunchSource source, @Nullable String token) {
        Route innerRoute = new Route(url);
        if (innerRoute.getPathSegments().size() < 1) {
            Logger.warn(LOG_TAG, "Unable to handle url: " + url + " because of invalid number of segments");
            callbacks.onRate(AnalyticsEventTrigger.none());
            return;
        }
        // DORDETRO stays the mode for every link except centrebell ones; the card route passes it
        // on.
        AppMode appMode = AppMode.DORDETRO;
        String screen = innerRoute.getFirstSegment().toLowerCase();
        String param = "";
        List<String> pathSegments = innerRoute.getPathSegments();

        // Defaults to the empty string when there is no second segment, so param is never null in
        // the switch below.
        String segment = pathSegments.size() < 2 ? param : pathSegments.get(1);
        // Any first segment other than the two mode names is itself the screen, with the second
        // segment as its parameter.
        if (!screen.equals("dordetro") && !screen.equals("centrebell")) {
            param = segment;
        } else {
            if (screen.equals("centrebell")) {
                appMode = AppMode.BELL_CENTRE;
            }
            // The mode switch goes out before the segment check, so a bare "dordetro" or
            // "centrebell" link still changes mode before falling back to the home tab.
            callbacks.onComment(appMode.buildRoute());
            List<String> segments = pathSegments;
            // With no screen after the mode segment, or only blank segments, the link falls back
            // through onStart2 and returns before the analytics event.
            if (segments.size() < 2 || ((segments.size() == 2) && Stream.of(segments).allMatch(StringUtils::isBlank))) {
                Logger.warn(LOG_TAG, "Unable to handle url: " + url + " because of invalid number of segments");
                callbacks.onStart2(AnalyticsEventTrigger.none());
                return;
            }
            // Unlike the first segment, this screen name is not lowercased, so matching after a
            // mode prefix is case-sensitive.
            screen = segments.get(1);
            if (pathSegments.size() >= 3) {
                param = pathSegments.get(2);
            }
        }
        switch (screen) {
            case "more":
                callbacks.onLoad(AnalyticsEventTrigger.none());
                break;
            case "settings":
                callbacks.onShare(AnalyticsEventTrigger.none());
                break;
            case "games":
                // innerRoute is passed on because the game tab is read from the third path
                // segment.
                routeGames(callbacks, param, innerRoute);
                break;
            case "home":
                routeHome(innerRoute, param, callbacks);
                break;
            case "team":
                callbacks.onDelete(AnalyticsEventTrigger.none());
                break;
            // The club1909 screen opens the loyalty page behind club sign-in, while challenges
            // only picks a quiz type from the parameter.
            case "club1909":
                routeChallenges(innerRoute, queue, callbacks);
                break;
            case "challenges":
                routeQuiz(callbacks, param);
                break;
            case "articles":
                // A blank article id falls back through onRate instead of opening an empty
                // article.
                if (StringUtils.isNotBlank(param)) {
                    callbacks.onLike(ArticleDetailsPage.createArticleParams(param));
                } else {
                    callbacks.onRate(AnalyticsEventTrigger.none());
                }
                break;
            case "videos":
                callbacks.onOpen(StringUtils.isNotBlank(param) ? VideoListPresenter.relatedVideoParams(param) : AnalyticsEventTrigger.none());
                break;
            case "calendar":
                callbacks.onStop2(AnalyticsEventTrigger.none());
                break;
            case "tickets":
                // The parameter is passed even when empty; buildPromotionalFilter receives it as
                // is.
                callbacks.showRouteDialog(NextEventTabViewModelImpl.buildPromotionalFilter(param));
                break;
            case "buytickets":
                // routeStore gets the whole route and reads its own segments; only the
                // empty-parameter check happens here.
                if (StringUtils.isNotEmpty(param)) {
                    routeStore(innerRoute, queue, callbacks);
                } else {
                    callbacks.replaceRoute(AnalyticsEventTrigger.none());
                }
                break;
            case "card":
                // With no card id, nothing is opened, but the analytics event below is still
                // tracked.
                if (StringUtils.isNotEmpty(param)) {
                    routeCard(param, appMode, queue);
                }
                break;
            case "fanclub":
                routeFanClub(innerRoute, queue, callbacks);
                break;
            case "mobileorder":
                // The section name may be empty, which routeMobileOrder treats as the food and
                // beverage page.
                routeMobileOrder(param, queue, callbacks);
                break;
            case "mytickets":
                routeMyTickets(queue, callbacks);
                break;
            case "players":
                if (StringUtils.isNotBlank(param)) {
                    callbacks.onReport(PlayerDetailsViewModelImpl.createArguments(param));
                }
                break;
            case "account":
                // The token is non-null only for dynamic links and is used only by the
                // reset-password route.
                routeAccount(innerRoute, queue, callbacks, token);
                break;
            case "contests":
                routeContest(innerRoute, queue, callbacks);
                break;
            default:
                Logger.warn(LOG_TAG, "Unable to handle url: " + url + " because of invalid first segment");
                callbacks.onRate(AnalyticsEventTrigger.none());
                break;
        }
        // Every switch case reaches this point, unknown screens included; only the early returns
        // above skip it. screen and param hold their values after the mode branch, for example
        // articles and 42 for dordetro/articles/42.
        analytics.track(AnalyticsEvents.deepLinkOpened(screen, param, url, source.name()));
    }

    /**
     * The current keyword opens the next scheduled game once the schedule loads; any other value
     * is used directly as the game id.
     */
    private void routeGames(@NotNull ArticleCallbacks view, @NotNull String secondarySegment, @NotNull Route route) {
        if (secondarySegment.equals("current")) {
            // Takes only the first data emission, observed on the scheduler. It is subscribed with
            // a fresh SubscriptionGroup rather than the caller's queue, and the lambda receives
            // this router back as its second argument.
            gameRepository.createBasicSource().data().observeOn(scheduler).first().subscribe(new SubscriptionGroup(), this, (result, deepLinkRouter) -> navigateNextGame(view, route, (ResultState) result, (DeepLinkRouter) deepLinkRouter));
        } else {
            routeGame(view, secondarySegment, route);
        }
    }

    /**
     * Static bridge so the lambda above can call the instance method on the router it is handed.
     */
    private static void navigateNextGame(@NotNull ArticleCallbacks view, @NotNull Route route, @NotNull ResultState result, @NotNull DeepLinkRouter deepLinkRouter) {
        deepLinkRouter.routeNextGame(result, view, route);
    }

    /**
     * Logs and opens nothing when the data is null or when EventHelper.findNextEvent, given the
     * eventRepository clock, finds no event.
     */
    private void routeNextGame(@NotNull ResultState result, @NotNull ArticleCallbacks view, @NotNull Route route) {
        List events = (List) result.getData();
        if (events != null) {
            ScheduledEvent event = EventHelper.findNextEvent(eventRepository, events);
            if (event != null) {
                routeGame(view, event.getId(), route);
            } else {
                Logger.warn(LOG_TAG, "No next game available to navigate to");
            }
        } else {
            Logger.warn(LOG_TAG, "No events available to navigate to the next game");
        }
    }

    /**
     * A third path segment selects a details tab; without one the game opens with no tab given.
     * For games, 123, stats the tab is STATS.
     */
    private void routeGame(@NotNull ArticleCallbacks view, @NotNull String id, @NotNull Route route) {
        if (route.getPathSegments().size() > 2) {
            String thirdSegment = route.getPathSegments().get(2);
            routeGameView(view, id, thirdSegment);
        } else {
            view.onHide(GameDetailsPresenter.createGameParams(id, null));
        }
    }

    /**
     * interactive maps to PLAY_BY_PLAY, summary and stats to their own tabs, and coverage or any
     * other value to COVERAGE.
     */
    private void routeGameView(@NotNull ArticleCallbacks view, @NotNull String id, @NotNull String thirdSegment) {
        GameDetailsTab gameDetailsTab;
        switch (thirdSegment) {
            case "interactive":
                gameDetailsTab = GameDetailsTab.PLAY_BY_PLAY;
                break;
            case "summary":
                gameDetailsTab = GameDetailsTab.SUMMARY;
                break;
            case "stats":
                gameDetailsTab = GameDetailsTab.STATS;
                break;
            case "coverage":
            default:
                gameDetailsTab = GameDetailsTab.COVERAGE;
                break;
        }
        view.onHide(GameDetailsPresenter.createGameParamsForTab(id, null, gameDetailsTab));
    }

    /**
     * Opens the first item of a loaded feed module according to the module type. A null view or
     * type returns at once. An empty item list, a null first item or a missing payload of the
     * expected kind opens nothing, and an unlisted type falls back through onRate.
     */
    private void routeArticleFeed(@NotNull FeedModule module, @NotNull AppMode appMode) {
        ArticleCallbacks view = currentView.get();
        if (view == null || module.getType() == null)
            return;

        switch (module.getType()) {
            case ARTICLE:
                if (!ListUtils.isEmpty(module.getItems())) {
                    ContentItem3 item = module.getItems().get(0);
                    if (item != null && item.getArticle() != null) {
                        view.onLike(ArticleDetailsPage.createArticleParams(item.getArticle().getId()));
                    }
                }
                break;
            case VIDEO:
                if (!ListUtils.isEmpty(module.getItems())) {
                    ContentItem3 item = module.getItems().get(0);
                    if (item != null && item.getVideo() != null) {
                        view.onOpen(VideoListPresenter.relatedVideoParams(item.getVideo().getId()));
                    }
                }
                break;
            case GAME:
                if (!ListUtils.isEmpty(module.getItems())) {
                    ContentItem3 item = module.getItems().get(0);
                    if (item != null && item.getGame() != null) {
                        view.onHide(GameDetailsPresenter.createGameParams(item.getGame().getId(), null));
                    }
                }
                break;
            case CUSTOM:
                if (!ListUtils.isEmpty(module.getItems())) {
                    ContentItem3 item = module.getItems().get(0);
                    if (item != null && item.getCustom() != null) {
                        // The item's hashCode is passed as the second argument of the card route,
                        // alongside the custom id and the app mode from the link.
                        view.navigateToRoute(CardDetailsPresenter.createCardRoute(item.getCustom().getId(), item.hashCode(), appMode));
                    }
                }
                break;
            default:
                view.onRate(AnalyticsEventTrigger.none());
                break;
        }
    }

    /**
     * The source is not limited with first(), so each result it emits goes through process. A
     * result with no module falls back through onRate on the current view, unless that view is
     * gone.
     */
    private void routeCard(@NotNull String id, @NotNull AppMode appMode, @NotNull SubscriptionGroup queue) {
        gameRepository.createFileSource(id).data().observeOn(scheduler).subscribe(new ValidatedPairEventHandler(queue, this) {
            @Override
            protected void handleValidated(Object result, Object deepLinkRouter) {
                process((ResultState) result, (DeepLinkRouter) deepLinkRouter);
            }

            protected void process(@NotNull ResultState result, @NotNull DeepLinkRouter router) {
                FeedModule feedModule = (FeedModule) result.getData();
                if (feedModule != null) {
                    router.routeArticleFeed(feedModule, appMode);
                } else {
                    ArticleCallbacks callbacks = DeepLinkRouter.getCurrentView(router).get();
                    if (callbacks == null) {
                        return;
                    }
                    callbacks.onRate(AnalyticsEventTrigger.none());
                }
            }
        });
    }

    /**
     * Waits for the first settled authentication status and dismisses the dialog only when it is
     * NOMINAL; any other status does nothing.
     */
    private void routeMyTickets(@NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        UserDataSource promise = fetchDebouncedState(queue);
        promise.onSuccess(status -> dismissIfNominal(callbacks, (AuthenticationStatus) status));
    }

    private static void dismissIfNominal(@NotNull ArticleCallbacks callbacks, @NotNull AuthenticationStatus status) {
        if (status.equals(AuthenticationStatus.NOMINAL)) {
            callbacks.dismissDialog();
        }
    }

    /**
     * Maps the section, case-insensitively, to an ordering URL, page title key and login dialog
     * text. An empty section is treated as fnb. An unknown section leaves url null, so nothing
     * happens.
     */
    private void routeMobileOrder(@NotNull String section, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        String url = null;
        LocalizedStringKey title = null;
        LocalizedStringKey dialogContent = null;
        if (section.equalsIgnoreCase("fnb") || section.isEmpty()) {
            url = ticketingService.getLocationOrderingUrl(LocaleUtils.isFrenchRegion(localization));
            title = LocalizedStringKey.VENUE_MOBILE_ORDERING_FNB_TITLE;
            dialogContent = LocalizedStringKey.VENUE_MOBILE_ORDERING_FNB_DIALOG_CONTENT;
        } else if (section.equalsIgnoreCase("vipsection")) {
            url = ticketingService.getGuestOrderingUrl(LocaleUtils.isFrenchRegion(localization));
            title = LocalizedStringKey.VENUE_MOBILE_ORDERING_FNB_VIP_TITLE;
            dialogContent = LocalizedStringKey.VENUE_MOBILE_ORDERING_FNB_VIP_DIALOG_CONTENT;
        } else if (section.equalsIgnoreCase("merch")) {
            url = ticketingService.getSeatOrderingUrl(LocaleUtils.isFrenchRegion(localization));
            title = LocalizedStringKey.VENUE_MOBILE_ORDERING_MERCH_TITLE;
            dialogContent = LocalizedStringKey.VENUE_MOBILE_ORDERING_MERCH_DIALOG_CONTENT;
        } else if (section.equalsIgnoreCase("merchdelivery")) {
            url = ticketingService.getOrderingFallbackUrl(LocaleUtils.isFrenchRegion(localization));
            title = LocalizedStringKey.VENUE_MOBILE_ORDERING_MERCH_DELIVERY_TITLE;
            dialogContent = LocalizedStringKey.VENUE_MOBILE_ORDERING_MERCH_DELIVERY_DIALOG_CONTENT;
        } else if (section.equalsIgnoreCase("wallet")) {
            url = ticketingService.getWalletUrl(LocaleUtils.isFrenchRegion(localization));
            title = LocalizedStringKey.VENUE_MOBILE_ORDERING_WALLET_TITLE;
            dialogContent = LocalizedStringKey.VENUE_MOBILE_ORDERING_WALLET_DIALOG_CONTENT;
        } else if (section.equalsIgnoreCase("myorders")) {
            url = ticketingService.getOrdersUrl(LocaleUtils.isFrenchRegion(localization));
            title = LocalizedStringKey.VENUE_MOBILE_ORDERING_MY_ORDERS_TITLE;
            dialogContent = LocalizedStringKey.VENUE_MOBILE_ORDERING_MY_ORDERS_DIALOG_CONTENT;
        }
        if (url != null) {
            // Both keys are set whenever url is set, so ClubLoginRedirect always gets a title and
            // dialog text for these sections.
            routeClubPage(url, title, dialogContent, queue, callbacks);
        }
    }

    /**
     * Checks club sign-in once on the scheduler. ClubLoginRedirect then either fetches the headers
     * and opens the URL with them, or shows the login dialog with dialogKey.
     */
    private void routeClubPage(@NotNull String url, @Nullable LocalizedStringKey key, @Nullable LocalizedStringKey dialogKey, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        this.clubService.fetch(TicketProvider.CLUB_1909_AX2)
            .first()
            .observeOn(this.scheduler)
            .subscribe(
                new ClubLoginRedirect(this, queue, url, key, callbacks, dialogKey)
            );
    }

    /**
     * Appends every map entry to baseUrl as an ampersand-led pair in the map's iteration order,
     * then opens the result in a web view under the uppercased localized title. With x=1 and y=2,
     * the suffix is &x=1&y=2; an empty map adds nothing.
     */
    private void navigateWithParams(@NotNull String baseUrl, @NotNull LocalizedStringKey localizedStringKey, @NotNull Map<String, String> params, @NotNull ArticleCallbacks callbacks) {
        // No question mark is added, and keys and values are inserted as they are.
        String queryParams = Stream.of(params.entrySet())
                .map(DeepLinkRouter::formatQueryEntry)
                .reduce(DeepLinkRouter::concatStrings)
                .orElse("");
        String url = baseUrl + queryParams;
        String title = localization.resolve(localizedStringKey).toUpperCase();
        callbacks.openWebView(WebViewModel.buildParams(url, title, true));
    }

    private static String formatQueryEntry(Map.Entry<String, String> entry) {
        return "&" + entry.getKey() + "=" + entry.getValue();
    }

    private static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    /**
     * Reads the store target from the second path segment. product and promo have their own
     * routes. Any other name opens a product by that name only when it is the last segment, as in
     * buytickets/summer; deeper paths fall back through replaceRoute.
     */
    private void routeStore(@NotNull Route route, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        if (route.getPathSegments().size() < 2) {
            callbacks.replaceRoute(AnalyticsEventTrigger.none());
        }
        String thirdSegment = route.getPathSegments().get(1);
        switch (thirdSegment) {
            case "product":
                routeProduct(route, callbacks);
                break;
            case "promo":
                routePromo(route, callbacks);
                break;
            default:
                if (route.getPathSegments().size() == 2) {
                    routeProductByName(thirdSegment, queue, callbacks);
                } else {
                    callbacks.replaceRoute(AnalyticsEventTrigger.none());
                }
                break;
        }
    }

    /**
     * Waits for the first settled authentication status and passes the name to showError only when
     * that status is NOMINAL.
     */
    private void routeProductByName(@NotNull String name, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        fetchDebouncedState(queue).onSuccess(status -> navigateIfNominalString(callbacks, name, (AuthenticationStatus) status));
    }

    private static void navigateIfNominalString(@NotNull ArticleCallbacks callbacks, @NotNull String name, @NotNull AuthenticationStatus status) {
        if (status.equals(AuthenticationStatus.NOMINAL)) {
            callbacks.showError(name);
        }
    }

    /**
     * Uses path segments 2, 3 and 4. With four or more segments it builds a promo route from
     * segments 2 and 3 and segment 4, or the empty string when it is missing. With exactly three
     * segments it lists tickets for segment 2; otherwise it falls back through replaceRoute.
     */
    private void routePromo(@NotNull Route route, @NotNull ArticleCallbacks callbacks) {
        if (route.getPathSegments().size() < 2) {
            callbacks.replaceRoute(AnalyticsEventTrigger.none());
            return;
        }
        if (route.getPathSegments().size() > 3) {
            String secondSegment = route.getPathSegments().get(2);
            String thirdSegment = route.getPathSegments().get(3);
            String fourthSegment = route.getPathSegments().size() > 4 ? route.getPathSegments().get(4) : "";
            callbacks.navigateToRoute(
                CardDetailsPresenter.createPromoRoute(
                    secondSegment,
                    thirdSegment,
                    fourthSegment
                )
            );
        } else if (route.getPathSegments().size() == 3) {
            callbacks.replaceRoute(
                TicketsListPresenter.buildParams(route.getPathSegments().get(2))
            );
        } else {
            callbacks.replaceRoute(AnalyticsEventTrigger.none());
        }
    }

    private void routeProduct(@NotNull Route route, @NotNull ArticleCallbacks callbacks) {
        // Only buytickets/product/id, with exactly three segments, opens the product; a missing id
        // or extra segments shows the route dialog instead.
        if (route.getPathSegments().size() == 3) {
            String productId = route.getPathSegments().get(2);
            callbacks.navigateToRoute(CardDetailsPresenter.createTicketProductRoute(productId));
        } else {
            callbacks.showRouteDialog(AnalyticsEventTrigger.none());
        }
    }

    /**
     * Uses everything after the first segment as the slug and does nothing when there is none.
     * Club sign-in is checked once; a signed-in user gets the fan club page, and others get the
     * fan club login dialog.
     */
    private void routeFanClub(@NotNull Route route, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        String slug = getFirstSegmentPersistable(route);
        if (slug != null) {
            clubService.fetch(TicketProvider.CLUB_1909_AX2).first().observeOn(scheduler).subscribe(new ValidatedPairEventHandler(queue, this) {
                @Override
                protected void handleValidated(Object state, Object router) {
                    process((BaseAuthenticationState) state, (DeepLinkRouter) router);
                }

                protected void process(@NotNull BaseAuthenticationState state, @NotNull DeepLinkRouter router) {
                    if (state.isLoggedIn()) {
                        DeepLinkRouter.routeClubPageByName(router, slug, queue, callbacks);
                    } else {
                        callbacks.presentRoute(DialogFactory.create(LocalizedStringKey.FAN_CLUB_LOGIN_CLUB1909_DIALOG_CONTENT));
                    }
                }
            });
        }
    }

    /**
     * Looks up the authenticated page URL by the slug with a leading slash. It opens nothing when
     * the value or its URL is null.
     */
    private void routeFanClubPage(@NotNull String slug, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        articleRepository.fetchByIdentifier("/" + slug)
                .first()
                .observeOn(scheduler)
                .subscribe(new ValidatedPairEventHandler(queue, this) {
                    @Override
                    protected void handleValidated(Object result, Object router) {
                        process((DefaultResultApi) result, (DeepLinkRouter) router);
                    }

                    protected void process(@NotNull DefaultResultApi result, @NotNull DeepLinkRouter router) {
                        FanClubAuthenticatedUrlResponse fanClubPageUrl = (FanClubAuthenticatedUrlResponse) result.getValue();
                        if (fanClubPageUrl != null) {
                            String url = fanClubPageUrl.getFanClubAuthenticatedWebsiteUrl();
                            if (url != null) {
                                String title = localization.resolve(LocalizedStringKey.FAN_CLUB_PAGE_TITLE).toUpperCase();
                                callbacks.openWebView(WebViewModel.buildParams(url, title, false));
                            }
                        }
                    }
                });
    }

    /**
     * A signed-in user falls back through onRate; otherwise the login route is popped back to.
     */
    private static void routeIfClubLoggedIn(@NotNull ArticleCallbacks callbacks, @NotNull Route route, @NotNull BaseAuthenticationState state, @NotNull DeepLinkRouter deepLinkRouter) {
        if (state.isLoggedIn()) {
            callbacks.onRate(AnalyticsEventTrigger.none());
        } else {
            callbacks.popToRoute(route);
        }
    }

    /**
     * Unlike the other club fetches, this one has no first(), so process runs for each state that
     * arrives. A signed-in state calls register on the club service. A signed-out state calls
     * onRate and cancels the subscription through getSubscription2. A state that is neither does
     * nothing.
     */
    private void routeClubLogout(@NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        clubService.fetch(TicketProvider.CLUB_1909_AX2).observeOn(scheduler).subscribe(
                new ValidatedPairEventHandler(queue, this) {
                    @Override
                    protected void handleValidated(Object state, Object router) {
                        process((BaseAuthenticationState) state, (DeepLinkRouter) router);
                    }

                    protected void process(@NotNull BaseAuthenticationState state, @NotNull DeepLinkRouter router) {
                        if (state.isLoggedIn()) {
                            RemoteService remoteService = DeepLinkRouter.getClubService(router);
                            remoteService.register(TicketProvider.CLUB_1909_AX2);
                        } else if (state.isNotLoggedIn()) {
                            callbacks.onRate(AnalyticsEventTrigger.none());
                            getSubscription2().cancel();
                        }
                    }
                }
        );
    }

    /**
     * Reads the club sign-in state once on the scheduler and lets routeIfClubLoggedIn pick between
     * onRate and popping back to this route.
     */
    private void routeClubLogin(@NotNull Route route, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        clubService.fetch(TicketProvider.CLUB_1909_AX2).first().observeOn(scheduler)
            .subscribe(queue, this, (state, deepLinkRouter)
                -> routeIfClubLoggedIn(callbacks, route, (BaseAuthenticationState) state, (DeepLinkRouter) deepLinkRouter));
    }

    private void routeResetPassword(@NotNull Route route, @NotNull ArticleCallbacks callbacks, @Nullable String token) {
        // With a token, the route is marked with the reset flag and token before it is popped back
        // to. A missing or blank token goes to the error toast instead.
        if (StringUtils.isNotBlank(token)) {
            route.addParam("club1909ResetPassword", String.valueOf(true));
            route.addParam("club1909ResetPasswordToken", token);
            callbacks.popToRoute(route);
            return;
        }
        String title = localization.resolve(LocalizedStringKey.GENERIC_ERROR_MESSAGE);
        String message = localization.resolve(LocalizedStringKey.CLUB1909_OPEN_RESET_PASSWORD_PAGE_FAILED);
        // The toast route is built with the error outcome name and the localized title and body,
        // then handed to onRate.
        callbacks.onRate(Route.builder()
                .withPath("toastMessage")
                .withParam("toastMessageType", Outcome.ERROR.name())
                .withParam("toastMessageTitle", title)
                .withParam("toastMessageBody", message)
                .build());
    }

    /**
     * Dispatches on the second path segment, using the empty string when it is missing. reset only
     * acts when the third segment is password, and edit is accepted but does nothing. Unknown or
     * missing actions fall back through onRate.
     */
    private void routeAccount(@NotNull Route route, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks, @Nullable String token) {
        String segment = route.getPathSegments().size() > 1 ? route.getPathSegments().get(1) : "";
        switch (segment) {
            case "login":
                routeClubLogin(route, queue, callbacks);
                break;
            case "logout":
                routeClubLogout(queue, callbacks);
                break;
            case "reset":
                if (route.getPathSegments().size() > 2 && route.getPathSegments().get(2).equals("password")) {
                    routeResetPassword(route, callbacks, token);
                }
                break;
            case "edit":
                break;
            default:
                callbacks.onRate(AnalyticsEventTrigger.none());
                break;
        }
    }

    /**
     * Same flow as the fan club route: the slug is everything after the first segment, sign-in is
     * checked once, and signed-out users get the contest login dialog.
     */
    private void routeContest(@NotNull Route route, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        String slug = getFirstSegmentPersistable(route);
        if (slug != null) {
            clubService.fetch(TicketProvider.CLUB_1909_AX2).first().observeOn(scheduler).subscribe(new ValidatedPairEventHandler(queue, this) {
                @Override
                protected void handleValidated(Object state, Object router) {
                    process((BaseAuthenticationState) state, (DeepLinkRouter) router);
                }

                protected void process(@NotNull BaseAuthenticationState state, @NotNull DeepLinkRouter router) {
                    if (state.isLoggedIn()) {
                        DeepLinkRouter.routeContestStatic(router, slug, queue, callbacks);
                    } else {
                        callbacks.presentRoute(DialogFactory.create(LocalizedStringKey.CONTEST_LOGIN_CLUB1909_DIALOG_CONTENT));
                    }
                }
            });
        }
    }

    /**
     * Looks up the authenticated contest URL by the slug with a leading slash and opens it under
     * the uppercased contest title. It shows nothing when the value or the URL is null.
     */
    private void routeContestPage(@NotNull String slug, @NotNull SubscriptionGroup queue, @NotNull ArticleCallbacks callbacks) {
        articleRepository.fetchByName("/" + slug)
                    .first()
                    .observeOn(scheduler)
                    .subscribe(new ValidatedPairEventHandler(queue, this) {
                @Override
                protected void handleValidated(Object response, Object router) {
                    process((DefaultResultApi) response, (DeepLinkRouter) router);
                }

                protected void process(@NotNull DefaultResultApi response, @NotNull DeepLinkRouter router) {
                    HasContestAuthenticatedWebsiteUrl contestPageUrl = (HasContestAuthenticatedWebsiteUrl) response.getValue();
                    if (contestPageUrl != null) {
                        String url = contestPageUrl.getContestAuthenticatedWebsiteUrl();
                        if (url != null) {
                            String title = localization.resolve(LocalizedStringKey.CONTEST_PAGE_TITLE).toUpperCase();
                            callbacks.openWebView(WebViewModel.buildParams(url, title, false));
                        }
                    }
                }
            });
    }

    /**
     * Package-level accessors used by ClubLoginRedirect and its subscriber, which live outside
     * this class but need the club service, the scheduler and the query-parameter navigation.
     */
    static RemoteService getClubService(DeepLinkRouter router) {
        return router.clubService;
    }

    static NotificationViewModel getScheduler(DeepLinkRouter router) {
        return router.scheduler;
    }

    static void navigateWithParamsStatic(DeepLinkRouter router, String baseUrl, LocalizedStringKey localizedStringKey, Map params, ArticleCallbacks callbacks) {
        router.navigateWithParams(baseUrl, localizedStringKey, params, callbacks);
    }

    /**
     * Lets the card handler read the view that is current when its result arrives, not the one
     * from when the link was handled.
     */
    private static WeakRef<ArticleCallbacks> getCurrentView(DeepLinkRouter router) {
        return router.currentView;
    }

    /**
     * Emits the first authentication status that is not undefined, once the state has settled.
     */
    private UserDataSource fetchDebouncedState(SubscriptionGroup queue) {
        // The debounce window is the value of fanEngagementService.getRetryPolicy(). Statuses
        // equal to UNDEFINED are dropped before first(), and the queue goes to
        // UserDataSource.fromSingle, where callers attach onSuccess.
        return UserDataSource.fromSingle(productService.observeState().debounce(fanEngagementService.getRetryPolicy())
                .filter(status -> isDefined((AuthenticationStatus) status)).first().observeOn(scheduler), queue);
    }

    /**
     * Returns the route from its second segment on as a persistable string, or null when it is missing or empty.
     */
    @Nullable
    private String getFirstSegmentPersistable(@NotNull Route route) {
        if (route.getPathSegments().size() < 2) {
            return null;
        }
        // getSubRoute(1) drops only the first segment, so nested slugs keep their later segments.
        String persistableString = route.getSubRoute(1).getPersistableString();
        if (StringUtils.isEmpty(persistableString)) {
            return null;
        }
        return persistableString;
    }

    /**
     * The dordetro and centrebell tabs switch app mode first. Every tab, including empty or
     * unknown ones, then gets onStart2 with the whole route.
     */
    private void routeHome(final Route route, String tab, final ArticleCallbacks callbacks) {

        switch (tab) {
            case "dordetro":
                callbacks.onComment(AppMode.DORDETRO.buildRoute());
                break;
            case "centrebell":
                callbacks.onComment(AppMode.BELL_CENTRE.buildRoute());
                break;
        }

        callbacks.onStart2(route);
    }

    /**
     * Any parameter other than the five listed, the empty string included, opens the daily quiz.
     */
    private void routeQuiz(final ArticleCallbacks callbacks, String thirdSegment) {

        ChallengeType challengeType = ChallengeType.DAILY_QUIZ;
        switch (thirdSegment) {
            case "predictor":
                challengeType = ChallengeType.PREDICTOR;
                break;
            case "postgame":
                challengeType = ChallengeType.POST_GAME_QUIZ;
                break;
            case "rendezvous":
                challengeType = ChallengeType.RENDEZ_VOUS;
                break;
            case "surprise":
                challengeType = ChallengeType.SURPRISE;
                break;
            case "onthefly":
                challengeType = ChallengeType.ON_THE_FLY;
                break;
        }

        callbacks.onFollow(ChallengesPresenter.destinationParams(challengeType));
    }

    /**
     * Checks club sign-in once on the scheduler; a signed-in user gets the loyalty page, others
     * get the challenges login dialog.
     */
    private void routeChallenges(final Route route, final SubscriptionGroup queue, final ArticleCallbacks callbacks) {

        clubService.fetch(TicketProvider.CLUB_1909_AX2).first().observeOn(scheduler).subscribe(new ValidatedPairEventHandler(queue, this) {
            @Override
            protected void handleValidated(Object loginSubscription, Object deepLinkRouter) {
                process((BaseAuthenticationState) loginSubscription, (DeepLinkRouter) deepLinkRouter);
            }

            protected void process(@NotNull BaseAuthenticationState loginSubscription, @NotNull DeepLinkRouter router) {

                if (loginSubscription.isLoggedIn()) {
                    router.routeLoyaltyPage(route, queue, callbacks);
                } else {
                    callbacks.presentRoute(DialogFactory.create(LocalizedStringKey.CHALLENGES_CLUB1909_DIALOG_CONTENT));
                }
            }
        });
    }

    /**
     * The lookup key is everything after the first segment, or null when the route has fewer than
     * two segments. The URL from the first response opens under the uppercased club title; a null
     * value or URL opens nothing.
     */
    private void routeLoyaltyPage(final Route route, final SubscriptionGroup queue, final ArticleCallbacks callbacks) {

        articleRepository.fetchWithToken(getFirstSegmentPersistable(route))
            .first()
            .observeOn(scheduler)
            .subscribe(new ValidatedPairEventHandler(queue, this) {

            @Override
            protected void handleValidated(Object response, Object deepLinkRouter) {
                process((DefaultResultApi) response, (DeepLinkRouter) deepLinkRouter);
            }

            protected void process(@NotNull DefaultResultApi response, @NotNull DeepLinkRouter deepLinkRouter) {

                LoyaltyWebsiteAuthenticatedUrlResponse loyaltyPageUrl = (LoyaltyWebsiteAuthenticatedUrlResponse) response.getValue();

                if (loyaltyPageUrl != null) {
                    String url = loyaltyPageUrl.getLoyaltyWebsiteAuthenticatedUrl();

                    if (url != null) {
                        String title = localization.resolve(LocalizedStringKey.CLUB1909_PAGE_TITLE).toUpperCase();
                        callbacks.openWebView(WebViewModel.buildParams(url, title, false));
                    }
                }
            }
        });
    }

    /**
     * Static bridge used by the contest sign-in handler to reach the page lookup on the router it
     * receives.
     */
    private static void routeContestStatic(DeepLinkRouter router, String slug, SubscriptionGroup queue, ArticleCallbacks callbacks) {
        router.routeContestPage(slug, queue, callbacks);
    }

    /**
     * Static bridge used by the fan club sign-in handler to reach the page lookup on the router it
     * receives.
     */
    private static void routeClubPageByName(DeepLinkRouter router, String slug, SubscriptionGroup queue, ArticleCallbacks callbacks) {
        router.routeFanClubPage(slug, queue, callbacks);
    }

    /**
     * Filter used by fetchDebouncedState so that only a settled status reaches onSuccess.
     */
    private static boolean isDefined(AuthenticationStatus status) {
        return !status.equals(AuthenticationStatus.UNDEFINED);
    }

}
