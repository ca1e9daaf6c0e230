/*
 * Creates a new DebugSessionManager on every get(), resolving its six dependencies from the
 * inherited context in Scopes.singleton(). The lookups are passed by position, so their order must
 * match the constructor's resource, clock, preferences, analytics, repository and config
 * parameters.
 */
package app.debug;

import app.auth3.AuthenticationRepository;
import app.config2.AppConfig;
import app.core.ContextAware;
import scopes.Scopes;
import keys.TypeKey;
import app.preferences.PreferenceStore;
import app.repository.ResourceFactory;
import app.state.AbstractStateController;

import time.Clock;

public final class DebugSessionManagerProvider extends ContextAware {
    @Override
    public DebugSessionManager get() {
        return new DebugSessionManager(this.context.get(TypeKey.of(ResourceFactory.class), Scopes.singleton()), this.context.get(TypeKey.of(Clock.class), Scopes.singleton()), this.context.get(TypeKey.of(PreferenceStore.class), Scopes.singleton()), this.context.get(TypeKey.of(AbstractStateController.class), Scopes.singleton()), this.context.get(TypeKey.of(AuthenticationRepository.class), Scopes.singleton()), this.context.get(TypeKey.of(AppConfig.class), Scopes.singleton()));
    }
}
