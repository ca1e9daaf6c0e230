/*
 * Fills the package-private collaborators of a CachedResource by resolving each type from the
 * injection context in the current scope. inject() casts its argument to CachedResource, so any
 * other object raises ClassCastException.
 */
package app.repository;

import app.config2.AppConfig;
import injection.InjectionContext;
import injection.Injector;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.store.CacheKeyFactory;
import app.store.ModelCache;
import time.Clock;

public final class CachedResourceInjector extends Injector {

    public CachedResourceInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object object) {
        injectMembers((CachedResource) object);
    }

    /**
     * Sets all six collaborator fields that CachedResource reads. A field added there has to be
     * resolved here too, or it stays null.
     */
    public void injectMembers(CachedResource object) {
        object.storageSystem = context.resolve(TypeKey.of(ModelCache.class), Scopes.current());
        object.fileDescriptorBuilder = context.resolve(TypeKey.of(CacheKeyFactory.class), Scopes.current());
        object.dateProvider = context.resolve(TypeKey.of(Clock.class), Scopes.current());
        object.connectivityService = context.resolve(TypeKey.of(com.dralanor.scratch.core.connectivity.ConnectivityService.class), Scopes.current());
        object.localizedStringSource = context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.current());
        object.config = context.resolve(TypeKey.of(AppConfig.class), Scopes.current());
    }
}
