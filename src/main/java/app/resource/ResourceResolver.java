package app.resource;

import resources.Resource;

/**
 * Looks up a Resource from an identifier string supplied by the caller.
 */
public interface ResourceResolver {
    Resource resolve(String resourceId);
}
