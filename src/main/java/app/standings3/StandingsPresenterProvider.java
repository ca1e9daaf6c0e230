/*
 * Supplies a new StandingsPresenter on each get(), resolving its six dependencies from the
 * injector in the current scope.
 */
package app.standings3;

import app.repository.ResourceFactory;

import app.core.ContextAware;

import scopes.Scopes;

import keys.TypeKey;

import app.operation.OperationQueue;

import localization.LocalizedStringSource;

import te.ComponentFactory;

import app.tracking3.AnalyticsTracker;

import app.deeplink2.RandomProvider;

public final class StandingsPresenterProvider extends ContextAware {
    @Override
    public StandingsPresenter get() {
        // Arguments follow the constructor's order; the presenter makes its own data source from
        // the ResourceFactory passed here.
        return new StandingsPresenter(injector.get(TypeKey.of(ResourceFactory.class), Scopes.current()), injector.get(TypeKey.of(LocalizedStringSource.class), Scopes.current()), injector.get(TypeKey.of(AnalyticsTracker.class), Scopes.current()), injector.get(TypeKey.of(OperationQueue.class), Scopes.current()), injector.get(TypeKey.of(ComponentFactory.class), Scopes.current()), injector.get(TypeKey.of(RandomProvider.class), Scopes.current()));
    }
}
