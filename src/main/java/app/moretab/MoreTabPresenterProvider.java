/*
 * Creates a new MoreTabPresenter on each get(), resolving the LocalizedStringSource it needs from
 * the context in the default scope.
 */
package app.moretab;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;

/**
 * Provides {@link MoreTabPresenter} instances.
 *
 * @see MoreTabPresenter
 */
public final class MoreTabPresenterProvider extends ContextAware {
    @Override
    public MoreTabPresenter get() {
        return new MoreTabPresenter(
            context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope())
        );
    }
}
