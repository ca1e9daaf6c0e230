/*
 * Builds a FileContentStore over the LocalStorage found in the context's default scope.
 */
package app.store;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import storage.local.LocalStorage;

public final class FileContentStoreProvider extends ContextAware {
    @Override
    public FileContentStore get() {
        return new FileContentStore(
            context.getInstance(TypeKey.of(LocalStorage.class), Scopes.defaultScope())
        );
    }
}
