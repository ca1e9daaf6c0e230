/*
 * Turns a JSON string field into a Date through IsoDates.parseDate. A null or empty field returns
 * null before any parsing, a null calendar returns null, and any exception thrown while parsing is
 * logged with the raw text and also yields null.
 */
package app.deeplink2;

import app.json.IsoDates;
import app.json.JsonObject;
import logging.Logger;
import util.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class IsoDateReader {
    private static final String logTag = "";

    public Date readIsoDate(JsonObject jsonObject, String key) {
        String dateAsString = jsonObject.getString(key);

        if(StringUtils.isNullOrEmpty(dateAsString)) {
            return null;
        }

        try {
            Calendar calendar = IsoDates.parseDate(String.valueOf(dateAsString));
            if(calendar == null) {
                return null;
            }

            return calendar.getTime();
        }
        catch(Exception e) {
            Logger.error(logTag, "Could not parse ISO8601 date: " + dateAsString, e);
            return null;
        }
    }
}
