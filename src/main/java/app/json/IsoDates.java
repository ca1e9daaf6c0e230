/*
 * Converts between Calendar or Date values and fixed-layout ISO-8601 text. Parsing reads fields
 * from fixed character positions in a given zone, UTC by default. Formatting renders the date in
 * UTC with milliseconds and a trailing Z.
 */
package app.json;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class IsoDates {
    public static final TimeZone UTC = TimeZone.getTimeZone("Zulu");

    /**
     * Left-pads with zeros up to the given width, so width 2 and number 7 give "07". A number
     * already at least that wide is appended unchanged.
     */
    private static void appendZeroPadded(StringBuilder builder, int digits, int number) {
        String value = Integer.valueOf(number).toString();
        for (int i = digits - value.length(); i > 0; i--) {
            builder.append("0");
        }
        builder.append(value);
    }

    /**
     * Counts quote characters and 'Z' in the pattern. For "yyyy-MM-dd'T'HH:mm:ssZ" that is 2
     * quotes plus 1 Z, so 3.
     */
    private static int countLiteralChars(String format) {
        int literalChars = 0;
        for (int i = 0; i < format.length(); i++) {
            if (format.charAt(i) == '\'' || format.charAt(i) == 'Z') literalChars++;
        }
        return literalChars;
    }

    /**
     * Expects digits at positions 0-3, 5-6, 8-9, 11-12, 14-15 and 17-18. The separators between
     * them are never checked. Shorter input throws StringIndexOutOfBoundsException, and non-digits
     * throw NumberFormatException.
     */
    private static Calendar toCalendar(String value, TimeZone zone) {
        int year = Integer.valueOf(value.substring(0, 4));
        // Calendar months are zero-based, so the text month is reduced by one.
        int month = Integer.valueOf(value.substring(5, 7)) - 1;
        int day = Integer.valueOf(value.substring(8, 10));
        int hour = Integer.valueOf(value.substring(11, 13));
        int minute = Integer.valueOf(value.substring(14, 16));
        int second = Integer.valueOf(value.substring(17, 19));

        Calendar calendar = Calendar.getInstance(zone);
        calendar.set(year, month, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds are read from positions 20-22 only when the text is longer than 20
        // characters. Input cut by parseDateWithPattern is exactly 20 characters, so that path
        // always yields 0.
        calendar.set(Calendar.MILLISECOND, value.length() > 20 ? Integer.valueOf(value.substring(20, 23)) : 0);

        return calendar;
    }

    public static Calendar parseDate(String value) {
        return parseDateInZone(value, UTC);
    }

    public static Calendar parseDateInZone(String value, TimeZone zone) {
        return parseDateWithPattern(value, zone, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    // Cuts the value to the length the pattern covers without its literal characters.
    private static Calendar parseDateWithPattern(String value, TimeZone zone, String format) {
        int literalChars = countLiteralChars(format);
        // The 22-character pattern minus its 3 literal characters keeps the first 19 characters.
        // Any fraction or offset after them is dropped, so the time is read in the given zone.
        return toCalendar(value.substring(0, format.length() - literalChars) + "Z", zone);
    }

    public static String formatUtc(Date date) {
        // A null date gives null instead of text.
        if (date == null) return null;
        String formatted = formatDate(date, UTC);
        // Any sign followed by four digits becomes Z.
        return formatted.replaceAll("(-|\\+)[0-9]{4}", "Z");
    }

    private static String formatDate(Date date, TimeZone utc) {
        // The calendar starts in the default zone, but setTimeZone makes the later field reads use
        // the passed zone.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.setTimeZone(utc);
        StringBuilder builder = new StringBuilder(24);
        // The year is not zero-padded, unlike the other fields.
        builder.append(c.get(Calendar.YEAR));
        builder.append("-");
        appendZeroPadded(builder, 2, c.get(Calendar.MONTH) + 1);
        builder.append("-");
        appendZeroPadded(builder, 2, c.get(Calendar.DAY_OF_MONTH));
        builder.append("T");
        appendZeroPadded(builder, 2, c.get(Calendar.HOUR_OF_DAY));
        builder.append(":");
        appendZeroPadded(builder, 2, c.get(Calendar.MINUTE));
        builder.append(":");
        appendZeroPadded(builder, 2, c.get(Calendar.SECOND));
        builder.append(".");
        appendZeroPadded(builder, 3, c.get(Calendar.MILLISECOND));
        builder.append("Z");
        return builder.toString();
    }
}
