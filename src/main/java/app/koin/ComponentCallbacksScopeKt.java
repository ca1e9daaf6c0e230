/*
 * Resolves a Koin scope for an Android component, trying the component's own scope types first and
 * then a root scope.
 */
package app.koin;

import android.content.ComponentCallbacks;

import org.koin.core.component.KoinAware;
import org.koin.core.component.ScopedKoinComponent;

import koin.context.GlobalKoinContext;

import koinscope.KoinScope;

public abstract class ComponentCallbacksScopeKt {

    // Falls back to the root scope of the component's Koin, or of the global one.
    public static final KoinScope scopeOf(ComponentCallbacks callbacks) {
        // The checks run in this order, so an object matching several of these types gets the
        // scope from the first match.
        if (callbacks instanceof org.koin.android.scope.a_2) {
            return ((org.koin.android.scope.a_2) callbacks).getScope();
        }
        if (callbacks instanceof ScopedKoinComponent) {
            return ((ScopedKoinComponent) callbacks).getScope();
        }
        if (callbacks instanceof KoinAware) {
            return ((KoinAware) callbacks).getKoin().scopes().root();
        }
        return GlobalKoinContext.instance.get().scopes().root();
    }
}
