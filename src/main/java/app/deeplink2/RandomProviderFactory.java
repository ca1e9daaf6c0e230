/*
 * Hands out a new RandomProvider instance each time get is called.
 */
package app.deeplink2;

import app.core.ContextAware;

public final class RandomProviderFactory extends ContextAware {

    @Override
    public RandomProvider get() {
        return new RandomProvider();
    }
}
