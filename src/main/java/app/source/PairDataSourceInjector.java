/*
 * Fills a PairDataSource's dependencies for the injection framework: inject() accepts any object
 * and forwards it to injectFields, which looks up QueryApi by type in the default scope.
 */
package app.source;

import app.sports.api.QueryApi;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import app.repository.CachedResource;

import scopes.Scopes;

public final class PairDataSourceInjector extends Injector {

    public PairDataSourceInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object obj) {
        // Any object that is not a PairDataSource throws ClassCastException here.
        injectFields((PairDataSource) obj);
    }

    /**
     * Sets this class's own field first, then runs the CachedResource injector for the inherited
     * dependencies.
     */
    public void injectFields(final PairDataSource cache) {
        cache.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
        context.getInjector(CachedResource.class).inject(cache);
    }
}
