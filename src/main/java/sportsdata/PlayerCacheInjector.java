/*
 * Fills a PlayerCache's query API, ordinal formatter and random provider from the context's
 * default scope. It then hands the cache to the CachedResource injector, which sets the base
 * class's fields.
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

public final class PlayerCacheInjector extends Injector {

    public PlayerCacheInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object obj) {
        // Any object that is not a PlayerCache fails here with ClassCastException.
        injectFields((PlayerCache) obj);
    }

    public void injectFields(final PlayerCache cache) {
        cache.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
        cache.stringFormatterService = context.getInstance(TypeKey.of(OrdinalSuffixFormatter.class), Scopes.defaultScope());
        cache.randomNumberGenerator = context.getInstance(TypeKey.of(RandomProvider.class), Scopes.defaultScope());
        // The base-class injection runs after the subclass fields are set.
        context.getInjector(CachedResource.class).inject(cache);
    }
}
