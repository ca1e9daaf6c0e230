/*
 * Creates a fresh TicketsWalletViewModel on each get, with its localized string source resolved
 * unscoped from the injector.
 */
package app.tickets;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class TicketsWalletViewModelFactory extends ContextAware {

    @Override
    public TicketsWalletViewModel get() {
        return new TicketsWalletViewModel(injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.unscoped()));
    }
}
