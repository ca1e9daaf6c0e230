/*
 * Holds a Koin module together with an instance factory as an immutable pair, with equality,
 * hashing and text all built from both fields.
 */
package app.di.definition;

import org.koin.core.instance.InstanceFactory;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

public final class KoinDefinition {
    private final Module module;
    private final InstanceFactory factory;

    /**
     * Both arguments are required; checkNotNullParameter throws at once on null, so both fields
     * are non-null later.
     */
    public KoinDefinition(Module module, InstanceFactory factory) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(factory, "factory");

        this.module = module;
        this.factory = factory;
    }

    public final InstanceFactory getFactory() {
        return factory;
    }

    public final Module getModule() {
        return module;
    }

    /**
     * Two definitions are equal only when both their modules and their factories compare equal.
     */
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

    /**
     * Combines the two field hashes with the usual factor of 31, so definitions that are equal
     * hash the same.
     */
    @Override
    public int hashCode() {
        return (module.hashCode() * 31)
                + factory.hashCode();
    }

    /**
     * The text shows both fields through their own string forms.
     */
    @Override
    public String toString() {
        Module module = this.module;
        InstanceFactory factory = this.factory;

        return "KoinDefinition(module=" + module + ", factory=" + factory + ")";
    }
}
