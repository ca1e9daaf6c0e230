/*
 * Creates a CacheCleaner from singleton dependencies taken from the injector, in constructor
 * parameter order; the RemoteService is whichever one the injector binds.
 */
package app.remote;

import storage.local.LocalStorage;
import app.config2.AppConfig;
import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;
import app.store.CacheKeyFactory;
import app.store.ModelCache;

public final class CacheCleanerProvider extends ContextAware {
    @Override
    public CacheCleaner get() {
        // Construction alone starts the cleaner, because its constructor subscribes to both
        // login-state streams.
        return new CacheCleaner(injector.getInstance(TypeKey.of(RemoteService.class), Scopes.singleton()), injector.getInstance(TypeKey.of(LocalStorage.class), Scopes.singleton()), injector.getInstance(TypeKey.of(ModelCache.class), Scopes.singleton()), injector.getInstance(TypeKey.of(AppConfig.class), Scopes.singleton()), injector.getInstance(TypeKey.of(CacheKeyFactory.class), Scopes.singleton()), injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()));
    }
}
