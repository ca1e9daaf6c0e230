package app.tickets;

import app.core.ContextAware;
import deeplink.DateFormatterFactory;
import localization.LocalizedStringSource;
import scopes.Scopes;
import time.Clock;
import keys.TypeKey;

/**
 * Each get() builds a new tab view model from dependencies resolved in the default scope, in
 * constructor order.
 */
public final class NextEventTabProvider extends ContextAware {

    @Override
    public NextEventTabViewModelImpl get() {
        return new NextEventTabViewModelImpl(
                (LocalizedStringSource) injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                (Clock) injector.resolve(TypeKey.of(Clock.class), Scopes.defaultScope()),
                (DateFormatterFactory) injector.resolve(TypeKey.of(DateFormatterFactory.class), Scopes.defaultScope())
        );
    }
}
