/*
 * Maps a value to its serial name through a static cache. lookup returns the cached string or
 * falls back to resolve, which asks SerialNames for the name and stores it.
 */
package app.strings;

import app.naming.SerialNames;

import kotlin.reflect.KClass;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextLookup {
    /**
     * Shared by every caller; the code here only adds entries and never removes them.
     */
    private static final Map cache = SerialNames.Companion.createCache();

    // Returns the cached name, resolving and caching it on a miss.
    public static final String lookup(Continuation lookupString) {
        // Rejects a null argument by throwing before any cache access.
        Intrinsics.checkNotNullParameter(lookupString, "<this>");
        String cached = (String) cache.get(lookupString);
        return cached == null ? resolve(lookupString) : cached;
    }

    public static final String resolve(Continuation resolveString) {
        Intrinsics.checkNotNullParameter(resolveString, "<this>");
        String cached = SerialNames.Companion.serialName(resolveString);
        // Stored even when the name is null, but lookup treats a null entry as a miss and resolves
        // again.
        cache.put(resolveString, cached);
        return cached;
    }
}
