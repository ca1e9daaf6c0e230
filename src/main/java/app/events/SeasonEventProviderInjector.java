/*
 * Injects SeasonEventProvider's three package-private collaborators from the context in the
 * default scope. These are the resource factory for the settings and season sources, plus the
 * localized string source and clock that fetchSeasonEvents passes to CalendarUtils.createCalendar.
 * All three must be set before data() emits.
 */
package app.events;

import injection.Injector;
import injection.InjectionContext;

import app.repository.ResourceFactory;

import scopes.Scopes;

import keys.TypeKey;

import localization.LocalizedStringSource;

import time.Clock;

public final class SeasonEventProviderInjector extends Injector {
    public SeasonEventProviderInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((SeasonEventProvider) instance);
    }

    public void injectMembers(SeasonEventProvider instance) {
        instance.eventService = context.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope());
        instance.seasonService = context.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        instance.clock = context.get(TypeKey.of(Clock.class), Scopes.defaultScope());
    }
}
