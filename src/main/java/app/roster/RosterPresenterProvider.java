/*
 * Creates a new RosterPresenter on every get. Its string source, analytics tracker, random
 * provider and resource factory are resolved from the injector in the current scope.
 */
package app.roster;

import app.core.ContextAware;
import app.deeplink2.RandomProvider;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;

public final class RosterPresenterProvider extends ContextAware {
    @Override
    public RosterPresenter get() {
        // The argument order must match the RosterPresenter constructor.
        return new RosterPresenter(injector.inject(TypeKey.of(LocalizedStringSource.class), Scopes.current())
                , injector.inject(TypeKey.of(AnalyticsTracker.class), Scopes.current())
                , injector.inject(TypeKey.of(RandomProvider.class), Scopes.current())
                , injector.inject(TypeKey.of(ResourceFactory.class), Scopes.current()));
    }
}
