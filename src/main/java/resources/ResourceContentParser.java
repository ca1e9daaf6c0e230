package resources;

import java.util.Date;

import app.json.JsonObject;

/**
 * Reads token claims: "iat" (issued at) and "exp" (expiry) in epoch seconds, and the refresh time
 * from "refresh_after" (or "rat"), also in epoch seconds.
 */
public final class ResourceContentParser {

    private ResourceContentParser() {
    }

    public static ResourceContent parse(JsonObject claims) {
        if (claims == null) {
            return null;
        }
        Date refreshAfter = date(claims, "refresh_after");
        if (refreshAfter == null) {
            refreshAfter = date(claims, "rat");
        }
        return new ResourceContent(claims, date(claims, "iat"), refreshAfter, date(claims, "exp"));
    }

    private static Date date(JsonObject claims, String name) {
        Long seconds = claims.getLongOrNull(name);
        return seconds != null ? new Date(seconds * 1000L) : null;
    }
}
