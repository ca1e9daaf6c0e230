package app.modeswitch;

import app.core.ContextAware;
import app.key.TypeKey;
import app.localization.LocalizedStringSource;
import app.scope.Scopes;

public final class ModeSwitchPresenterProvider extends ContextAware  {
    @Override
    public ModeSwitchPresenter get() {
        // Each call builds a new presenter, with strings resolved from the default scope.
        return new ModeSwitchPresenter((LocalizedStringSource) injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
