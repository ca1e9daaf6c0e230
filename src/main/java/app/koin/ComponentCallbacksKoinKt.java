/*
 * Picks the Koin for an Android component: the component's own Koin when it is KoinAware,
 * otherwise the one from the global context.
 */
package app.koin;

import android.content.ComponentCallbacks;

import org.koin.core.component.KoinAware;

import koin.context.GlobalKoinContext;

import org.koin.core.Koin;

public abstract class ComponentCallbacksKoinKt {

    public static final Koin koinOf(ComponentCallbacks callbacks) {
        if (callbacks instanceof KoinAware) {
            return ((KoinAware) callbacks).getKoin();
        }
        return GlobalKoinContext.instance.get();
    }
}
