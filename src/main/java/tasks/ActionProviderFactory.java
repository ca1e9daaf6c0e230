/*
 * Builds an ActionProvider around this factory's injection context on every get().
 */
package tasks;

import app.core.ContextAware;

public final class ActionProviderFactory extends ContextAware {
    @Override
    public ActionProvider get() {
        return new ActionProvider(context);
    }
}
