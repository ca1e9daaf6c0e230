/*
 * Reads an integer field from a JSON object and converts it to a Date through DateDiff.toMillis;
 * returns null when getInteger returns null.
 */
package app.deeplink2;

import app.json.JsonObject;
import app.util.DateDiff;

import java.util.Date;
import java.util.Optional;

public class EpochDateReader {

    public Date readEpochDate(JsonObject jsonObject, String key) {
        return Optional.ofNullable(jsonObject.getInteger(key))
                .map(r -> new Date(DateDiff.toMillis(r)))
                .orElse(null);
    }
}
