package app.core;

import injection.InjectionContext;
import injection.Provider;

/**
 * Stores the injected context for subclasses; each setContext call replaces the previous one.
 * Subclasses read it under the names context, injector, container or services.
 */
public abstract class ContextAware<T> implements Provider<T> {
    protected InjectionContext context;
    protected InjectionContext injector;
    protected InjectionContext container;
    protected InjectionContext services;

    @Override
    public void setContext(InjectionContext instance) {
        this.context = instance;
        this.injector = instance;
        this.container = instance;
        this.services = instance;
    }
}
