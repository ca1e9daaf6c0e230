/*
 * Returns a new FixedRetryPolicy on each get(); the context is not used.
 */
package app.di4;

import app.core.ContextAware;

public final class FixedRetryPolicyProvider extends ContextAware {
    @Override
    public FixedRetryPolicy get() {
        return new FixedRetryPolicy();
    }
}
