/*
 * Creates a new quick-actions card view model on every get() call, using the localized string
 * source found in the context's default scope.
 */
package app.detail;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class BellCentreQuickActionsCardViewModelProvider
        extends ContextAware {
    @Override
    public BellCentreQuickActionsCardViewModel get() {
        return new BellCentreQuickActionsCardViewModel(context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
