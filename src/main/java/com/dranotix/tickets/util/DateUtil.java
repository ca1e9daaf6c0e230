/*
 * Turns an event's start and end fields into display text, millisecond offsets from now, and a
 * game-day decision. getEventStartDate and getEventEndDate resolve a Date from a UTC string, then
 * a local date-time string, then a separate date and time. The two getFormattedDate overloads
 * combine that Date with any override text and the event's zone to build text of the form "date,
 * time - date, time". Every parse goes through parseToDateInSystemTimeZone, which sets the zone on
 * the formatter it is given, so that formatter keeps the zone of the last call.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.EventDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    private static final String FORMAT_HOUR = "h a";
    private static final String FORMAT_HOUR_MINUTE = "h:mm a";

    private static final String FORMAT_DATE = "EEE, MMM d";
    private static final String FORMAT_DATE_FRENCH = "EEE dd MMM";

    private static final String SEPARATOR_START_END = " - ";
    private static final String SEPARATOR_DATE_TIME = ", ";

    private static final String TIMEZONE_UTC = "UTC";

    /**
     * Returned by getMillisToEvent when no offset can be computed, so an event starting at this
     * exact millisecond looks the same as one with no start data.
     */
    public static final int NOT_AVAILABLE = 0;

    public static final int MILLIS_ONE_SECOND = 1000;
    public static final int MILLIS_ONE_MINUTE = 60000;
    public static final int MILLIS_ONE_HOUR = 3600000;
    public static final int MILLIS_ONE_DAY = 86400000;

    /**
     * Retrieves the most accurate representation of the event date available
     */
    public static String getFormattedDate(@Nullable EventDate eventDate) {
        if (eventDate == null) {
            return "";
        }
        // Pieces are joined with SEPARATOR_DATE_TIME only when both are non-empty, so a missing
        // part never leaves a dangling ", ". With both present and a 19:30 start the text reads
        // "<date>, 7:30 PM".
        String formattedDate = "";
        TimeZone timeZone = getTimeZoneIfAvailable(eventDate);
        Date date = getEventStartDate(eventDate);
        formattedDate = getFormattedTimeZoneDate(eventDate, timeZone, date);

        String formattedTime = getFormattedTimeZoneTime(eventDate, timeZone, date);
        if (!TextUtils.isEmpty(formattedDate) && !TextUtils.isEmpty(formattedTime)) {
            formattedDate += SEPARATOR_DATE_TIME;
        }
        formattedDate += formattedTime;
        // add separator and end date if multi-day event
        if (eventDate.mIsMultiDayEvent && !TextUtils.isEmpty(formattedDate)) {
            date = DateUtil.getEventEndDate(eventDate);
            String dateStr = getFormattedTimeZoneDate(eventDate, timeZone, date);
            String timeStr = getFormattedTimeZoneTime(eventDate, timeZone, date);
            if (!TextUtils.isEmpty(dateStr) && !TextUtils.isEmpty(timeStr)) {
                dateStr += SEPARATOR_DATE_TIME;
            }
            dateStr += timeStr;
            if (!TextUtils.isEmpty(dateStr)) {
                formattedDate += SEPARATOR_START_END + dateStr;
            }
        }
        return formattedDate;
    }

    /**
     * Retrieves the most accurate representation of the event date available in a readable format
     * corresponding to the user's current Locale
     */
    public static String getFormattedDate(Context context, @Nullable EventDate eventDate) {
        if (eventDate == null) {
            return "";
        }
        String formattedDate = "";
        TimeZone timeZone = getTimeZoneIfAvailable(eventDate);
        Date date = getEventStartDate(eventDate);
        formattedDate = getFormattedTimeZoneDate(eventDate, timeZone, date);
        // Unlike the overload without a Context, this one takes its hour formats from string
        // resources, and it drops the time for multi-day events so that only the date range is
        // shown.
        String formattedTime = getFormattedTimeZoneTime(context, eventDate, timeZone, date);
        // If event is any other than single, do not use SEPARATOR_DATE_TIME
        if (!TextUtils.isEmpty(formattedDate) && !TextUtils.isEmpty(formattedTime) && !eventDate.mIsMultiDayEvent) {
            formattedDate += SEPARATOR_DATE_TIME;
        }
        // If event is any other than single, do not care about event time
        if (!eventDate.mIsMultiDayEvent) {
            formattedDate += formattedTime;
        }
        // If multi-day event or local date/time parsed as null
        if (TextUtils.isEmpty(formattedDate)) {
            formattedDate = tryGetFormattedDateFromAvailableDatetimes(eventDate.mDateTime, eventDate.mDateTimeUtc, eventDate.mTimeZone);
        }
        // add separator and end date if multi-day event
        if (eventDate.mIsMultiDayEvent && !TextUtils.isEmpty(formattedDate)) {
            date = DateUtil.getEventEndDate(eventDate);
            // The end date gets no time part. If it cannot be formatted, the raw end strings are
            // tried the same way as the start.
            String dateStr = getFormattedTimeZoneDate(eventDate, timeZone, date);
            if (TextUtils.isEmpty(dateStr)) {
                // Fall back to the raw end date/time strings
                dateStr = tryGetFormattedDateFromAvailableDatetimes(eventDate.mEndDateTime, eventDate.mEndDatetimeUtc, eventDate.mTimeZone);
            }
            if (!TextUtils.isEmpty(dateStr)) {
                formattedDate += SEPARATOR_START_END + dateStr;
            }
        }
        return formattedDate;
    }

    /**
     * An override text that cannot be read as TmxConstants.TIME_FORMAT is returned verbatim, so
     * free text such as a "TBA" label still reaches the screen. Without an override, mTime is
     * parsed only when no full start Date could be resolved.
     */
    private static String getFormattedTimeZoneTime(Context context, @NonNull EventDate eventDate,
                                                   TimeZone timeZone, Date date) {
        if (eventDate.mHasTimeOverride && !TextUtils.isEmpty(eventDate.mTimeOverrideText)) {
            return parseDateTimeStartOverride(context, eventDate, timeZone);
        }
        if (hasStartTime(eventDate)) {
            if (date == null && !TextUtils.isEmpty(eventDate.mTime)) {
                date = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, eventDate.mTime, timeZone);
            }
            return DateUtil.getTimeString(context, date, timeZone);
        }
        return "";
    }

    /**
     * Same rules as the Context overload, but uses the fixed FORMAT_HOUR and FORMAT_HOUR_MINUTE
     * patterns instead of resource strings.
     */
    private static String getFormattedTimeZoneTime(@NonNull EventDate eventDate, TimeZone timeZone,
                                                   Date date) {
        String time = "";
        if (eventDate.mHasTimeOverride && !TextUtils.isEmpty(eventDate.mTimeOverrideText)) {
            time = DateUtil.getTimeString(parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT,
                    eventDate.mTimeOverrideText, timeZone), timeZone);
            if (TextUtils.isEmpty(time)) {
                time = eventDate.mTimeOverrideText;
            }
        } else if (hasStartTime(eventDate)) {
            if (date == null && !TextUtils.isEmpty(eventDate.mTime)) {
                date = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT,
                        eventDate.mTime, timeZone);
            }
            time = DateUtil.getTimeString(date, timeZone);
        }
        return time;
    }

    private static String parseDateTimeStartOverride(Context context, @NonNull EventDate eventDate,
                                                     TimeZone timeZone) {
        String formatted = DateUtil.getTimeString(context, parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, eventDate.mTimeOverrideText, timeZone), timeZone);
        return TextUtils.isEmpty(formatted) ? eventDate.mTimeOverrideText : formatted;
    }

    /**
     * Reads only the leading yyyy-MM-dd of the local string, or of the UTC string when the local
     * one is empty, in the named zone or the device default. Any failure, including both strings
     * being empty, is logged and yields "".
     */
    private static String tryGetFormattedDateFromAvailableDatetimes(String dateTime, String utcDateTime, String timezone) {
        String finalDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateTimeToParse = dateTime;
            if (TextUtils.isEmpty(dateTimeToParse)) {
                dateTimeToParse = utcDateTime;
            }
            TimeZone timeZoneToUse = TimeZone.getDefault();
            if (!TextUtils.isEmpty(timezone)) {
                timeZoneToUse = TimeZone.getTimeZone(timezone);
            }
            sdf.setTimeZone(timeZoneToUse);
            Date date = sdf.parse(dateTimeToParse);
            finalDate = DateUtil.getDateString(date, timeZoneToUse);
        } catch (Exception e) {
            Log.e("tryGetFormattedDateFromAvailableDatetimes", "Message: " + e.getMessage());
        }
        return finalDate;
    }

    private static String getFormattedTimeZoneDate(@NonNull EventDate eventDate, TimeZone timeZone,
                                                   Date date) {
        String formattedDate = "";
        // As with times, a date override that does not match TmxConstants.DATE_FORMAT, or that
        // meets a null zone, is shown as its raw text.
        if (eventDate.mHasDateOverride && !TextUtils.isEmpty(eventDate.mDateOverrideText)) {
            formattedDate = DateUtil.getDateString(parseToDateInSystemTimeZone(TmxConstants.DATE_FORMAT, eventDate.mDateOverrideText, timeZone), timeZone);
            if (TextUtils.isEmpty(formattedDate)) {
                formattedDate = eventDate.mDateOverrideText;
            }
        } else {
            formattedDate = DateUtil.getDateString(date, timeZone);
        }
        return formattedDate;
    }

    @Nullable
    static TimeZone getTimeZoneIfAvailable(@Nullable EventDate eventDate) {
        // TimeZone.getTimeZone silently returns GMT for unknown ids, so the id is first checked
        // against the known list. An unknown or null id gives null, and the format helpers then
        // return "".
        List<String> availableIds = Arrays.asList(TimeZone.getAvailableIDs());
        return ((eventDate != null) && availableIds.contains(eventDate.mTimeZone)) ?
                TimeZone.getTimeZone(eventDate.mTimeZone) : null;
    }

    /**
     * Game day is active when the event start is less than 12 hours away (before or after).
     * For multi-day events that have already started, game day stays active until the event ends.
     * If the start time is not available, the given value is returned unchanged.
     *
     * @param isGameDayEnabled true if the game day variable sent by the server is enabled
     * @param eventDate        EventDate instance with start and end datetime information.
     */
    public static boolean isGameDay(@Nullable EventDate eventDate, boolean isGameDayEnabled) {
        // Worked example: a start 5 hours ahead gives 18,000,000 ms, below 43,200,000, so the
        // result is true. A start 13 hours past gives -46,800,000, whose absolute value is too
        // large, so the result is false unless a multi-day event's end is still ahead.
        long millis = getMillisToEventStart(eventDate);
        if (eventDate != null && millis != NOT_AVAILABLE) {
            // 12 * MILLIS_ONE_HOUR = 43,200,000, which stays within int range before widening.
            long hours12 = 12 * MILLIS_ONE_HOUR;

            isGameDayEnabled = (Math.abs(millis) < hours12);

            // Started multi-day events stay on game day until they end
            if (eventDate.mIsMultiDayEvent && millis < 0) {
                // A multi-day event whose end string is missing gets NOT_AVAILABLE (0), which is
                // not greater than 0, so it is treated as over.
                isGameDayEnabled = getMillisToEventEnd(eventDate) > 0;
            }

        }
        return isGameDayEnabled;
    }

    static String getDateString(@Nullable Date date, @Nullable TimeZone timeZone) {
        if (date == null || timeZone == null) {
            return "";
        }

        // A new formatter is built on each call because SimpleDateFormat holds mutable zone state.
        String format = getDateFormatByLocale();
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    @NonNull
    private static String getDateFormatByLocale() {
        Locale systemLocale = Locale.getDefault();
        // Only the language is compared, so every French-language region gets the day-first
        // pattern.
        if (systemLocale.getLanguage().equals(Locale.FRENCH.getLanguage())) { // If French, translate to french format
            return FORMAT_DATE_FRENCH;
        }
        return FORMAT_DATE;
    }

    static boolean hasStartTime(EventDate eventDate) {
        if (eventDate == null) {
            return false;
        }
        // True if any one of the three start strings is non-empty, even when none of them parses
        // later.
        return !TextUtils.isEmpty(eventDate.mDateTimeUtc) || !TextUtils.isEmpty(eventDate.mDateTime)
                || !TextUtils.isEmpty(eventDate.mTime);
    }

    static boolean hasEndTime(EventDate eventDate) {
        if (eventDate == null) {
            return false;
        }
        return !TextUtils.isEmpty(eventDate.mEndDatetimeUtc) || !TextUtils.isEmpty(eventDate.mEndDateTime)
                || !TextUtils.isEmpty(eventDate.mEndTime);
    }

    public static long getMillisToEventStart(@Nullable EventDate eventDate) {
        return getMillisToEvent(eventDate, true);
    }

    public static long getMillisToEventEnd(@Nullable EventDate eventDate) {
        return getMillisToEvent(eventDate, false);
    }

    /**
     * For date parse UTC time zone to get Date
     */
    private static long getMillisToEvent(@Nullable EventDate eventDate, boolean isStart) {
        if (eventDate == null) {
            return NOT_AVAILABLE;
        }

        // Only the UTC strings are used, so the offset does not depend on whether the event zone
        // is known. A positive result means the moment is still ahead.
        String dtUtcStr = isStart ? eventDate.mDateTimeUtc : eventDate.mEndDatetimeUtc;
        if (TextUtils.isEmpty(dtUtcStr)) {
            return NOT_AVAILABLE;
        }

        Date dtUtc = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dtUtcStr, TimeZone.getTimeZone(TIMEZONE_UTC));
        if (dtUtc == null) {
            return NOT_AVAILABLE;
        }

        Date now = new Date();
        return dtUtc.getTime() - now.getTime();
    }

    static boolean hasMinutes(@Nullable Date date) {
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        if (calendar == null) {
            return false;
        }
        calendar.setTime(date);
        int minute = calendar.get(Calendar.MINUTE);
        return (minute > 0) ? true : false;
    }

    /**
     * The minute is read in the event's zone, so a zone with a 30-minute offset can show minutes
     * for a time that is on the hour in UTC.
     */
    private static boolean hasMinutes(@Nullable Date date, @Nullable TimeZone timeZone) {
        if (date == null || timeZone == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE) > 0;
    }

    static String getTimeString(@Nullable Date date, @Nullable TimeZone timeZone) {
        if (date == null || timeZone == null) {
            return "";
        }

        // 19:00 formats as "7 PM" and 19:30 as "7:30 PM".
        String format = hasMinutes(date, timeZone) ? FORMAT_HOUR_MINUTE : FORMAT_HOUR;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    private static String getTimeString(Context context, @Nullable Date date, @Nullable TimeZone timeZone) {
        if (date == null || timeZone == null) {
            return "";
        }
        String format = hasMinutes(date, timeZone) ? context.getString(R.string.tickets_national_time_format_hour_minute) : context.getString(R.string.tickets_national_time_format_hour);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    @Nullable
    static Date parseToDateInSystemTimeZone(DateFormat formatter, @Nullable String date, @Nullable TimeZone timeZone) {
        try {
            formatter.setTimeZone(timeZone);
            return formatter.parse(date);
        } catch (ParseException | NullPointerException e) {
            Log.e("parseToDateInSystemTimeZone", "Message: " + e.getMessage());
            return null;
        }
    }

    /**
     * First tries to parse UTC strings (the UTC string format takes precedence over the native time since it has timezone information)
     * Next tries to parse native time for each event
     * Finally, tries to parse local date as fall back
     */
    public static Date getEventStartDate(@Nullable EventDate eventDate) {
        return getEventDateTime(eventDate, true);
    }

    public static Date getEventEndDate(@Nullable EventDate eventDate) {
        return getEventDateTime(eventDate, false);
    }

    /**
     * Each step runs only if the step before it gave no Date, so a UTC string that parses always
     * wins over local fields.
     */
    private static Date getEventDateTime(@Nullable EventDate eventDate, boolean isStart) {
        if (eventDate == null) {
            return null;
        }

        TimeZone timeZone = getTimeZoneIfAvailable(eventDate);
        String dateTime = isStart ? eventDate.mDateTime : eventDate.mEndDateTime;
        String dateTimeUtcStr = isStart ? eventDate.mDateTimeUtc : eventDate.mEndDatetimeUtc;
        String date = isStart ? eventDate.mDate : eventDate.mEndDate;
        String time = isStart ? eventDate.mTime : eventDate.mEndTime;

        Date eventStartDateTime = null;
        if (!TextUtils.isEmpty(dateTimeUtcStr)) {
            eventStartDateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateTimeUtcStr, TimeZone.getTimeZone(TIMEZONE_UTC));
        }

        if (eventStartDateTime == null && !TextUtils.isEmpty(dateTime)) {
            // A local string ending in "Z" is read in UTC rather than in the event zone.
            if (dateTime.endsWith("Z")) {
                eventStartDateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateTime, TimeZone.getTimeZone(TIMEZONE_UTC));
            } else {
                eventStartDateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateTime, timeZone);
            }
        }

        if (eventStartDateTime == null && !TextUtils.isEmpty(date)) {
            eventStartDateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_FORMAT, date, timeZone);
            if (eventStartDateTime != null && !TextUtils.isEmpty(time)) {
                Date timeDate = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, time, timeZone);
                if (timeDate != null) {
                    // Keeps the calendar day from the date string and copies only the hour and
                    // minute from the time string. Seconds keep the value parsed from the date.
                    Calendar dateCalendar = Calendar.getInstance(timeZone);
                    dateCalendar.setTime(eventStartDateTime);
                    Calendar timeCalendar = Calendar.getInstance(timeZone);
                    timeCalendar.setTime(timeDate);
                    dateCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
                    dateCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
                    eventStartDateTime = dateCalendar.getTime();
                }
            }
        }
        return eventStartDateTime;
    }

    /**
     * Make an interval time text from a duration, e.g. 15 seconds, 1 minute, 3 hours
     */
    public static String makeIntervalTimeText(@Nullable Context context, long milliseconds) {
        if (context == null) {
            return "";
        }

        final Resources resources = context.getResources();
        String text;
        // Durations below one minute, including negative ones, go through the seconds branch. For
        // example, 45,500 ms gives 45 seconds because integer division truncates.
        if (milliseconds < 1 * MILLIS_ONE_MINUTE) {
            int seconds = (int) (milliseconds / MILLIS_ONE_SECOND);
            text = resources.getQuantityString(R.plurals.tickets_seconds, seconds, seconds);

        } else if (milliseconds < 2 * MILLIS_ONE_MINUTE) {
            text = resources.getQuantityString(R.plurals.tickets_minutes, 1);

        } else if (milliseconds < 1 * MILLIS_ONE_HOUR) {
            // For example, 150,000 ms gives 2 minutes, and 3,599,999 ms gives 59 minutes.
            int minutes = (int) (milliseconds / MILLIS_ONE_MINUTE);
            text = resources.getQuantityString(R.plurals.tickets_minutes, minutes, minutes);

        } else if (milliseconds < 2 * MILLIS_ONE_HOUR) {
            text = resources.getQuantityString(R.plurals.tickets_hours, 1);

        } else if (milliseconds < 1 * MILLIS_ONE_DAY) {
            int hours = (int) (milliseconds / MILLIS_ONE_HOUR);
            text = resources.getQuantityString(R.plurals.tickets_hours, hours, hours);

        } else if (milliseconds < 2 * MILLIS_ONE_DAY) {
            text = resources.getQuantityString(R.plurals.tickets_days, 1);

        } else {
            int days = (int) (milliseconds / MILLIS_ONE_DAY);
            text = resources.getQuantityString(R.plurals.tickets_days, days, days);
        }
        return text;
    }
}
