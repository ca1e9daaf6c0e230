/*
 * Source of the current time, letting callers supply a fixed or system clock.
 */
package time;

import java.util.Date;

public interface Clock {
    Date now();
}
