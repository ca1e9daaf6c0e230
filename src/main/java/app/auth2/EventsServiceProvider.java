/*
 * Creates a new EventsService on each get(), passing the ClientRequests found in the context under
 * the default scope.
 */
package app.auth2;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;

public final class EventsServiceProvider extends ContextAware<EventsService> {
    @Override
    public EventsService get() {
        return new EventsService(context.getInstance(TypeKey.of(ClientRequests.class), Scopes.defaultScope()));
    }
}
