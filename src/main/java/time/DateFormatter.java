/*
 * Formats a Date as text, with a time zone that can be changed through setTimeZone.
 */
package time;

import java.util.Date;
import java.util.TimeZone;

public interface DateFormatter {
    void setTimeZone(TimeZone timeZone);

    String format(Date date);
}
