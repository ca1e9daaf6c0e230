/*
 * Turns one scheduled event into a bindable list row. The constructor formats the start date and
 * time, picks a title, and builds the tickets button and one promotional card per game promotion,
 * then commits them all through a single builder. Button clicks run CallbackAction instances bound
 * to this item. These go through static handlers into private methods that read the current
 * TicketsListener from listenerRef and drop the click when there is none, so clicks before
 * setListener do nothing. isSameAs compares only what the row shows, so a differ can tell changed
 * rows apart.
 */
package app.eventcard;

import app.constants.LocalizedStringKey;
import te.ComponentFactory;
import app.button.DiffItem;
import app.graph.Event2;
import app.graph.Game2;
import app.graph.Prompt;
import app.graph.PromotionalContent;
import app.graph.ScheduledEvent;
import app.indicator.ButtonViewModel;
import app.deeplink2.DateFormatter;
import event.EventHelper;
import id.ImageResource;
import logging.Logger;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import util.ListUtils;
import app.deeplink2.ObjectUtils;
import ref.WeakRef;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

public class EventItem extends EventItemBase {
    private static final String logTag = "e";

    /**
     * Identity returned by getText2; it is a single space for rows made by the no-argument
     * constructor.
     */
    private final String eventId;

    /**
     * Taken from the event's game when there is one, else null; it is passed on with every
     * promotion action of this row.
     */
    private final String ticketingEventId;

    private WeakRef listenerRef = new WeakRef<>();

    /**
     * Placeholder row with default styles everywhere, no ticketing id and an empty promotions
     * list.
     */
    public EventItem() {
        super();
        eventId = " ";
        ticketingEventId = null;
        setDateProperty(ComponentFactory.createDefaultTextStyleFlat());
        setTimeProperty(ComponentFactory.createDefaultTextStyleFlat());
        setImageProperty(ComponentFactory.createFilledNamedImage());
        setTitleProperty(ComponentFactory.createDefaultTextStyleFlat());
        setSubtitleProperty(ComponentFactory.createDefaultTextStyleFlat());
        setTicketsButtonProperty(ComponentFactory.createFilledButtonStyle());
        setPromotionsProperty(Collections.emptyList());
    }

    public EventItem(ScheduledEvent eventDetail, DateFormatter deeplinkDateFormatter, time.DateFormatter dateFormatter, time.DateFormatter timeFormatter, LocalizedStringSource localizedStringSource) {
        // Both id fields are assigned before the builder runs, because buildPromotions reads the
        // ticketingEventId field while building each card's button.
        this.eventId = eventDetail.getId();
        final Game2 game = eventDetail.getGame();
        ticketingEventId = game != null ? game.getTicketingEventId() : null;
        // Every property is staged on one builder and committed by apply. The date and the tickets
        // title are uppercased, and the time is used as formatted.
        createBuilder()
                .withDateProperty(ComponentFactory.createTextStyle(deeplinkDateFormatter.formatDate(dateFormatter, eventDetail.getStartsAt()).toUpperCase()))
                .withTimeProperty(ComponentFactory.createTextStyle(timeFormatter.format(eventDetail.getStartsAt())))
                .withImageProperty(ComponentFactory.createGameImage(eventDetail, localizedStringSource))
                .withTitleProperty(ComponentFactory.createTextStyle(resolveTitle(eventDetail)))
                .withSubtitleProperty(ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.TICKET_SUBTITLE)))
                .withTicketsButtonProperty(ComponentFactory.createNamedButtonAction(localizedStringSource.getString(LocalizedStringKey.TICKETS_BUY_BUTTON_TITLE).toUpperCase(), buildTicketsButton(eventDetail)))
                .withPromotionsProperty(buildPromotions(eventDetail))
                .withTicketingIdProperty(ticketingEventId)
                .apply();
    }

    /**
     * Returns a plain filled button with no action when there is no promotion or no title. The
     * title defaults to the details call-to-action and is replaced by the prompt's text only when
     * the prompt, its action and its text are all non-null. For example, a prompt with text but no
     * action keeps the call-to-action title.
     */
    private ButtonViewModel buildActionButton(String ticketingEventId, PromotionalContent promotionalContent, String eventId) {
        if(promotionalContent == null) {
            return ComponentFactory.createFilledButtonStyle();
        }
        Prompt buttonPrompt = promotionalContent.getActionButton();
        String actionButtonTitle = promotionalContent.getDetailsCallToAction();
        if(buttonPrompt != null && buttonPrompt.getAction() != null && buttonPrompt.getText() != null) {
            actionButtonTitle = buttonPrompt.getText();
        }
        if(actionButtonTitle == null) {
            return ComponentFactory.createFilledButtonStyle();
        }

        // The title is uppercased, and a click forwards the captured ids and promotion unchanged
        // to the listener.
        return ComponentFactory.createNamedButtonAction(actionButtonTitle.toUpperCase(), new CallbackAction<EventItem>(this) {
            @Override
            protected void run(EventItem m) {
                EventItem.handleAction(m, ticketingEventId, promotionalContent, eventId);
            }
        });
    }

    /**
     * ticketingEventId here is the field, not a parameter, so every card of the row carries the
     * event's ticketing id.
     */
    private EventCardContent buildCard(PromotionalContent promotionalContent, String eventId) {
        return SpecialEventCard.builder()
                .setName(ComponentFactory.createTextStyle(promotionalContent.getName()))
                .setDescription(ComponentFactory.createTextStyle(promotionalContent.getDescription()))
                .setImage(ComponentFactory.createRemoteImageNamed(promotionalContent.getImageUrl(), ImageResource.PLACEHOLDER_ICON_SPECIAL_EVENT))
                .setActionButton(buildActionButton(ticketingEventId, promotionalContent, eventId))
                .build();
    }

    /**
     * Uses the away team's name when there is a game, otherwise the special happening's name, and
     * an empty string when neither exists. A game whose away name is null also falls back to the
     * special happening.
     */
    private String resolveTitle(ScheduledEvent eventDetail) {
        final Game2 game = eventDetail.getGame();
        final Event2 specialHappening = eventDetail.getSpecialHappening();

        final String awayName = game != null ? game.getAwayTeam().getName() : null;
        final String specialHappeningName = specialHappening != null ? specialHappening.getName() : "";

        return awayName == null ? specialHappeningName : awayName;
    }

    /**
     * Maps a copy of the game's promotions to cards in their original order; no game or no
     * promotions yields an immutable empty list.
     */
    private List buildPromotions(ScheduledEvent eventDetail) {
        final Game2 game = eventDetail.getGame();
        if(game != null && !ListUtils.isEmpty(game.getPromotions())) {
            return Stream.of(ListUtils.copyOf(game.getPromotions()))
                    .map(p -> buildCardFor(game, p))
                    .toList();
        }
        return Collections.emptyList();
    }

    /**
     * The game's id, not the scheduled event's id, becomes the eventId reported with promotion
     * actions.
     */
    private EventCardContent buildCardFor(Game2 game, PromotionalContent p) {
        return buildCard(p, game.getId());
    }

    private Action buildTicketsButton(ScheduledEvent eventDetail) {
        return new CallbackAction<EventItem>(this) {
            @Override
            protected void run(EventItem m) {
                handleTicketmasterId(m, eventDetail);
            }
        };
    }

    /**
     * Looks up the ticketing id through EventHelper at click time rather than reusing the stored
     * field, and only logs a warning when it is null.
     */
    private void sendTicketmasterId(ScheduledEvent eventDetail) {
        TicketsListener listener = (TicketsListener) listenerRef.get();
        if (listener == null) {
            return;
        }
        final String ticketmasterId = EventHelper.getTicketingEventId(eventDetail);
        if (ticketmasterId != null) {
            listener.openGameTickets(ticketmasterId);
        } else {
            Logger.warn(logTag, "ticketmasterId is null");
        }
    }

    private void notifyAction(String ticketingEventId, PromotionalContent promotion, String eventId) {
        TicketsListener listener = (TicketsListener) listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.onPromotionAction(ticketingEventId, promotion, eventId);
    }

    static void handleTicketmasterId(EventItem m, ScheduledEvent eventDetail) {
        m.sendTicketmasterId(eventDetail);
    }

    static void handleAction(EventItem m, String ticketingEventId, PromotionalContent promotion, String eventId) {
        m.notifyAction(ticketingEventId, promotion, eventId);
    }

    @Override
    public String getText2() {
        return eventId;
    }

    @Override
    public boolean isSameAs(DiffItem item) {
        if(!(item instanceof EventItem)) {
            return false;
        }
        // Ticketing id, hidden flag and button actions are not compared, so rows that differ only
        // there count as the same. Promotions use list equality, which relies on each card's
        // equals.
        EventItemBase it = (EventItem) item;
        return ObjectUtils.areEqual(getDate().getText(), it.getDate().getText())
                && ObjectUtils.areEqual(getTime().getText(), it.getTime().getText())
                && ObjectUtils.areEqual(getImage().getUrl(), it.getImage().getUrl())
                && ObjectUtils.areEqual(getImage().getPlaceHolderResource(), it.getImage().getPlaceHolderResource())
                && ObjectUtils.areEqual(getTitle().getText(), it.getTitle().getText())
                && ObjectUtils.areEqual(getSubtitle().getText(), it.getSubtitle().getText())
                && ObjectUtils.areEqual(getTicketsButton().getTitle(), it.getTicketsButton().getTitle())
                && ObjectUtils.areEqual(getPromotions(), it.getPromotions());
    }

    /**
     * Replaces any earlier listener, so later clicks reach only this one.
     */
    public void setListener(final TicketsListener listener) {
        this.listenerRef = new WeakRef<>(listener);
    }
}
