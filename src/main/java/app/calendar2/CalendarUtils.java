package app.calendar2;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import java.util.Calendar;
import java.util.TimeZone;

import app.deeplink2.LocaleUtils;
import localization.LocalizedStringSource;
import time.Clock;

/**
 * Logic used in manipulating calendar state.
 */
public abstract class CalendarUtils {

  /**
   * Creates a calendar with time set to the current date in the user's locale and default
   * time zone.
   *
   * @param localizedStringSource to determine the locale of the calendar
   * @param clock the source of the current time
   * @return calendar instance
   */
  public static Calendar createCalendar(LocalizedStringSource localizedStringSource, Clock clock) {
    return createCalendarInZone(localizedStringSource, clock, TimeZone.getDefault());
  }

  /**
   * Creates a calendar with time set to the current date in the user's locale and given time
   * zone.
   *
   * @param source to determine the locale of the calendar
   * @param clock the source of the current time
   * @param zone that the calendar will be in
   * @return calendar instance
   */
  private static Calendar createCalendarInZone(LocalizedStringSource source,
                                               Clock clock,
                                               TimeZone zone) {
    Calendar calendar = Calendar.getInstance(LocaleUtils.getLocale(source));
    calendar.setTime(clock.now());
    // Changing the zone after setTime keeps the same instant. Later field reads then reflect the
    // given zone rather than the default.
    calendar.setTimeZone(zone);
    return calendar;
  }

  /**
   * Gets the minimum date in a calendar
   * @param calendar instance
   * @return minimum date
   */
  static int getMinimumDay(Calendar calendar) {
    // This is the actual minimum for the month currently set in the calendar, not a fixed value.
    return calendar.getActualMinimum(DAY_OF_MONTH);
  }

  /**
   * Shifts a weekday value back by six, or forward by six when the result would be negative.
   *
   * @param day value to shift
   * @return shifted value
   */
  static int shiftWeekday(int day) {
    // Examples: 7 gives 1 and 6 gives 0, while 3 gives 9 because 3 - 6 is negative.
    int shiftedDay = day - 6;
    return (shiftedDay < 0) ? day + 6 : shiftedDay;
  }

  /**
   * Gets the maximum date in a calendar
   * @param calendar instance
   * @return maximum date
   */
  static int getMaximumDay(Calendar calendar) {
    // This depends on the month and year currently set, for example 28 for February in a non-leap
    // year.
    return calendar.getActualMaximum(DAY_OF_MONTH);
  }

  /**
   * Only the day, month and year are compared, and time of day is ignored. Each field is read in
   * its own calendar's zone.
   */
  public static boolean isSameDate(Calendar a, Calendar b) {
    return a.get(DAY_OF_MONTH) == b.get(DAY_OF_MONTH) && a.get(MONTH) == b.get(MONTH) && a.get(YEAR) == b.get(YEAR);
  }

  static void addMonths(Calendar calendar, int currentMonth, int updatedMonth) {
    // Only the difference is added, so a current month of 2 and an updated month of 5 adds 3
    // months. Calendar.add rolls the year over and clamps the day, so January 31 plus one month
    // lands on the last day of February.
    calendar.add(MONTH, updatedMonth - currentMonth);
  }
}
