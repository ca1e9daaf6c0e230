/*
 * Creates a new PlayerDetailsViewModelImpl on each get() call, taking its AnalyticsTracker from
 * the injector under Scopes.application().
 */
package app.playerdetails;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

public final class PlayerDetailsViewModelFactory extends ContextAware {
    @Override
    public PlayerDetailsViewModelImpl get() {
        return new PlayerDetailsViewModelImpl(injector.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.application()));
    }
}
