package app.core;

import injection.InjectionContext;
import injection.VideoSettings;

/**
 * Stores the injected context for subclasses; each setContext call replaces the previous one.
 */
public abstract class ContextAware implements VideoSettings {
    protected InjectionContext context;

    @Override
    public void setContext(InjectionContext instance) {
        this.context = instance;
    }
}
