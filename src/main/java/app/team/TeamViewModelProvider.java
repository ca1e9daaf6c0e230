/*
 * Builds a new TeamViewModel on each get, resolving its four dependencies as singletons from the
 * context. It lives in app.team because the TeamViewModel constructor is package-private.
 */
package app.team;

import app.core.ContextAware;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;
import te.ComponentFactory;

public final class TeamViewModelProvider extends ContextAware {
    @Override
    public TeamViewModel get() {
        return new TeamViewModel(context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton()), context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()), context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()), context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.singleton()));
    }
}
