/*
 * Builds a new AuthHeaderInterceptor on every get() from the LocalizedStringSource, RemoteService,
 * SerialTaskQueue and DebugSessionManager, each required from the context in the default scope.
 */
package app.auth2;

import app.core.ContextAware;
import app.debug.DebugSessionManager;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.operation.SerialTaskQueue;
import app.remote.RemoteService;
import scopes.Scopes;

public final class AuthHeaderInterceptorFactory extends ContextAware {
    @Override
    public AuthHeaderInterceptor get() {
        return new AuthHeaderInterceptor(context.require(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                context.require(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                context.require(TypeKey.of(SerialTaskQueue.class), Scopes.defaultScope()),
                context.require(TypeKey.of(DebugSessionManager.class), Scopes.defaultScope()));
    }
}
