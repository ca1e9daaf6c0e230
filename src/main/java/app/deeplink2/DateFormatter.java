package app.deeplink2;

/**
 * The app's date and time formatting service (bound in the app scope):
 * DateFormatService plus the names some callers use.
 */
public interface DateFormatter extends DateFormatService {

    /** The compiled formatter of a pattern; the same as createDefaultFormatter. */
    default time.DateFormatter createPattern(String format) {
        return createDefaultFormatter(format);
    }

    /** A time within a period given in seconds, as minutes and seconds: 754 gives "12:34". */
    default String formatPeriodTime(Integer seconds) {
        if (seconds == null) {
            return "";
        }
        return (seconds / 60) + ":" + String.format(java.util.Locale.US, "%02d", seconds % 60);
    }
}
