/*
 * Clock frozen at construction time that returns the same Date object on every call.
 */
package time;

import java.util.Date;

public class FixedClock implements Clock {
    private Date current = new Date();

    @Override
    public Date now() {
        return current;
    }
}
