package news;

import app.core.ContextAware;

/**
 * Builds a new, empty news section on every get().
 */
public final class NewsViewModelProvider extends ContextAware {
    @Override
    public NewsViewModel get() {
        return new NewsViewModelImpl();
    }
}
