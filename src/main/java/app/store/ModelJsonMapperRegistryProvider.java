/*
 * Supplies a new ModelJsonMapperRegistry, which has no fields and needs nothing from the context.
 */
package app.store;

import app.core.ContextAware;

public final class ModelJsonMapperRegistryProvider extends ContextAware {
    @Override
    public ModelJsonMapperRegistry get() {
        return new ModelJsonMapperRegistry();
    }
}
