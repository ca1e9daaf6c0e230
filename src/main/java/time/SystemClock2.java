/*
 * Clock that reads the system time, returning a new Date on every call.
 */
package time;

import java.io.Serializable;
import java.util.Date;

public class SystemClock2 implements Clock, Serializable {

    @Override
    public Date now() {
        return new Date();
    }
}
