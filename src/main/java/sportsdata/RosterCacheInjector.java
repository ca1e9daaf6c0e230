/*
 * Fills a RosterCache's query API, ordinal formatter and random provider from the context's
 * default scope. It then runs the CachedResource injector for the base class's fields.
 */
package sportsdata;

import app.sports.api.QueryApi;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import app.repository.CachedResource;

import scopes.Scopes;

import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.RandomProvider;

public final class RosterCacheInjector extends Injector {

    public RosterCacheInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object obj) {
        // Any object that is not a RosterCache fails here with ClassCastException.
        injectFields((RosterCache) obj);
    }

    public void injectFields(final RosterCache cache) {
        cache.graphQLCompiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
        cache.stringFormatterService = context.getInstance(TypeKey.of(OrdinalSuffixFormatter.class), Scopes.defaultScope());
        cache.randomNumberGenerator = context.getInstance(TypeKey.of(RandomProvider.class), Scopes.defaultScope());
        // The base-class injection runs after the subclass fields are set.
        context.getInjector(CachedResource.class).inject(cache);
    }
}
