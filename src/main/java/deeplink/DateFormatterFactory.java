package deeplink;

import java.util.Date;
import java.util.Locale;

import time.DateFormatter;
import time.FormatterFactory;

/**
 * The date formatter factory that presenters and cards take: the configured FormatterFactory with
 * the device locale filled in.
 */
public interface DateFormatterFactory extends FormatterFactory {

    default DateFormatter createFormatter(String pattern) {
        return createFormatter(pattern, Locale.getDefault());
    }

    default DateFormatter createDefaultFormatter(String pattern) {
        return createFormatter(pattern);
    }

    default String formatDate(DateFormatter formatter, Date date) {
        return formatter.format(date);
    }
}
