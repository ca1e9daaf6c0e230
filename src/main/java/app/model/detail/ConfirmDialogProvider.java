/*
 * Creates a new ConfirmDialog on each get(), giving it the LocalizedStringSource from the
 * context's default scope.
 */
package app.model.detail;

import keys.TypeKey;
import localization.LocalizedStringSource;
import app.core.ContextAware;
import scopes.Scopes;

public final class ConfirmDialogProvider extends ContextAware {
    @Override
    public ConfirmDialog get() {
        return new ConfirmDialog(context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
