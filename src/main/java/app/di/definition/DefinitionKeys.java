/*
 * Builds a string key for a definition from a class, an optional qualifier and a scope qualifier,
 * joined with colons.
 */
package app.di.definition;

import app.strings.TextLookup;

import app.value.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public abstract class DefinitionKeys {
    public static final String buildKey(KClass<?> clazz, ValueHolder qualifier, ValueHolder scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");

        String value;
        // A null qualifier, or one whose value is null, leaves the middle segment empty, so the
        // key keeps both colons.
        if (qualifier == null || (value = qualifier.getValue()) == null) {
            value = "";
        }
        // The scope qualifier is joined through its string form.
        return TextLookup.lookup(clazz) + ":"
                + value + ":"
                + scopeQualifier;
    }
}
