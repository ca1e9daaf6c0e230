/*
 * Injector provider returning a new AdTagBuilderImpl on each get().
 */
package app.videos;

import app.core.ContextAware;

public final class AdTagBuilderFactory extends ContextAware {

    @Override
    public AdTagBuilderImpl get() {
        return new AdTagBuilderImpl();
    }
}
