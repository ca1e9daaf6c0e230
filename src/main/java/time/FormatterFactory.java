/*
 * Builds a DateFormatter for a given pattern and locale.
 */
package time;

import java.util.Locale;

public interface FormatterFactory {
    DateFormatter createFormatter(String pattern, Locale locale);
}
