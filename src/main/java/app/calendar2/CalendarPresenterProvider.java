/*
 * Builds a new CalendarPresenter on every get() call. It resolves the six dependencies from the
 * injector in the default scope and passes them in constructor order: string source, clock,
 * formatter factory, resource factory, analytics tracker and component factory.
 */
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
        return new CalendarPresenter((injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope())), (injector.resolve(TypeKey.of(Clock.class), Scopes.defaultScope())), (injector.resolve(TypeKey.of(FormatterFactory.class), Scopes.defaultScope())), (injector.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope())), (injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope())), (injector.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope())));
    }
}
