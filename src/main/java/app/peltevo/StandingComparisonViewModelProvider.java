/*
 * Supplies a new StandingComparisonViewModel on each get call, resolving its string source and
 * colour resolver from the inherited context in the default scope.
 */
package app.peltevo;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;
import app.teamcolors.ColorResolver;

public final class StandingComparisonViewModelProvider extends ContextAware {
    @Override
    public StandingComparisonViewModel get() {
        LocalizedStringSource stringProvider = context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        ColorResolver colorProvider = context.getInstance(TypeKey.of(ColorResolver.class), Scopes.defaultScope());
        return new StandingComparisonViewModel(stringProvider, colorProvider);
    }
}
