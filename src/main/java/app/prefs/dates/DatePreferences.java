/*
 * Reads and writes dates in a JSON preference map as whole seconds since the epoch.
 */
package app.prefs.dates;

import app.json.JsonObject;
import app.json.MapWriter;

import java.util.Date;

public class DatePreferences {

    // Dates are stored as whole seconds since the epoch
    public Date getDate(JsonObject preferences, String key) {
        // A missing key yields null rather than a date. For example, a stored 1500 becomes new
        // Date(1,500,000 ms).
        Long dateInSeconds = preferences.getLong(key);
        if (dateInSeconds != null) {
            return new Date(dateInSeconds * 1000);
        }
        return null;
    }

    public void putDate(MapWriter preferences, String key, Date date) {
        // Integer division drops the milliseconds, so 1999 ms is stored as 1 second. A null date
        // throws NullPointerException.
        preferences.putLong(key, date.getTime() / 1000);
    }
}
