/*
 * Creates a new TicketsListPresenter on every get. Its seven dependencies are resolved from the
 * injector in the default scope and passed in the order the constructor declares them.
 */
package app.eventcard;

import app.core.ContextAware;
import app.deeplink2.ActionHandler;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import time.Clock;

public final class TicketsListProvider extends ContextAware {

    @Override
    public TicketsListPresenter get() {
        // Arguments are positional: the first resolved value is the string source and the second
        // is the resource factory, matching the presenter's parameter list.
        return new TicketsListPresenter(
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(Clock.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ActionHandler.class), Scopes.defaultScope())
        );
    }
}
