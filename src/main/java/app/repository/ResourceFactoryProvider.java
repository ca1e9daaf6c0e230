/*
 * Builds a new ResourceFactory from the context on every get() call.
 */
package app.repository;

import app.core.ContextAware;

public final class ResourceFactoryProvider extends ContextAware<ResourceFactory> {

    @Override
    public ResourceFactory get() {
        return new ResourceFactory(context);
    }
}
