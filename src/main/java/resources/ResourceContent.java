/*
 * Keeps the raw claims of a decoded token along with its issue, refresh and expiry dates, any of
 * which may be null; getString reads a single claim by name.
 */
package resources;

import java.util.Date;

import app.json.JsonObject;

/** The claims of a decoded token: issue, refresh and expiry times, and the raw claims. */
public class ResourceContent {

    private final JsonObject claims;
    private final Date issuedAt;
    private final Date refreshAfter;
    private final Date expiresAt;

    public ResourceContent(JsonObject claims, Date issuedAt, Date refreshAfter, Date expiresAt) {
        this.claims = claims;
        this.issuedAt = issuedAt;
        this.refreshAfter = refreshAfter;
        this.expiresAt = expiresAt;
    }

    public Date getIssuedAt() {
        return issuedAt;
    }

    public Date getRefreshAfter() {
        return refreshAfter;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public String getString(String name) {
        // When there is no claims object, every name gives null instead of throwing.
        return claims != null ? claims.getStringOrNull(name) : null;
    }
}
