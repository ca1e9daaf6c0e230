/*
 * Drives the ticket purchase list. It loads games, keeps only the upcoming ones that have a ticket
 * link, turns each into an EventItem row, and builds promotion category tabs from their
 * promotions. The constructor seeds the screen state and then subscribes to the game source; every
 * result replaces games, rows and ticketCategories. A route can ask for a category before data
 * arrives, so that id waits in pendingCategoryId until updateCategories fills the tabs. Tab 0 is
 * the "all" entry and tab n maps to ticketCategories[n-1]. onStart pairs two authentication
 * fetches with the first settled game result to record how many upcoming games were available.
 */
package app.eventcard;

import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import app.button.ErrorState;
import te.ComponentFactory;
import app.button.ResultHandler;
import app.carddetails.CardDetailsPresenter;
import app.constants.LocalizedStringKey;
import app.deeplink2.ActionHandler;
import app.deeplink2.LaunchSource;
import app.deeplink2.RouteNavigator;
import app.events2.PairCombineObservable;
import app.events2.ResultState;
import app.graph.Game2;
import app.graph.ScheduledEvent;
import app.graph.GameEventImpl;
import app.graph.GameImpl;
import app.graph.ItemInfo;
import app.graph.Prompt;
import app.graph.PromotionalContent;
import app.graph.ContentType2;
import app.indicator.ButtonViewModel;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.route.Route;
import app.sso.BaseAuthenticationState;
import app.status.NotPendingPredicate;
import tabs.SelectableTabs;
import tabs.SelectionListener;
import app.tickets.HeaderModel;
import app.tickets.HeaderViewModel;
import app.tracking3.AnalyticsTracker;
import result.ToggleResultHandler;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.calendar2.CalendarUtils;
import id.ImageResource;
import items.BindableItem;
import localization.LocalizedStringSource;
import analytics.AnalyticsEventTrigger;
import ticketing2.TicketProvider;
import ref.WeakRef;
import ticketing.TicketLinks;
import time.Clock;
import time.DateFormatter;
import util.ListUtils;
import util.StringUtils;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class TicketsListPresenter extends EventSection
        implements SelectionListener, TicketsListener, BindableItem {

    private final LocalizedStringSource strings;

    private final Clock clock;

    private final AnalyticsTracker analytics;

    private final app.deeplink2.DateFormatter dateFormatter;

    private final DateFormatter dateFormat;

    private final DateFormatter timeFormat;

    private final ResourceFactory resourceFactory;

    private final RemoteService remoteService;

    private final ActionHandler actionHandler;

    /**
     * Starts empty, so view-dependent actions do nothing until setView or attachView supplies a
     * view; each action reads it and returns early when get yields null.
     */
    private WeakRef viewRef = new WeakRef();

    /**
     * Upcoming events from the last load, sorted by start time. It is null until the first result
     * arrives, and while it is null filterByCategory does nothing.
     */
    private List games;

    /**
     * Visible categories derived from games, one per tracking id and sorted by position. Index i
     * in this list is tab i+1 in the picker.
     */
    private List ticketCategories;

    /**
     * Ticketing id from the route's gameId path segment; getObservable reports the row index of
     * that game.
     */
    private String gameId;

    /**
     * Category requested by a route before any categories existed. The next updateCategories that
     * finds categories applies it and then clears it.
     */
    private String pendingCategoryId;

    TicketsListPresenter(LocalizedStringSource strings,
                         ResourceFactory resourceFactory,
                         Clock clock,
                         app.deeplink2.DateFormatter dateFormatter,
                         AnalyticsTracker analytics,
                         RemoteService remoteService,
                         ActionHandler actionHandler) {
        this.strings = strings;
        this.clock = clock;
        this.dateFormatter = dateFormatter;
        this.analytics = analytics;
        this.resourceFactory = resourceFactory;
        this.remoteService = remoteService;
        this.actionHandler = actionHandler;
        // Both formatters are built once from localized patterns and shared by every EventItem
        // this presenter creates.
        dateFormat = dateFormatter.createDefaultFormatter(
                strings.getString(LocalizedStringKey.DATE_FORMAT_LONG)
        );
        timeFormat = dateFormatter.createDefaultFormatter(
                strings.getString(LocalizedStringKey.TIME_FORMAT)
        );

        // Seeds the header, an empty event list, the tab picker, the loading state and the error
        // row in one edit, before the game subscription starts.
        edit()
                .setHeader(buildHeader())
                .setEvents(Collections.emptyList())
                .setPromotionCategoriesPicker(ComponentFactory.createEmptyList())
                .setLoading(ComponentFactory.createNegatedState(true))
                .setError(ComponentFactory.createImageTextRow(
                        strings.getString(LocalizedStringKey.TICKETS_LIST_ERROR),
                        ImageResource.ICN_COMMON_ALERT,
                        true
                ))
                .apply();

        ((SelectableTabs) getPromotionCategoriesPicker()).setListener(this);
        subscribeGames(
                resourceFactory
        );
    }

    /**
     * Close icon whose action reaches closeTickets with this presenter as its target; closeTickets
     * finishes the view through cancelTickets.
     */
    private ButtonViewModel createCloseButton() {
        return ComponentFactory.createIconButtonStyle(
                ImageResource.ICN_TOOLBAR_CLOSE,
                new CallbackAction(this) {
                    @Override
                    protected void invoke(Object target) {
                        onClose((TicketsListPresenter) target);
                    }

                    protected void onClose(TicketsListPresenter listPresenter) {
                        closeTickets(listPresenter);
                    }
                }
        );
    }

    /**
     * Static entry used by the close action; the presenter arrives as the action's target.
     */
    static void closeTickets(TicketsListPresenter presenter) {
        presenter.cancelTickets();
    }

    private HeaderViewModel buildHeader() {
        return HeaderModel.newBuilder()
                .withTitle(ComponentFactory.createTextStyle(
                        strings.getString(LocalizedStringKey.TICKETS_LIST_TITLE).toUpperCase()
                ))
                .withFaqButton(ComponentFactory.createFilledButtonStyle())
                .withBackButton(createCloseButton())
                .build();
    }

    /**
     * Every result the basic source emits is cast to a List and passed on to applyGames, so each
     * emission replaces the rows and the categories.
     */
    private void subscribeGames(ResourceFactory resourceFactory) {
        resourceFactory.createBasicSource()
                .data()
                .subscribe(
                        new ToggleResultHandler(
                                getChangeEvents(),
                                this
                        ) {
                            @Override
                            protected void handleResult(Object result, ErrorState target) {
                                handleGames((List) result, (TicketsListPresenter) target);
                            }

                            protected void handleGames(List result, TicketsListPresenter presenter) {
                                onGamesLoaded(presenter, result);
                            }
                        }
                );
    }

    /**
     * Static entry used by the result handler, which passes the presenter in as its target.
     */
    static void onGamesLoaded(TicketsListPresenter presenter, List games) {
        presenter.applyGames(games);
    }

    /**
     * The steps run in a fixed order. The list is filtered and sorted before it is stored, so
     * later category filtering only sees upcoming events. Categories are rebuilt after the rows,
     * so a pending category filters the new games list.
     */
    private void applyGames(List games) {
        games = sortUpcoming(games);
        this.games = games;

        List items = toItems(games);
        edit()
                .setEvents(items)
                .apply();

        updateCategories(games);
    }

    /**
     * Creates a new EventItem for each event, so every call yields fresh rows wired to this
     * presenter.
     */
    private List toItems(List games) {
        return Stream.of(games)
                .map(
                        event -> createGameItem((ScheduledEvent) event)
                )
                .toList();
    }

    /**
     * Keeps events that start strictly after now and have a ticket link, then sorts them by start
     * time ascending. For example, starts at 18:00 yesterday, 20:00 tomorrow and 19:00 tomorrow
     * give 19:00 tomorrow followed by 20:00 tomorrow.
     */
    private List sortUpcoming(List games) {
        // Takes one clock reading for the whole pass, so every event is compared against the same
        // instant.
        Calendar now = CalendarUtils.createCalendar(
                strings,
                clock
        );

        List result = Stream.of(games)
                .filter(
                        event -> isUpcoming(now, (ScheduledEvent) event)
                )
                .sorted(
                        (Comparator<ScheduledEvent>) (first, second) -> compareStartTimes(first, second)
                )
                .toList();

        return result;
    }

    private static boolean isUpcoming(Calendar now, ScheduledEvent event) {
        // An event starting exactly now does not count as upcoming, because after is strict.
        return event.getStartsAt().after(now.getTime()) && TicketLinks.find(event) != null;
    }

    private static int compareStartTimes(ScheduledEvent first, ScheduledEvent second) {
        return first.getStartsAt().compareTo(second.getStartsAt());
    }

    /**
     * Counts upcoming games from the raw result using the same filter as the list. A failed result
     * or null data reports a count of 0.
     */
    private void trackLoaded(BaseAuthenticationState authState,
                             BaseAuthenticationState clubAuth,
                             ResultState result) {
        List published;
        int count = 0;

        if (result.isSuccess()) {
            published = (List) result.getData();
            count = published != null ?
                sortUpcoming(published).size() :
                0;
        }

        analytics.track(
                AnalyticsEvents.ticketsListBuyTickets(
                        authState,
                        clubAuth,
                        count
                )
        );
    }

    /**
     * Builds the route that readPromotionParam consumes. A non-empty category becomes
     * promotionalNightCategoryId; otherwise the shared empty route is returned.
     */
    public static Route buildParams(String category) {
        Route params;

        if (StringUtils.isNotEmpty(category)) {
            params = Route.builder()
                    .put("promotionalNightCategoryId", category)
                    .build();
        } else {
            params = AnalyticsEventTrigger.emptyRoute();
        }

        return params;
    }

    /**
     * Empty or missing ids are ignored. If categories are already loaded, the tab is selected now.
     * Otherwise the id waits in pendingCategoryId and replaces any earlier pending id.
     */
    private void readPromotionParam(Route params) {
        String category = params.getParam("promotionalNightCategoryId");
        if (StringUtils.isEmpty(category)) {
            return;
        }

        if (ListUtils.isNotEmpty(ticketCategories)) {
            selectCategory(category);
        } else {
            pendingCategoryId = category;
        }
    }

    /**
     * Replaces any previous view reference; attachView also routes here.
     */
    public void setView(EventCardModel view) {
        viewRef = new WeakRef(view);
    }

    /**
     * With no categories, the picker is hidden and its tabs are left as they were. Otherwise the
     * tab labels are the localized "all" entry followed by the category names: categories Family
     * and Student give [all, Family, Student].
     */
    private void updateCategories(List games) {
        ticketCategories = filterPromotions(games);
        boolean isTicketCategoriesEmpty = ListUtils.isEmpty(ticketCategories);

        ((SelectableTabs) getPromotionCategoriesPicker()).setHidden(isTicketCategoriesEmpty);

        if (isTicketCategoriesEmpty) {
            return;
        }

        List categories = Stream.of(ticketCategories)
                .map(
                        category -> ((ItemInfo) category).getName()
                )
                .toList();

        // Capacity is one more than the category count, to make room for the leading "all" label.
        List extraCategories = new ArrayList<>(categories.size() + 1);
        extraCategories.add(
                strings.getString(LocalizedStringKey.PROMOTIONAL_NIGHT_CATEGORY_ALL)
        );
        extraCategories.addAll(categories);

        ((SelectableTabs) getPromotionCategoriesPicker()).updateUppercaseButtons(
                extraCategories
        );

        // Runs after the tabs are updated, so the pending selection can move the picker.
        // pendingCategoryId is cleared even when no loaded category matches it.
        if (pendingCategoryId != null) {
            selectCategory(pendingCategoryId);
            pendingCategoryId = null;
        }
    }

    /**
     * Flattens every game's promotion categories, drops nulls, keeps the first category seen for
     * each tracking id, keeps the visible ones and sorts them by position.
     */
    private List filterPromotions(List games) {
        return Stream.of(games)
                .flatMap(
                        event -> promotionCategories((ScheduledEvent) event)
                )
                .withoutNulls()
                .distinctBy(
                        category -> ((ItemInfo) category).getTrackingId()
                )
                .filter(
                        category -> isVisible((ItemInfo) category)
                )
                .sortBy(
                        category -> ((ItemInfo) category).getPosition()
                )
                .toList();
    }

    /**
     * Maps each promotion of the event's game to its category; null categories are removed later
     * by withoutNulls.
     */
    private static Stream promotionCategories(ScheduledEvent event) {
        Game2 game = event.getGame();
        if (game != null) {
            return Stream.of(game.getPromotions())
                    .map(promotion -> promotion.getPromotionalNightCategory());
        }
        return null;
    }

    /**
     * A category is visible only when its hidden flag is explicitly false; a null flag counts as
     * hidden.
     */
    private static boolean isVisible(ItemInfo category) {
        return category.getHidden() != null && !category.getHidden();
    }

    /**
     * Rebuilds the rows from the stored games. A null category shows every game. Any other
     * category keeps only games that have a promotion in it, each cut down to those promotions.
     * Tracking ids compare case-insensitively.
     */
    private void filterByCategory(String category) {
        if (games == null) {
            return;
        }

        List current;

        if (category == null) {
            current = toItems(games);
        } else {
            current = Stream.of(games)
                    .filter(
                            event -> hasPromotionCategory(category, (ScheduledEvent) event)
                    )
                    .map(
                            event -> withCategoryPromotions(category, (ScheduledEvent) event)
                    )
                    .toList();

            current = toItems(current);
        }

        edit()
                .setEvents(current)
                .apply();
    }

    /**
     * True when any non-null promotion category's tracking id matches, ignoring case. An event
     * without a game never matches.
     */
    private static boolean hasPromotionCategory(String category, ScheduledEvent event) {
        Game2 game = event.getGame();
        if (game == null) {
            return false;
        }
        return Stream.of(game.getPromotions())
                .map(promotion -> promotion.getPromotionalNightCategory())
                .withoutNulls()
                .filter(item -> matchesCategory(category, item))
                .count() > 0L;
    }

    private static boolean matchesCategory(String category, ItemInfo item) {
        return category.equalsIgnoreCase(item.getTrackingId());
    }

    // Copies the event with only the promotions of the given category
    private static ScheduledEvent withCategoryPromotions(String category, ScheduledEvent event) {
        Game2 game = event.getGame();
        // Events with no game, or with an empty promotion list, are returned as they are.
        // Otherwise a new game and a new event are built from the originals with the filtered
        // promotion list.
        if (game != null && !game.getPromotions().isEmpty()) {
            List promotions = Stream.of(game.getPromotions())
                    .filter(promotion -> isInCategory(category, promotion))
                    .toList();
            GameImpl filteredGame = GameImpl.builder(game).promotions(promotions).build();
            return GameEventImpl.builder(event).game(filteredGame).build();
        }
        return event;
    }

    /**
     * A promotion with no category never matches.
     */
    private static boolean isInCategory(String category, PromotionalContent promotion) {
        if (promotion.getPromotionalNightCategory() == null) {
            return false;
        }
        return category.equalsIgnoreCase(promotion.getPromotionalNightCategory().getTrackingId());
    }

    /**
     * Selects the first loaded category whose tracking id matches, ignoring case. An unknown id,
     * or categories that are not loaded yet, change nothing.
     */
    private void selectCategory(String category) {
        List categories = ticketCategories;
        if (categories == null) {
            return;
        }

        Stream.of(categories)
                .filter(
                        item -> hasTrackingId(category, (ItemInfo) item)
                )
                .findFirst()
                .ifPresent(
                        item -> onCategoryClicked(categories, category, (ItemInfo) item)
                );
    }

    private static boolean hasTrackingId(String category, ItemInfo item) {
        return item.getTrackingId().equalsIgnoreCase(category);
    }

    private void onCategoryClicked(List categories, String trackingId, ItemInfo selected) {
        // Offset by one because tab 0 is the "all" entry: the second category, at index 1, is tab
        // 2.
        int index = categories.indexOf(selected) + 1;
        getPromotionCategoriesPicker().selectTab(index);

        // Filtering and tracking happen here too, so a selection made from a route is tracked like
        // a tap.
        filterByCategory(trackingId);
        analytics.track(
                AnalyticsEvents.ticketsListFilterTickets(
                        trackingId
                )
        );
    }

    /**
     * Each row gets this presenter as its listener, so ticket and promotion taps on the row arrive
     * at openGameTickets and onPromotionAction.
     */
    private TicketItem createGameItem(ScheduledEvent event) {
        EventItem item = new EventItem(
                event,
                dateFormatter,
                dateFormat,
                timeFormat,
                strings
        );

        item.setListener(this);
        return item;
    }

    /**
     * Stores the gameId path segment for getObservable, then applies any category parameter.
     */
    public void onRouteParams(Route params) {
        gameId = params.getPathSegment("gameId");
        readPromotionParam(params);
    }

    /**
     * Unlike onRouteParams, this only updates the category and leaves gameId as it was.
     */
    @Override
    public void handleRoute(Route bundle) {
        readPromotionParam(bundle);
    }

    @Override
    public void bind(Object params) {
        onRouteParams(
                (Route) params
        );
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * Emits the row index of the event whose ticketing id equals gameId each time the event list
     * changes, and skips lists that do not contain it. For example, rows with ids A, B and C and
     * gameId B give 1. gameId is read once per call.
     */
    @Override
    public SCRATCHObservable getObservable() {
        String gameId = this.gameId;
        if (gameId == null) {
            return new com.dralanor.scratch.core.event.EventSubject(false);
        }

        return observe(
                TicketsProperties.events
        ).map(
                items -> indexOfGame(gameId, (List) items)
        ).filter(
                index -> isValidIndex((Integer) index)
        );
    }

    /**
     * Returns -1 when no row matches; isValidIndex filters that value out.
     */
    private static Integer indexOfGame(String gameId, List items) {
        Optional<IntPair<Object>> match = Stream.of(items)
                .findIndexed((index, item) -> hasTicketingId(gameId, index, (TicketItem) item));
        if (match.isPresent()) {
            return match.get().getFirst();
        }
        return -1;
    }

    /**
     * Objects.equals lets a row with a null ticketing id be compared without throwing.
     */
    private static boolean hasTicketingId(String ticketingId, int index, TicketItem item) {
        return Objects.equals(item.getTicketingId(), ticketingId);
    }

    private static boolean isValidIndex(Integer index) {
        return index.intValue() != -1;
    }

    /**
     * Refreshes the game source if needed, records a screen view, then waits for the first pair of
     * results from the two ticket provider fetches. showClubs then waits for the first settled
     * game result.
     */
    @Override
    public void onStart() {
        resourceFactory.createBasicSource()
                .refreshIfNeeded(
                        getChangeEvents()
                );

        this.analytics.track(
                AnalyticsEvents.screenViewed(
                        "Tickets Purchase Tickets"
                )
        );

        // first limits this to one tracking pass for each onStart.
        new PairCombineObservable(
                remoteService.fetch(
                        TicketProvider.CLUB_1909_AX2
                ),
                remoteService.fetch(
                        TicketProvider.TICKETMASTER_ARCHTICS
                )
        ).first().subscribe(
                getChangeEvents(),
                this,
                (result, presenter) -> handleClubs((PairCombineObservable.PairValue) result, (TicketsListPresenter) presenter)
        );
    }

    /**
     * The pair's first value becomes authState and its second becomes clubAuth, in the order the
     * two fetches were passed.
     */
    private static void handleClubs(PairCombineObservable.PairValue value, TicketsListPresenter presenter) {
        BaseAuthenticationState authState = (BaseAuthenticationState) value.first();
        BaseAuthenticationState clubAuth = (BaseAuthenticationState) value.second();
        presenter.showClubs(authState, clubAuth);
    }

    private void showClubs(BaseAuthenticationState authState,
                           BaseAuthenticationState clubAuth) {
        // NotPendingPredicate skips pending results and first stops after one, so tracking happens
        // once, for either a success or a failure.
        this.resourceFactory
                .createBasicSource()
                .data()
                .filter(
                        new NotPendingPredicate()
                )
                .first()
                .subscribe(
                        getChangeEvents(),
                        this,
                        (result, presenter) -> trackLoadedFor(
                                authState,
                                clubAuth,
                                (ResultState) result,
                                (TicketsListPresenter) presenter
                        )
                );
    }

    private static void trackLoadedFor(BaseAuthenticationState authState,
                                       BaseAuthenticationState clubAuth,
                                       ResultState result,
                                       TicketsListPresenter presenter) {
        presenter.trackLoaded(
                authState,
                clubAuth,
                result
        );
    }

    @Override
    public void onStop() {

    }

    /**
     * Finishes the view with the empty route, or does nothing when no view is attached.
     */
    private void cancelTickets() {
        EventCardModel model = (EventCardModel) viewRef.get();
        if (model == null) {
            return;
        }

        model.finishWithRoute(
                AnalyticsEventTrigger.emptyRoute()
        );
    }

    @Override
    public void openGameTickets(String ticketingId) {
        // Returns without tracking when no view is attached.
        RouteNavigator navigator = (EventCardModel) viewRef.get();
        if (navigator == null) {
            return;
        }

        // Tracked as a ticket tap from the list, with no promotion category.
        analytics.track(
                AnalyticsEvents.ticketBuyTapped(
                        ticketingId,
                        null,
                        "List Tickets"
                )
        );
        navigator.showError(ticketingId);
    }

    @Override
    public void onPromotionAction(String action, PromotionalContent card, String callerId) {
        // Returns without navigating or tracking when the view is gone, or when the card lacks an
        // action button or a content type.
        EventCardModel model = (EventCardModel) viewRef.get();
        Prompt actionData = card.getActionButton();
        ContentType2 contentType = card.getContentType();
        if (model == null ||
                actionData == null ||
                contentType == null) {
            return;
        }

        // LINK passes a non-empty action URI to the action handler as an in-app launch. DETAILS
        // navigates to a promo route built from the action, the card's category tracking id and
        // callerId. Other types only reach the tracking below.
        switch (contentType) {
            case LINK:
                String uri = actionData.getAction();
                if (StringUtils.isNotEmpty(uri)) {
                    actionHandler.handleAction(
                            uri,
                            model,
                            getChangeEvents(),
                            LaunchSource.IN_APP
                    );
                }
                break;

            case DETAILS:
                Route bundle = CardDetailsPresenter.createPromoRoute(
                        action,
                        card.getPromotionalNightCategory().getTrackingId(),
                        callerId
                );
                model.navigate(bundle);
                break;

            default:
                break;
        }

        // Tracked for every content type once the guards pass, with the card's category and no
        // ticketing id.
        this.analytics.track(
                AnalyticsEvents.ticketBuyTapped(
                        null,
                        card.getPromotionalNightCategory(),
                        "List Tickets"
                )
        );
    }

    @Override
    public void notifyChanged(tabs.TabsView picker) {
       // Tab 0 shows all events; tab n filters by ticketCategories[n-1], so tab 2 picks the second
       // category. Only category picks are tracked here.
       int index = picker.getSelectedIndex();
       if (index == 0) {
           filterByCategory(null);
       } else {
           List categories = ticketCategories;
           if (categories != null) {
               ItemInfo selected = (ItemInfo) categories.get(index - 1);
               String id = selected.getTrackingId();
               filterByCategory(id);
               analytics.track(
                       AnalyticsEvents.ticketsListFilterTickets(
                               id
                       )
               );
           }
       }
    }

    /**
     * The handler must be an EventCardModel, otherwise the cast throws ClassCastException.
     */
    @Override
    public void attachView(ResultHandler data) {
        setView((EventCardModel) data);
    }
}
