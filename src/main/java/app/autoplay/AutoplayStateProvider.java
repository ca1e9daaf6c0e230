/*
 * Supplies an AutoplayStateHolder wired to the singleton-scoped SettingsManager and
 * ConnectivityService. Each get call builds a new holder, which subscribes to both sources itself.
 */
package app.autoplay;

import app.core.ContextAware;
import app.settings.SettingsManager;

import com.dralanor.scratch.core.connectivity.ConnectivityService;

import scopes.Scopes;

import keys.TypeKey;

public final class AutoplayStateProvider extends ContextAware {
    @Override
    public AutoplayStateHolder get() {
        return new AutoplayStateHolder(
                context.resolve(TypeKey.of(SettingsManager.class), Scopes.singleton()),
                context.resolve(TypeKey.of(ConnectivityService.class), Scopes.singleton()
                )
        );
    }
}
