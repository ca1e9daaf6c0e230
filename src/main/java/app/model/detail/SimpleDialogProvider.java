/*
 * Creates a new SimpleDialog on each get(), passing in the LocalizedStringSource from the
 * context's default scope.
 */
package app.model.detail;

import keys.TypeKey;
import localization.LocalizedStringSource;
import app.core.ContextAware;
import scopes.Scopes;

public final class SimpleDialogProvider extends ContextAware {
    @Override
    public SimpleDialog get() {
        return new SimpleDialog(context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
