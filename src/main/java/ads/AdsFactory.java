/*
 * Supplies a new AdsViewModel on each get, taking nothing from the context.
 */
package ads;

import app.core.ContextAware;

public final class AdsFactory extends ContextAware {

    @Override
    public AdsViewModel get() {
        return new AdsViewModel();
    }

}
