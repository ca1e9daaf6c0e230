/*
 * Assembles a ModelCacheImpl from the CacheTaskFactory, LocalStorage and ModelJsonMapperRegistry
 * in the context's default scope, in the order its constructor takes them.
 */
package app.store;

import app.media.cache.CacheTaskFactory;
import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import storage.local.LocalStorage;

public final class ModelCacheProvider extends ContextAware {
    @Override
    public ModelCacheImpl get() {
        return new ModelCacheImpl(
            context.getInstance(TypeKey.of(CacheTaskFactory.class), Scopes.defaultScope()),
            context.getInstance(TypeKey.of(LocalStorage.class), Scopes.defaultScope()),
            context.getInstance(TypeKey.of(ModelJsonMapperRegistry.class), Scopes.defaultScope())
        );
    }
}
