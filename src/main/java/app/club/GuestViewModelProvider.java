/*
 * Builds a new GuestViewModel on each get(), with the string source resolved from the injection
 * context without a scope.
 */
package app.club;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class GuestViewModelProvider extends ContextAware {
    @Override
    public GuestViewModel get() {
        return new GuestViewModel(this.context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.none()));
    }
}
