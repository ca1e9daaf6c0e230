package app.moretab;

import app.core.ContextAware;
import app.injection.TypeKey;
import app.injection.scope.Scopes;
import app.localization.LocalizedStringSource;

/**
 * Provides {@link MoreTabPresenter} instances.
 *
 * @see MoreTabPresenter
 */
public final class MoreTabPresenterProvider extends ContextAware {
    @Override
    public MoreTabPresenter get() {
        // Builds a new presenter on every call, with the string source resolved from the default
        // scope.
        return new MoreTabPresenter(
            (LocalizedStringSource) context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope())
        );
    }
}
