/*
 * Creates a DefaultCacheKeyFactory whose folder is the context property "{cacheFolderBasePath}"
 * after resolution.
 */
package app.store;

import app.core.ContextAware;

public final class DefaultCacheKeyFactoryProvider extends ContextAware {
    @Override
    public DefaultCacheKeyFactory get() {
        return new DefaultCacheKeyFactory(
            context.properties()
                .resolve("{cacheFolderBasePath}")
        );
    }
}
