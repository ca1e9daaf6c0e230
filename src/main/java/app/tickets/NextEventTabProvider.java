/*
 * Builds a new NextEventTabViewModelImpl on every get() call, resolving its localized string
 * source, clock and date formatter factory from the injector in the default scope.
 */
package app.tickets;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import localization.LocalizedStringSource;
import scopes.Scopes;
import time.Clock;
import keys.TypeKey;

public final class NextEventTabProvider extends ContextAware {

    @Override
    public NextEventTabViewModelImpl get() {
        return new NextEventTabViewModelImpl(
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(Clock.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(DateFormatter.class), Scopes.defaultScope())
        );
    }
}
