/*
 * Builds a new Auth401RetryInterceptor on every get() from the RemoteService, ConsentListener and
 * SchedulerFactory required in the default scope, so each instance starts with its own two retry
 * delays.
 */
package app.auth2;

import consent.ConsentListener;
import app.core.ContextAware;
import keys.TypeKey;
import app.remote.RemoteService;
import scheduling.Scheduler;
import scopes.Scopes;

public final class Auth401RetryInterceptorFactory extends ContextAware {
    @Override
    public Auth401RetryInterceptor get() {
        return new Auth401RetryInterceptor(context.require(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                context.require(TypeKey.of(ConsentListener.class), Scopes.defaultScope()),
                context.require(TypeKey.of(Scheduler.SchedulerFactory.class), Scopes.defaultScope()));
    }
}
