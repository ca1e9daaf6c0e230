/*
 * Drives the next-event panel of the tickets screen. bind() receives a TicketItemsHolder, and
 * NextEventFinder selects the soonest ticketed upcoming event. One builder transaction then sets
 * the title, event card, no-tickets panel and other-matches button before a single apply(). Event
 * cards call back into this class through TicketsListener, and those calls, like the other-matches
 * action, are forwarded to a TicketsWalletListener held through a WeakRef, so nothing happens when
 * that reference yields null. Date and time formatters are made once in the constructor from
 * localized patterns and shared by every event card.
 */
package app.tickets;

import action.Action;
import action.CallbackAction;
import items.BindableItem;
import analytics.AnalyticsEventTrigger;
import app.constants.LocalizedStringKey;
import app.eventcard.EventItem;
import app.eventcard.EventItemBase;
import app.eventcard.TicketItem;
import app.eventcard.TicketsListener;
import app.graph.Game2;
import app.graph.PromotionalContent;
import app.graph.ScheduledEvent;
import app.route.Route;
import te.ComponentFactory;
import app.button.DiffItem;
import id.ImageResource;
import localization.LocalizedStringSource;
import ref.WeakRef;
import sports.game.GameStateUtils;
import sports.game.TeamSide;
import com.annimon.stream.Optional;
import time.Clock;
import time.DateFormatter;
import app.deeplink2.ObjectUtils;
import util.StringUtils;

public class NextEventTabViewModelImpl extends AbstractTicketsScreenViewModel implements TicketsListener, BindableItem {

    private WeakRef<TicketsWalletListener> listener = new WeakRef<>();
    private final LocalizedStringSource resources;
    private final Clock localeSettings;
    private final app.deeplink2.DateFormatter formatterFactory;
    private final DateFormatter dateFormatter;
    private final DateFormatter timeFormatter;

    NextEventTabViewModelImpl(
            LocalizedStringSource resources,
            Clock localeSettings,
            app.deeplink2.DateFormatter formatterFactory
    ) {
        this.resources = resources;
        this.localeSettings = localeSettings;
        this.formatterFactory = formatterFactory;
        // The formatters come from localized pattern strings, so each instance keeps the patterns
        // present at construction.
        dateFormatter = formatterFactory.createDefaultFormatter(resources.getString(LocalizedStringKey.DATE_FORMAT_LONG));
        timeFormatter = formatterFactory.createDefaultFormatter(resources.getString(LocalizedStringKey.TIME_FORMAT));
    }

    /**
     * A non-empty category id becomes a route carrying it under promotionalNightCategoryId;
     * otherwise the analytics default route is returned.
     */
    public static Route buildPromotionalFilter(String promotionalNightCategoryId) {
        if (StringUtils.isNotEmpty(promotionalNightCategoryId)) {
            return Route.builder()
                    .put("promotionalNightCategoryId", promotionalNightCategoryId)
                    .build();
        } else {
            return AnalyticsEventTrigger.defaultRoute();
        }
    }

    private void showNoTickets(AbstractTicketsScreenViewModelBuilder builder) {
        // Reached only when no upcoming event qualifies; the title is upper-cased, and the card
        // slot gets a hidden placeholder so it still holds a TicketItem.
        builder.setTitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.PURCHASE_TICKETS_NO_TICKETS_TITLE).toUpperCase()))
                .setNextScheduledEvent(createHiddenItem());
    }

    private TicketItem createHiddenItem() {
        EventItemBase eventItem = new EventItem();
        eventItem.setHiddenProperty(Boolean.TRUE);
        return eventItem;
    }

    private TicketItem createEventItem(ScheduledEvent event) {
        EventItem eventItem = new EventItem(event, formatterFactory, dateFormatter, timeFormatter, resources);
        eventItem.setListener(this);
        return eventItem;
    }

    @Override
    public void openGameTickets(String ticketingEventId) {
        // A null from the WeakRef means no listener is available, and the click is ignored.
        TicketsWalletListener listener = this.listener.get();
        if (listener == null) {
            return;
        }
        listener.onLinkClicked(ticketingEventId);
    }

    public void setListener(TicketsWalletListener listener) {
        this.listener = new WeakRef<>(listener);
    }

    @Override
    public void bind(Object event) {
        // Any argument other than a TicketItemsHolder makes this cast throw ClassCastException.
        TicketItemsHolder ticketItemsHolder = (TicketItemsHolder) event;
        bindEvents(ticketItemsHolder);
    }

    @Override
    public String getText2() {
        // Builds an identity string from a fixed prefix plus the card title; a null title text
        // becomes empty, which leaves just the prefix.
        return "TicketTabNextEventViewModelImpl_comparableId_".concat(StringUtils.nullToEmpty(getNextScheduledEvent().getTitle().getText()));
    }

    @Override
    public boolean isSameAs(DiffItem other) {
        if (!(other instanceof NextEventTabViewModelImpl)) {
            return false;
        }
        AbstractTicketsScreenViewModel otherItem = (NextEventTabViewModelImpl) other;
        // Two tabs count as the same only when the tab title and the card's title, date and time
        // texts all match.
        return ObjectUtils.areEqual(otherItem.getTitle().getText(), this.getTitle().getText())
                && ObjectUtils.areEqual(otherItem.getNextScheduledEvent().getTitle().getText(), this.getNextScheduledEvent().getTitle().getText())
                && ObjectUtils.areEqual(otherItem.getNextScheduledEvent().getDate().getText(), this.getNextScheduledEvent().getDate().getText())
                && ObjectUtils.areEqual(otherItem.getNextScheduledEvent().getTime().getText(), this.getNextScheduledEvent().getTime().getText());
    }

    @Override
    public void onPromotionAction(String ticketingEventId, PromotionalContent promotionalContent, String category) {
        TicketsWalletListener listener = this.listener.get();
        if (listener == null) {
            return;
        }
        listener.onActionClicked(ticketingEventId, promotionalContent, category);
    }

    public void bindEvents(TicketItemsHolder event) {
        Optional<ScheduledEvent> maybeNextEvent = NextEventFinder.findNextEvent(event.getItems(), resources, localeSettings);
        // hasTickets is true exactly when some event lies in the future and has a ticketing id.
        boolean hasTickets = maybeNextEvent.isPresent();

        // O aviso de sem ingressos fica escondido quando ha um proximo evento
        final AbstractTicketsScreenViewModelBuilder builder = edit();
        // For example, with a next event hasTickets is true, so the no-tickets panel is built
        // hidden and the other-matches button receives the flag false.
        builder.setNoTickets(buildNoTicketsItem(hasTickets))
                .setOtherMatchesButton(ComponentFactory.createNamedButtonWithFlag(
                        resources.getString(LocalizedStringKey.PURCHASE_TICKETS_OTHER_MATCHS).toUpperCase(),
                        !hasTickets,
                        createOtherMatchesAction()
                ));

        // Exactly one branch runs, so both title and card are always set before apply().
        maybeNextEvent.ifPresentOrElse(
                nextEvent -> addEventItem(builder, nextEvent),
                () -> showNoTickets(builder)
        );
        // Nothing set on the builder takes effect until this call.
        builder.apply();
    }

    private void addEventItem(AbstractTicketsScreenViewModelBuilder builder, ScheduledEvent nextEvent) {
        LocalizedStringKey venueLabel = venueTitleFor(nextEvent);
        builder.setTitle(ComponentFactory.createTextStyle(resources.getString(venueLabel).toUpperCase()))
                .setNextScheduledEvent(createEventItem(nextEvent));
    }

    private LocalizedStringKey venueTitleFor(ScheduledEvent event) {
        // A special happening wins over any game. Otherwise a game whose away-team side reports
        // HOME selects the BELL title, and everything else, including events without a game, gets
        // NOT_BELL.
        if (event.getSpecialHappening() != null) {
            return LocalizedStringKey.PURCHASE_TICKETS_VENUE_SPECIAL_EVENT_TITLE;
        }
        Game2 game = event.getGame();
        if (game != null && GameStateUtils.getAwayTeamSide(game) == TeamSide.HOME) {
            return LocalizedStringKey.PURCHASE_TICKETS_VENUE_BELL_TITLE;
        }
        return LocalizedStringKey.PURCHASE_TICKETS_VENUE_NOT_BELL_TITLE;
    }

    /**
     * The hidden flag is passed straight through, so bindEvents passes hasTickets to hide the
     * panel when an event exists.
     */
    private NoTicketsViewModel buildNoTicketsItem(boolean hidden) {
        return NoTicketsViewModelImpl.builder()
                .withTitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.PURCHASE_TICKETS_NO_TICKETS_TITLE)))
                .withIcon(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_WAVING_HAND))
                .withMessage(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.PURCHASE_TICKETS_NO_TICKETS_MESSAGE)))
                .withHidden(hidden)
                .build();
    }

    private Action createOtherMatchesAction() {
        // The action receives this instance as its owner and calls back into refreshPresenter,
        // which forwards to the listener's onBackClicked.
        return new CallbackAction<NextEventTabViewModelImpl>(this) {
            @Override
            protected void onAction(NextEventTabViewModelImpl owner) {
                refresh(owner);
            }

            protected void refresh(NextEventTabViewModelImpl owner) {
                owner.refreshPresenter();
            }
        };
    }

    private void refreshPresenter() {
        TicketsWalletListener listener = this.listener.get();
        if (listener == null) {
            return;
        }
        listener.onBackClicked();
    }
}
