/*
 * Static string helpers that treat null as empty or blank, supply defaults, join, tidy white
 * space, URL-encode and format event dates. Many methods only call another under a second name,
 * such as orEmpty and emptyIfNull calling nullToEmpty.
 */
package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Null-safe string helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    /**
     * Blank differs from empty: a string of only spaces is blank but not empty, because trim
     * strips spaces and control characters from both ends.
     */
    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean hasText(CharSequence value) {
        return isNotBlank(value);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String orEmpty(String value) {
        return nullToEmpty(value);
    }

    public static String emptyIfNull(String value) {
        return nullToEmpty(value);
    }

    public static String emptyToNull(String value) {
        return isEmpty(value) ? null : value;
    }

    public static String orDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    public static String join(Iterable<?> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                // A separator goes in only once something has been written, so a leading part that
                // prints as empty adds none: "" and "b" joined with "," give "b". A null part
                // prints as "null".
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /** Trims and collapses runs of white space into one space; null reads as "". */
    public static String normalize(String value) {
        return value == null ? "" : value.trim().replaceAll("\\s+", " ");
    }

    /** Removes line breaks and surrounding white space, for text used in labels and analytics. */
    public static String sanitize(String value) {
        // Only runs of carriage returns, line feeds and tabs become one space; repeated plain
        // spaces stay, unlike in normalize.
        return value == null ? "" : value.replaceAll("[\\r\\n\\t]+", " ").trim();
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Uses form encoding, so a space becomes "+". UTF-8 is a charset every Java platform
            // must support, so this encoding name is always accepted.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A player's height as given (e.g. 6'1"); a missing height shows as "". */
    public static String formatHeight(String heightInFeet) {
        return nullToEmpty(heightInFeet);
    }

    /** An event's start date as yyyy-MM-dd for analytics; null when there is none. */
    public static String toEventDate(Date date) {
        // Each call builds a new formatter, so no SimpleDateFormat state is shared between calls.
        // It formats in the default time zone.
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String toEventDate(String isoDate) {
        // An ISO timestamp keeps its first ten characters, the yyyy-MM-dd part; null and strings
        // shorter than ten characters come back unchanged.
        return isoDate == null || isoDate.length() < 10 ? isoDate : isoDate.substring(0, 10);
    }
}
