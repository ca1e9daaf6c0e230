package app.calendar2;

import app.core.ContextAware;

import app.tracking3.AnalyticsTracker;

import te.ComponentFactory;

import localization.LocalizedStringSource;

import scopes.Scopes;

import keys.TypeKey;

public final class ComponentProvider2 extends ContextAware {
    @Override
    public CalendarTab get() {
        // All three dependencies are resolved in the current scope on every call, so each get()
        // builds a new CalendarTab.
        return new CalendarTab(
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.current()),
                injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.current()),
                injector.resolve(TypeKey.of(ComponentFactory.class), Scopes.current())
        );
    }
}
