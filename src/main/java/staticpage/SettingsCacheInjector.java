package staticpage;

import app.sports.api.QueryApi;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import app.repository.CachedResource;

import scopes.Scopes;

public final class SettingsCacheInjector extends Injector {

    public SettingsCacheInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object obj) {
        injectFields((SettingsCache) obj);
    }

    /**
     * Sets this class's own field first, then runs the CachedResource injector for the inherited
     * dependencies.
     */
    public void injectFields(final SettingsCache cache) {
        cache.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
        context.getInjector(CachedResource.class).inject(cache);
    }
}
