/*
 * Builds a season calendar of 24 month tabs with weekday headers, a legend, an ad and a loading
 * indicator, then fills month pages with day cells as scheduled events arrive. The constructor
 * sets this state once and subscribes to the repository. Each result flows through handleData to
 * onDataLoaded, which stores the event list and rebuilds every cached page. getTabAt builds pages
 * lazily: buildMonthDays lays out a Sunday-first grid and creates one GameCalendarDay per cell,
 * looking up the first matching event only for in-month cells. The three Calendar fields are
 * shared scratch objects that withDate overwrites before each use.
 */
package app.calendar2;

import te.ComponentFactory;
import app.analytics2.AnalyticsEvents;
import app.button.LoadingIndicator;
import app.constants.LocalizedStringKey;
import time.FormatterFactory;
import app.deeplink2.LocaleUtils;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.ScheduledEvent;
import localization.LocalizedStringSource;
import ref.WeakRef;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import event.EventHelper;
import app.model.state.TextModel;
import app.tracking3.AnalyticsTracker;
import util.ListUtils;
import com.annimon.stream.Stream;
import time.Clock;
import time.DateFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CalendarPresenter extends AbstractCalendarState {

    private final DataSource repository;
    private final AnalyticsTracker router;
    private final LocalizedStringSource context;
    private final Calendar baseCalendar;
    private final Calendar eventCalendar;
    private final Calendar monthCalendar;
    private final DateFormatter monthFormatter;
    /**
     * Captured once from baseCalendar at construction. Every today check, tab computation and
     * analytics month uses this instant, so the presenter does not move past it.
     */
    private final Date now;
    /**
     * Per-thread DateFormatter for game start times, built from the localized TIME_FORMAT pattern
     * with Locale.US. cancel() clears only the calling thread's copy.
     */
    private final ThreadLocal timeFormatter;
    private final Clock strings;
    /**
     * Maps a page index to its DaysOfMonthModel. It is guarded by its own monitor in both getTabAt
     * and updateDays.
     */
    private final Map monthCache = new HashMap();
    /**
     * Scheduled events from the repository, which findGameOnDay searches. updateDays replaces the
     * whole list rather than editing it.
     */
    private List days = new ArrayList();
    /**
     * Read when each day is created. Days built before setUserSettings therefore keep whatever
     * listener, possibly none, they were given.
     */
    private WeakRef selection = new WeakRef();

    CalendarPresenter(final LocalizedStringSource strings, Clock clock, final FormatterFactory formatter,
                      ResourceFactory resources, AnalyticsTracker router, ComponentFactory adManager) {

        this.context = strings;
        this.strings = clock;

        this.repository = resources.createBasicSource();
        this.baseCalendar = CalendarUtils.createCalendar(strings, clock);
        this.eventCalendar = CalendarUtils.createCalendar(strings, clock);
        this.monthCalendar = CalendarUtils.createCalendar(strings, clock);
        this.now = baseCalendar.getTime();
        this.router = router;
        this.monthFormatter = formatter.createFormatter("MMMM", LocaleUtils.getLocale(strings));

        this.timeFormatter = new ThreadLocal() {
            @Override
            protected DateFormatter initialValue() {
                return formatter.createFormatter(strings.getString(LocalizedStringKey.TIME_FORMAT), Locale.US);
            }
        };

        newBuilder()
            .setMonthTabs(getDaysToShow())
            .setDaysOfWeek(getWeekdayNames())
            .setStartMonthIndex(computeStartMonthIndex())
            .setLoadingIndicator(ComponentFactory.createNegatedState(true))
            .setLegend(buildLegend())
            .setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_CALENDAR, strings, adManager))
            .build();

        // Runs after build(), so a first result delivered at once already finds the loading
        // indicator that onDataLoaded hides.
        subscribeToData();
    }

    /**
     * Lays out one month page in four steps. Leading days from the previous month go back to
     * Sunday, then every day of the month follows, then trailing days run to Saturday, and one
     * more week is added when the total is under 42. For a 30-day month starting on a Wednesday,
     * that is 3 + 30 + 2 = 35 cells, so a week starting 8 - 5 = 3 days after the Thursday month
     * end is added, giving 42.
     */
    private List buildMonthDays(int index) {
        List out = new ArrayList();

        Calendar month = CalendarUtils.createCalendar(this.context, this.strings);
        CalendarUtils.addMonths(month, getStartMonthIndex(), index);
        month.set(Calendar.DAY_OF_MONTH, CalendarUtils.getMinimumDay(month));

        Calendar end = CalendarUtils.createCalendar(this.context, this.strings);
        end.setTime(month.getTime());
        end.set(Calendar.DAY_OF_MONTH, CalendarUtils.getMaximumDay(end));

        out.addAll(createLeadingDays(month));
        out.addAll(createMonthDays(month, end));
        out.addAll(createTrailingDays(end));

        // Fill the grid up to six full weeks
        if (out.size() < 42) {
            // 8 minus the last day's DAY_OF_WEEK is the offset of the Sunday after the trailing
            // days. Only one week is added, so a 28-day month that starts on a Sunday ends at 35
            // cells.
            out.addAll(createWeek(end, 8 - end.get(Calendar.DAY_OF_WEEK)));
        }

        return out;
    }

    private void updateDays(List days) {
        // An equal list skips the rebuild entirely. Pages not cached yet pick up the new list when
        // first built, because buildMonthDays reads this.days.
        if (this.days.equals(days)) {
            return;
        }

        this.days = days;

        synchronized (this.monthCache) {
            for (Map.Entry i : (Set<Map.Entry>) this.monthCache.entrySet()) {
                DaysOfMonthModel model = (DaysOfMonthModel) i.getValue();
                // Rebuilds the cached page in place, so the same model object receives the new
                // days instead of being replaced in the map.
                model.setDaysOfMonth(buildMonthDays(((Integer)i.getKey()).intValue()));
            }
        }
    }

    private GameLabels buildLegend() {
        return GameLabelsModel.newBuilder()
            .withHomeLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_HOME).toUpperCase()))
            .withAwayLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_AWAY).toUpperCase()))
            .withSpecialEventLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_SPECIAL_EVENT).toUpperCase()))
            .withWinLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_WIN).toUpperCase()))
            .withWinIndicator(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_RESULT_WIN).toUpperCase()))
            .withLossLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_LOSS).toUpperCase()))
            .withLossIndicator(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_RESULT_LOSS).toUpperCase()))
            .withOvertimeLossLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_OVERTIME_LOSS).toUpperCase()))
            .withOvertimeLossIndicator(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_RESULT_OT).toUpperCase()))
            .withTitleLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_TITLE).toUpperCase()))
            .withPreseasonLabel(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.CALENDAR_LEGEND_PRESEASON).toUpperCase()))
            .build();
    }

    /**
     * EventHelper decides whether now falls before June. If it does, the tabs begin one season
     * earlier.
     */
    private List getDaysToShow() {
        Calendar date = withDate(this.baseCalendar, this.now);

        if (EventHelper.isBeforeJuneOfCurrentYear(date)) {
            return getPreviousSeasonDays();
        }

        return getDefaultDays();
    }

    private DaysOfMonthModel createPage(int offset) {
        // Only offsets 0 to 23 have pages, matching the 24 tabs from buildMonthTabs. Any other
        // offset returns null.
        if (offset < 0 || offset >= 24) {
            return null;
        }

        DaysOfMonthModel.DaysOfMonthModelBuilder out = DaysOfMonthModel.newBuilder();
        out.withDaysOfMonth(buildMonthDays(offset));
        return out.build();
    }

    private List buildMonthTabs(Calendar month) {
        List tabs = new ArrayList();

        // Advances the passed calendar by one month per tab, leaving it 24 months past where it
        // started. Callers reset it with withDate before reusing it.
        for (int i = 0; i < 24; i++) {
            tabs.add(ComponentFactory.createTextStyle(this.monthFormatter.format(month.getTime()).toUpperCase()));
            month.add(Calendar.MONTH, 1);
        }

        return tabs;
    }

    private boolean isOnDate(Calendar date, ScheduledEvent game) {
        return CalendarUtils.isSameDate(withDate(this.eventCalendar, game.getStartsAt()), date);
    }

    /**
     * Returns the first event in this.days whose start falls on the date. It returns null when the
     * list is empty or nothing matches, and isOnDate overwrites eventCalendar for each comparison.
     */
    private ScheduledEvent findGameOnDay(final Calendar date) {
        if (ListUtils.isEmpty(this.days)) {
            return null;
        }

        return (ScheduledEvent) Stream.of(this.days)
                .filter(event -> isOnDate(date, (ScheduledEvent) event))
                .findFirst().orElse(null);
    }

    // Seasons start in July
    private Calendar rewindToSeasonStart(Calendar calendar) {
        // Steps back one month at a time and stops at once if already in July. From March it takes
        // eight steps back to the previous July.
        while (calendar.get(Calendar.MONTH) != Calendar.JULY) {
            calendar.add(Calendar.MONTH, -1);
        }

        return calendar;
    }

    private List getDefaultDays() {
        return buildMonthTabs(rewindToSeasonStart(withDate(baseCalendar, now)));
    }

    private List createTrailingDays(Calendar endOfMonth) {
        List out = new ArrayList();

        // Runs 7 minus DAY_OF_WEEK times, filling through Saturday. A month ending on a Saturday
        // adds no trailing days.
        for (int i = 1; i <= 7 - endOfMonth.get(Calendar.DAY_OF_WEEK); i += 1) {
            Calendar day = CalendarUtils.createCalendar(this.context, this.strings);
            day.setTime(endOfMonth.getTime());
            day.add(Calendar.DAY_OF_MONTH, i);
            // Built with isMonthDay false, so there is no event lookup and GameCalendarDay gives
            // the cell an empty day label.
            out.add(createDay(day, withDate(baseCalendar, now), false));
        }

        return out;
    }

    private List createLeadingDays(Calendar startOfMonth) {
        List out = new ArrayList();

        // Counts down from DAY_OF_WEEK - 1 so the earliest day is added first. A month starting on
        // a Wednesday (4) adds the Sunday, Monday and Tuesday before it, in that order.
        for (int i = startOfMonth.get(Calendar.DAY_OF_WEEK) - 1; i >= 1; i -= 1) {
            Calendar day = CalendarUtils.createCalendar(this.context, this.strings);
            day.setTime(startOfMonth.getTime());
            day.add(Calendar.DAY_OF_MONTH, -i);
            out.add(createDay(day, withDate(baseCalendar, now), false));
        }

        return out;
    }

    private void onDataLoaded(ResultState result) {
        List outcome = (List)result.getData();

        if (outcome != null) {
            updateDays(outcome);
        }

        // The indicator is hidden once a result is no longer pending, even when that result
        // carries no data.
        if (!result.isPending()) {
            ((LoadingIndicator)this.getLoadingIndicator()).setHidden(Boolean.TRUE);
        }
    }

    /**
     * Take a current March as an example. The rewind reaches the July eight months earlier, and
     * the year step moves back twelve more, so the 24 tabs run from twenty months ago to the
     * coming June.
     */
    private List getPreviousSeasonDays() {
        Calendar calendar = rewindToSeasonStart(withDate(baseCalendar, now));
        calendar.add(Calendar.YEAR, -1);
        return buildMonthTabs(calendar);
    }

    /**
     * Mutates and returns the same calendar, so a value obtained from an earlier call on that
     * calendar is overwritten by the next call.
     */
    private Calendar withDate(Calendar calendar, Date date) {
        calendar.setTime(date);
        return calendar;
    }

    private void subscribeToData() {
        this.repository
            .data()
            .subscribe(new ValidatedPairEventHandler(getEventSource(), this) {
                @Override
                protected void handleValidated(Object left, Object right) {
                    handleResult((ResultState) left, (CalendarPresenter) right);
                }

                protected void handleResult(ResultState result, CalendarPresenter binding) {
                    handleData(binding, result);
                }
            });
    }

    private int computeStartMonthIndex() {
        Calendar now = withDate(this.baseCalendar, this.now);
        // Computed before the June check, which returns 11 whatever this value is. In any other
        // month the result is this value plus 12.
        int out = CalendarUtils.shiftWeekday(now.get(Calendar.MONTH));

        if (withDate(this.baseCalendar, this.now).get(Calendar.MONTH) == Calendar.JUNE) {
            return 11;
        }

        return out + 12;
    }

    private List getWeekdayNames() {
        return Arrays.asList(
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_SUNDAY),
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_MONDAY),
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_TUESDAY),
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_WEDNESDAY),
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_THURSDAY),
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_FRIDAY),
                getWeekdayLabel(LocalizedStringKey.CALENDAR_MONTH_SATURDAY));
    }

    private List createWeek(Calendar calendar, int i) {
        List out = new ArrayList();

        for (int j = 0; j < 7; j += 1) {
            Calendar day = CalendarUtils.createCalendar(this.context, this.strings);
            day.setTime(calendar.getTime());
            day.add(Calendar.DAY_OF_MONTH, i + j);
            out.add(createDay(day, withDate(baseCalendar, now), false));
        }

        return out;
    }

    /**
     * Only in-month cells look up an event. The listener is read from selection at this moment,
     * and the day holds it weakly.
     */
    private AbstractCalendarDay createDay(Calendar calendar, Calendar today, boolean isMonthDay) {
        ScheduledEvent event = isMonthDay ? findGameOnDay(calendar) : null;
        return new GameCalendarDay(event, calendar, today, isMonthDay, this.timeFormatter, this.context, ((CalendarListener) this.selection.get()));
    }

    private TextModel getWeekdayLabel(LocalizedStringKey key) {
        return ComponentFactory.createTextStyle(this.context.getString(key).toUpperCase());
    }

    private List createMonthDays(Calendar month, Calendar end) {
        List out = new ArrayList();

        // Walks from the month's first day to its last on copies of the month start, so the month
        // calendar itself is left unchanged.
        for (int i = month.get(Calendar.DAY_OF_MONTH); i <= end.get(Calendar.DAY_OF_MONTH); i++) {
            Calendar day = CalendarUtils.createCalendar(this.context, this.strings);
            day.setTime(month.getTime());
            day.set(Calendar.DAY_OF_MONTH, i);
            out.add(createDay(day, withDate(this.baseCalendar, this.now), true));
        }

        return out;
    }

    @Override
    public void setModeAt(int index, InteractionMode mode) {
        Calendar date = withDate(this.monthCalendar, this.now);
        // The page's month is found by CalendarUtils.addMonths from now, the stored start index
        // and the page index. The tracked name is the localized month name followed by the year.
        CalendarUtils.addMonths(date, getStartMonthIndex(), index);
        this.router.track(AnalyticsEvents.calendarMonthViewed(this.monthFormatter.format(date.getTime()) + " " + date.get(Calendar.YEAR), mode));
    }

    public void onResume() {
    }

    @Override
    public void cancel() {
        super.cancel();

        // ThreadLocal.remove affects only the thread calling cancel. Formatters created on other
        // threads stay in place.
        timeFormatter.remove();
    }

    public void refresh() {
        this.repository.refreshIfNeeded(getEventSource());

        Calendar date = withDate(this.monthCalendar, this.now);
        // Tracks an OPEN view for the month containing now, not for whichever page is showing.
        this.router.track(AnalyticsEvents.calendarMonthViewed(this.monthFormatter.format(date.getTime()) + " " + date.get(Calendar.YEAR), InteractionMode.OPEN));
    }

    // Pages are built on first access and cached by index
    @Override
    public CalendarView getTabAt(int index) {
        DaysOfMonthModel daysOfMonthModel;

        // Holding the lock while building keeps two callers from building the same page. It also
        // keeps updateDays from iterating the map while a page is being inserted.
        synchronized (this.monthCache) {
            daysOfMonthModel = (DaysOfMonthModel)this.monthCache.get(index);

            if (daysOfMonthModel == null) {
                // An out-of-range index yields null. That null is returned without being cached,
                // so the next call for the same index tries again.
                daysOfMonthModel = createPage(index);

                if (daysOfMonthModel != null) {
                    this.monthCache.put(index, daysOfMonthModel);
                }

                return daysOfMonthModel;
            }
        }

        return daysOfMonthModel;
    }

    public void setUserSettings(CalendarListener calendarListener) {
        // Affects only days created afterwards. Cached pages keep their earlier listener until
        // updateDays rebuilds them.
        this.selection = new WeakRef(calendarListener);
    }

    static void handleData(CalendarPresenter model, ResultState result) {
        model.onDataLoaded(result);
    }
}
