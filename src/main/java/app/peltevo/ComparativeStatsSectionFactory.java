/*
 * Dependency-injection provider that creates a new ComparativeStatsSection on each get() call. It
 * fetches the string source and colour resolver from the injector's default scope.
 */
package app.peltevo;

import app.core.ContextAware;
import app.teamcolors.ColorResolver;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class ComparativeStatsSectionFactory extends ContextAware {

    @Override
    public ComparativeStatsSection get() {
        return new ComparativeStatsSection(
            injector.getInstance(TypeKey.create(LocalizedStringSource.class), Scopes.defaultScope()),
            injector.getInstance(TypeKey.create(ColorResolver.class), Scopes.defaultScope())
        );
    }
}
