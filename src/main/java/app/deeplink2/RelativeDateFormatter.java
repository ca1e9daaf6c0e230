/*
 * Creates locale-bound or UTC-bound DateFormatters from a FormatterFactory, and writes dates as
 * relative-time text and minute durations as hours:minutes. The LocalizedStringSource supplies the
 * localized words and, through LocaleUtils, both the default locale and where the past-time text
 * is placed. The Clock decides what "now" is. All three formatter creators go through
 * createZonedFormatter.
 */
package app.deeplink2;

import app.calendar2.CalendarUtils;
import app.constants.LocalizedStringKey;
import localization.LocalizedStringSource;
import time.Clock;
import time.DateFormatter;
import time.FormatterFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class RelativeDateFormatter implements app.deeplink2.DateFormatter
{
  private final LocalizedStringSource settings;
  private final Clock clock;
  private final FormatterFactory formatter;

    public RelativeDateFormatter(LocalizedStringSource settings, Clock clock, FormatterFactory formatterFactory) {
        this.settings = settings;
        this.clock = clock;
        this.formatter = formatterFactory;
    }

  /**
   * A null timeZone leaves the factory formatter's own zone in place; only createUtcFormatter
   * passes a zone.
   */
  private DateFormatter createZonedFormatter(String format, Locale locale, TimeZone timeZone)
  {
    DateFormatter dateFormatter = formatter.createFormatter(format, locale);

    if(timeZone != null)
    {
      dateFormatter.setTimeZone(timeZone);
    }

    return dateFormatter;
  }

  @Override
  public DateFormatter createFormatter(String format, Locale locale)
  {
    return createZonedFormatter(format, locale, null);
  }

  @Override
  public DateFormatter createDefaultFormatter(String format)
  {
    return createFormatter(format, LocaleUtils.getLocale(settings));
  }

  /**
   * The date must be non-null. The absolute gap from now is converted to minutes, hours and days,
   * and the first unit below its limit is printed. For example, a date 90 minutes ago gives
   * 5,400,000 ms, which is 90 minutes and 1 hour, so the result is "1" plus the singular hours
   * word.
   */
  @Override
  public String formatTimeAgo(Date date)
  {
    Calendar now = CalendarUtils.createCalendar(settings, clock);
    StringBuilder stringBuilder = new StringBuilder();
    long differenceInMilliseconds = now.getTime().getTime() - date.getTime();
    // Only a strictly positive difference counts as past; a date equal to now or in the future
    // gets no differenceText on either side.
    boolean isDateInPast = false;

    if(differenceInMilliseconds > 0)
    {
      isDateInPast = true;
    }

    differenceInMilliseconds = Math.abs(differenceInMilliseconds);

    long differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliseconds);
    long differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMilliseconds);
    long differenceInDays = TimeUnit.MILLISECONDS.toDays(differenceInMilliseconds);
    String differenceText = settings.getString(LocalizedStringKey.DATE_DIFFERENCE_TEXT);

    // For past dates, the differenceText goes before the number when isFrenchRegion holds, and
    // after it (further down) when isFrenchLanguage does not.
    if(isDateInPast && LocaleUtils.isFrenchRegion(settings))
    {
      stringBuilder.append(differenceText).append(" ");
    }

    // Counts of 0 and 1 both take the singular word, because only values above 1 select a plural
    // key.
    if(differenceInMinutes < 60)
    {
      stringBuilder.append(differenceInMinutes)
                   .append(" ")
                   .append(settings.getString(differenceInMinutes > 1 ? LocalizedStringKey.DATE_DIFFERENCE_MINUTES_PLURAL :
                                                                    LocalizedStringKey.DATE_DIFFERENCE_MINUTES_SINGULAR));
    }
    else if(differenceInHours < 24)
    {
      stringBuilder.append(differenceInHours)
                   .append(" ")
                   .append(settings.getString(differenceInHours > 1 ? LocalizedStringKey.DATE_DIFFERENCE_HOURS_PLURAL :
                                                                    LocalizedStringKey.DATE_DIFFERENCE_HOURS_SINGULAR));
    }
    else
    {
      stringBuilder.append(differenceInDays)
                   .append(" ")
                   .append(settings.getString(
                       differenceInDays > 1 ? LocalizedStringKey.DATE_DIFFERENCE_DAYS_PLURAL : LocalizedStringKey.DATE_DIFFERENCE_DAYS_SINGULAR));
    }

    if(isDateInPast && !LocaleUtils.isFrenchLanguage(settings))
    {
      stringBuilder.append(" ").append(differenceText);
    }

    return stringBuilder.toString();
  }

  @Override
  public String formatDate(DateFormatter dateFormatter, Date date)
  {
    return dateFormatter.format(date);
  }

  /**
   * Splits minutes into hours and a two-digit minute part: 125 gives 2 hours and 5 minutes,
   * written "2:05". Hours are not padded, so 605 gives "10:05".
   */
  @Override
  public String formatDuration(int durationInMinutes)
  {
    int numberOfHours = durationInMinutes / 60;
    int numberOfMinutes = durationInMinutes - (numberOfHours * 60);
    String minutes = numberOfMinutes < 10 ? "0" + numberOfMinutes : String.valueOf(numberOfMinutes);

    return numberOfHours + ":" + minutes;
  }

  @Override
  public DateFormatter createUtcFormatter(String format)
  {
    return createZonedFormatter(format, LocaleUtils.getLocale(settings), TimeZone.getTimeZone("UTC"));
  }
}
