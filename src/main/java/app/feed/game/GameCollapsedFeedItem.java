/*
 * Shows one game as a collapsed feed card. The constructor stages placeholder labels and logos,
 * plus two tap actions, through the inherited builder. bindMatch then stores the Game and writes
 * the date label, the logos and the tickets button visibility into those models. Taps go to the
 * BellCenterView given to attachView. One action opens the game page; the other opens ticketing
 * and logs an analytics event, but only for a HOME game with a ticketing event id.
 */
package app.feed.game;

import action.Action;
import action.CallbackAction;
import te.ComponentFactory;
import app.button.DiffItem;
import app.calendar2.CalendarUtils;
import app.constants.LocalizedStringKey;
import app.feed3.BellCenterView;
import app.game2.Game;
import app.graph.StatusCode;
import app.json.IsoDates;
import app.analytics2.AnalyticsEvents;
import items.BindableItem;
import localization.LocalizedStringSource;
import app.recycler.TeamHelper;
import ref.WeakRef;
import app.tracking3.AnalyticsTracker;
import app.util.DateDiff;
import app.deeplink2.ObjectUtils;
import id.ImageResource;
import sports.game.TeamSide;
import time.Clock;
import time.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class GameCollapsedFeedItem extends BaseGameFeedItem implements BindableItem {
    private final AnalyticsTracker analytics;
    private final LocalizedStringSource resources;
    private final app.deeplink2.DateFormatter dateFormatter;
    private final DateFormatter mediumDateFormat;
    private final DateFormatter dayOnlyFormat;
    private final DateFormatter timeFormat;
    private final Clock clock;
    private Game match;
    /**
     * Starts empty; both tap handlers return early while get() yields null, so taps before
     * attachView do nothing.
     */
    private WeakRef<BellCenterView> presenterRef = new WeakRef();

    public GameCollapsedFeedItem(AnalyticsTracker analyticsTracker, LocalizedStringSource localizedStrings, app.deeplink2.DateFormatter dateFormatter, Clock clock) {
        this.analytics = analyticsTracker;
        this.resources = localizedStrings;
        this.dateFormatter = dateFormatter;
        this.clock = clock;
        // The three formatters are created once here from localized pattern strings, and every
        // date label reuses them.
        this.mediumDateFormat = dateFormatter.createDefaultFormatter(localizedStrings.getString(LocalizedStringKey.DATE_FORMAT_MEDIUM_NO_DAY));
        this.dayOnlyFormat = dateFormatter.createDefaultFormatter(localizedStrings.getString(LocalizedStringKey.DATE_FORMAT_DAY_ONLY));
        this.timeFormat = dateFormatter.createDefaultFormatter(localizedStrings.getString(LocalizedStringKey.TIME_FORMAT));
        // The date and logo models are placeholders here; bindMatch writes into these same models
        // rather than replacing them.
        getBuilder()
                .withTitle(ComponentFactory.createTextStyle(localizedStrings.getString(LocalizedStringKey.FEED_COLLAPSED_GAME_TITLE).toUpperCase()))
                .withDate(ComponentFactory.createDefaultTextStyleFlat())
                .withAwayLogo(ComponentFactory.createResourceImageDefault())
                .withVsLabel(ComponentFactory.createTextStyle(localizedStrings.getString(LocalizedStringKey.VERSUS)))
                .withHomeLogo(ComponentFactory.createResourceImageDefault())
                .withTicketsButton(ComponentFactory.createIconButton(ImageResource.ICN_TICKETS, createTicketsAction()))
                .withTapAction(createGameTapAction())
                .apply();
    }

    private void openTicketing() {
        BellCenterView bellCenterView = this.presenterRef.get();
        // Ticketing opens only with an attached view, available ticketing and a non-null event id;
        // otherwise the tap is ignored and nothing is tracked.
        if (bellCenterView == null || !isTicketingAvailable() || match.getTicketingEventId() == null) {
            return;
        }
        bellCenterView.openCollapsedGame(match.getTicketingEventId(), match.getPromotionalNightCategory(), this);
        this.analytics.track(AnalyticsEvents.feedCollapsedGameCardTicketTapped(match.getId()));
    }

    private Action createGameTapAction() {
        // CallbackAction hands this item to onTap, which forwards to the private handler.
        return new CallbackAction<GameCollapsedFeedItem>(this) {
            @Override
            protected void onTap(GameCollapsedFeedItem item) {
                item.openMatchPage();
            }
        };
    }

    private Action createTicketsAction() {
        return new CallbackAction<GameCollapsedFeedItem>(this) {
            @Override
            protected void onTap(GameCollapsedFeedItem item) {
                item.openTicketing();
            }
        };
    }

    private String formatDateLabel(StatusCode statusCode, Date date) {
        String formatDate = this.dateFormatter.formatDate(this.timeFormat, date);
        String formatRelativeDate = formatRelativeDate(date);
        // A TO_BE_DETERMINED status returns only the relative day; otherwise the result is day, a
        // space, then time, so "Tomorrow" and "7:00 PM" give "Tomorrow 7:00 PM", which bindMatch
        // uppercases.
        if (statusCode == StatusCode.TO_BE_DETERMINED) {
            return formatRelativeDate;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(formatRelativeDate);
        stringBuilder.append(" ");
        stringBuilder.append(formatDate);
        return stringBuilder.toString();
    }

    private String formatRelativeDate(Date date) {
        // Both calendars come from CalendarUtils with the same strings and clock, and only the
        // second is moved to the given date, so the first holds now.
        Calendar nowCalendar = CalendarUtils.createCalendar(this.resources, this.clock);
        Calendar dateCalendar = CalendarUtils.createCalendar(this.resources, this.clock);
        dateCalendar.setTime(date);
        // Dates not after now, including earlier times today, go straight to the medium format.
        // For later dates, the same calendar day gives TODAY and the next day gives TOMORROW. A
        // daysBetween from tomorrow under 6 gives the day-only format, and anything else gets
        // medium.
        if (date.after(nowCalendar.getTime())) {
            if (CalendarUtils.isSameDate(nowCalendar, dateCalendar)) {
                return this.resources.getString(LocalizedStringKey.TODAY);
            }
            // Moves the first calendar forward one day. The next check
            // then tests for tomorrow, and the day count below is measured from tomorrow.
            nowCalendar.add(Calendar.DATE, 1);
            if (CalendarUtils.isSameDate(nowCalendar, dateCalendar)) {
                return this.resources.getString(LocalizedStringKey.TOMORROW);
            }
            if (DateDiff.daysBetween(nowCalendar.getTime(), dateCalendar.getTime()) < 6) {
                // These formats read match.getStartsAt() rather than the date argument, so match
                // must be set first; bindMatch does that and passes that same start time.
                return this.dateFormatter.formatDate(this.dayOnlyFormat, match.getStartsAt());
            }
        }
        return this.dateFormatter.formatDate(this.mediumDateFormat, match.getStartsAt());
    }

    private boolean isTicketingAvailable() {
        // Both conditions are required: a ticketing event id and a state equal to TeamSide.HOME.
        return match.getTicketingEventId() != null && match.getState() == TeamSide.HOME;
    }

    private void openMatchPage() {
        BellCenterView bellCenterView = this.presenterRef.get();
        if (bellCenterView == null) {
            return;
        }
        bellCenterView.openPredictorGame(match, this, "Collapsed");
    }

    @Override
    public String getHeaderText() {
        // Reads match without a null check, so call only after bindMatch; the same holds for
        // getText2.
        return "feed_type_game_Collapsed_" + match.getId();
    }

    @Override
    public void bind(Object o) {
        bindMatch((Game) o);
    }

    @Override
    public String getText2() {
        return this.match.getId() + "_Collapsed";
    }

    @Override // app.button.DiffItem
    public boolean isSameAs(DiffItem diffItem) {
        if (!(diffItem instanceof GameCollapsedFeedItem)) {
            return false;
        }
        GameCollapsedFeedItem gameCollapsedFeedItem = (GameCollapsedFeedItem) diffItem;
        return ObjectUtils.areEqual(gameCollapsedFeedItem.getTitle().getText(), getTitle().getText()) && ObjectUtils.areEqual(gameCollapsedFeedItem.getDate().getText(), getDate().getText()) && ObjectUtils.areEqual(gameCollapsedFeedItem.getVsLabel().getText(), getVsLabel().getText());
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        Game game = this.match;
        if (game != null) {
            // With away code "AAA" and home code "BBB" this gives "Match - AAA vs BBB - " followed
            // by the medium-format start date; with no game bound it is just "Match".
            return "Match - " + this.match.getAwayTeam().getCode() + " vs " + this.match.getHomeTeam().getCode() + " - " + this.mediumDateFormat.format(this.match.getStartsAt());
        }
        return "Match";
    }

    @Override
    public String getTrackingId() {
        Game game = this.match;
        if (game != null) {
            return "game_" + this.match.getAwayTeam().getCode() + "_" + this.match.getHomeTeam().getCode() + "_" + IsoDates.formatUtc(this.match.getStartsAt());
        }
        return "game";
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public void attachView(BellCenterView bellCenterView) {
        // Replaces any earlier view reference; the tap handlers read it at tap time.
        this.presenterRef = new WeakRef<>(bellCenterView);
    }

    public void bindMatch(Game game) {
        // Must be assigned first, because isTicketingAvailable and formatRelativeDate read
        // this.match.
        this.match = game;
        ComponentFactory.setButtonVisible(getTicketsButton(), !isTicketingAvailable());
        ComponentFactory.setTextValue(getDate(), formatDateLabel(this.match.getScheduleStatus(), game.getStartsAt()).toUpperCase());
        ComponentFactory.setImageNameAsNamed(getAwayLogo(), TeamHelper.getLogoName(game.getAwayTeam()));
        ComponentFactory.setImageNameAsNamed(getHomeLogo(), TeamHelper.getLogoName(game.getHomeTeam()));
    }

}
