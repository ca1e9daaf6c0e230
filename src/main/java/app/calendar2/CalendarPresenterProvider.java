package app.calendar2;

import te.ComponentFactory;
import app.core.ContextAware;
import time.FormatterFactory;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;
import time.Clock;

public final class CalendarPresenterProvider extends ContextAware {

    @Override
    public CalendarPresenter get() {
        // Builds a new presenter on every call, resolving each dependency from the default scope
        // in the constructor's parameter order.
        return new CalendarPresenter(((LocalizedStringSource)injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope())), ((Clock)injector.resolve(TypeKey.of(Clock.class), Scopes.defaultScope())), ((FormatterFactory)injector.resolve(TypeKey.of(FormatterFactory.class), Scopes.defaultScope())), ((ResourceFactory)injector.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope())), ((AnalyticsTracker)injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope())), ((ComponentFactory)injector.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope())));
    }
}
