/*
 * Supplies a new CacheTaskFactory on every get call, wiring it with the operation queue, dispatch
 * queue and file content store looked up from the injection context in the default scope.
 */
package app.media.cache;

import app.core.ContextAware;
import app.operation.DispatchQueue;
import app.operation.OperationQueue;
import app.store.FileContentStore;

import keys.TypeKey;

import scopes.Scopes;

public final class CacheFactoryProvider extends ContextAware {

    @Override
    public CacheTaskFactory get() {
        return new CacheTaskFactory(
                context.getInstance(TypeKey.of(OperationQueue.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(DispatchQueue.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(FileContentStore.class), Scopes.defaultScope())
        );
    }

}
