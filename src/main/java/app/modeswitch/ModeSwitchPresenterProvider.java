/*
 * Supplies a new ModeSwitchPresenter on every get(), with its LocalizedStringSource resolved from
 * the injector's default scope.
 */
package app.modeswitch;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class ModeSwitchPresenterProvider extends ContextAware  {
    @Override
    public ModeSwitchPresenter get() {
        return new ModeSwitchPresenter(injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
