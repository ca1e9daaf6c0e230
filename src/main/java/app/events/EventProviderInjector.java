/*
 * Fills EventProvider's package-private eventService from the injection context in the default
 * scope; the Object overload casts and forwards, so any other instance type throws
 * ClassCastException.
 */
package app.events;

import injection.Injector;
import injection.InjectionContext;

import app.repository.ResourceFactory;

import scopes.Scopes;

import keys.TypeKey;

public final class EventProviderInjector extends Injector {
    public EventProviderInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((EventProvider) instance);
    }

    public void injectMembers(EventProvider instance) {
        instance.eventService = context.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope());
    }
}
