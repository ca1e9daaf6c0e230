/*
 * Static helpers over scheduled events: they pick the next game that is not yet over, choose a
 * ticketing id, and test a calendar date against June 1 of a year. A game's end is estimated as
 * its start plus a fixed five hours.
 */
package event;

import app.graph.Event2;
import app.graph.Game2;
import app.graph.ScheduledEvent;

import com.annimon.stream.Stream;

import time.Clock;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class EventHelper {

	public static final long GAME_DURATION_MILLIS = TimeUnit.HOURS.toMillis(5L); // 5 hours

	/**
	 * Keeps only events that have a game whose estimated end is after now, sorts them by start
	 * ascending and returns the earliest, or null when none qualify. Example: a game that started
	 * 4 hours ago still counts, while one that started 6 hours ago does not.
	 */
	public static ScheduledEvent findNextEvent(Clock clock, List<ScheduledEvent> events) {
		final Date now = clock.now();
		return Stream.of(events).filter(event -> EventHelper.isGameOngoingOrUpcoming(now, event))
				.sorted(new Comparator<ScheduledEvent>() {
			public int compare(ScheduledEvent first, ScheduledEvent second) {
				return EventHelper.compareByStartsAt(first, second);
			}
		}).findFirst().orElse(null);
	}

	/**
	 * Mutates the passed calendar in place to midnight on June 1 of year, in the calendar's own
	 * time zone, and returns that instant.
	 */
	private static Date juneFirstOfYear(Calendar calendar, int year) {
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, Calendar.JUNE);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public static String getTicketingEventId(ScheduledEvent event) {
		Game2 game = event.getGame();
		Event2 calendarEvent = event.getSpecialHappening();
		String gameEventId;
		String calendarEventId;
		if (game != null) {
			gameEventId = game.getTicketingEventId();
		} else {
			gameEventId = null;
		}
		calendarEventId = calendarEvent != null ? calendarEvent.getTicketingEventId() : null;
		// The game's id wins. The special happening's id is used only when the game is missing or
		// has no id, and the result is null when both are absent.
		return gameEventId == null ? calendarEventId : gameEventId;
	}

	public static boolean isBeforeJuneOfCurrentYear(Calendar calendar) {
		return isBeforeJuneOfYear(calendar, calendar.get(Calendar.YEAR));
	}

	public static boolean isBeforeJuneOfYear(Calendar calendar, int year) {
		// calendar.getTime() is read before juneFirstOfYear runs, so the original instant is the
		// one compared. Afterwards the caller's calendar is left set to June 1.
		return calendar.getTime().before(juneFirstOfYear(calendar, year));
	}

	private static boolean isGameOngoingOrUpcoming(Date now, ScheduledEvent event) {
		Game2 game = event.getGame();
		return game != null && event.getStartsAt().getTime() + GAME_DURATION_MILLIS > now.getTime();
	}

	private static int compareByStartsAt(ScheduledEvent event, ScheduledEvent otherEvent) {
		return event.getStartsAt().compareTo(otherEvent.getStartsAt());
	}
}
