/*
 * Contract for creating date formatters (default locale, UTC or a given locale) and for turning
 * dates, elapsed time and minute durations into text.
 */
package app.deeplink2;

import java.util.Date;
import java.util.Locale;

import time.DateFormatter;

public interface DateFormatService
{
  DateFormatter createDefaultFormatter(String format);

  String formatTimeAgo(Date date);

  String formatDate(DateFormatter dateFormatter, Date date);

  String formatDuration(int durationInMinutes);

  DateFormatter createUtcFormatter(String format);

  DateFormatter createFormatter(String format, Locale locale);
}
