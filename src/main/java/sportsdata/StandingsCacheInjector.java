/*
 * Sets a StandingsCache's query API from the context's default scope, then runs the CachedResource
 * injector for the base class's fields.
 */
package sportsdata;

import app.sports.api.QueryApi;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import app.repository.CachedResource;

import scopes.Scopes;

public final class StandingsCacheInjector extends Injector {

    public StandingsCacheInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object obj) {
        // Any object that is not a StandingsCache fails here with ClassCastException.
        injectFields((StandingsCache) obj);
    }

    public void injectFields(final StandingsCache cache) {
        cache.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
        context.getInjector(CachedResource.class).inject(cache);
    }
}
