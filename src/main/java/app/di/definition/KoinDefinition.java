package app.di.definition;

import app.scope2.BeanFactory;

import kotlin.jvm.internal.Intrinsics;

import modules.ModuleDefinition;

/**
 * Two definitions are equal only when both module and factory are equal. The hash uses the same
 * two fields, so it stays consistent with equals.
 */
public final class KoinDefinition {
    private final ModuleDefinition module;
    private final BeanFactory factory;

    public KoinDefinition(ModuleDefinition module, BeanFactory factory) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(factory, "factory");

        this.module = module;
        this.factory = factory;
    }

    public final BeanFactory getFactory() {
        return factory;
    }

    public final ModuleDefinition getModule() {
        return module;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KoinDefinition)) {
            return false;
        }

        KoinDefinition koinDefinition = (KoinDefinition) other;
        if (!Intrinsics.areEqual(module, koinDefinition.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(factory, koinDefinition.factory)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return (module.hashCode() * 31)
                + factory.hashCode();
    }

    @Override
    public String toString() {
        ModuleDefinition module = this.module;
        BeanFactory factory = this.factory;

        return "KoinDefinition(module=" + module + ", factory=" + factory + ")";
    }
}
