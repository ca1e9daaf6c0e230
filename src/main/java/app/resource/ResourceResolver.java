package app.resource;

import resources.Resource;

/**
 * Looks up a Resource from an identifier string supplied by the caller.
 */
public interface ResourceResolver {
    Resource resolve(String resourceId);

    /** The same as resolve, for a token. */
    default Resource decode(String token) {
        return resolve(token);
    }
}
