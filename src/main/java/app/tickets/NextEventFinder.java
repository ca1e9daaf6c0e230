/*
 * Picks the soonest future event that has a ticketing id from a list of scheduled events. The
 * current time comes from a calendar built from the localized resources and the clock.
 */
package app.tickets;

import app.calendar2.CalendarUtils;
import app.graph.ScheduledEvent;
import event.EventHelper;
import java.util.Calendar;
import java.util.List;
import localization.LocalizedStringSource;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import time.Clock;

public abstract class NextEventFinder {

    static Optional<ScheduledEvent> findNextEvent(
            List<ScheduledEvent> scheduledEvents,
            LocalizedStringSource resources,
            Clock localeSettings
    ) {
        List<ScheduledEvent> upcoming = filterUpcoming(scheduledEvents, resources, localeSettings);
        // Because filterUpcoming sorts ascending by start time, index 0 is the earliest; an empty
        // list, or one where every event is past or has no ticketing id, yields Optional.empty().
        return upcoming.isEmpty() ? Optional.empty() : Optional.of(upcoming.get(0));
    }

    static List<ScheduledEvent> filterUpcoming(
            List<ScheduledEvent> scheduledEvents,
            LocalizedStringSource resources,
            Clock localeSettings
    ) {
        Calendar rightNow = CalendarUtils.createCalendar(resources, localeSettings);
        return Stream.of(scheduledEvents)
                .filter(event -> isUpcomingWithTickets(rightNow, event))
                .sorted((a, b) -> compareStartTimes(a, b))
                .toList();
    }

    private static boolean isUpcomingWithTickets(Calendar rightNow, ScheduledEvent event) {
        // after() is strict, so an event starting exactly at the current instant is dropped; e.g.
        // events at now-1h, now+2h and now+1h, all with ids, leave [now+1h, now+2h] once sorted.
        return event.getStartsAt().after(rightNow.getTime())
                && EventHelper.getTicketingEventId(event) != null;
    }

    private static int compareStartTimes(ScheduledEvent a, ScheduledEvent b) {
        return a.getStartsAt().compareTo(b.getStartsAt());
    }
}
