/*
 * Builds a HomeTeamStandingsRow from the injector, with strings and the ordinal suffix formatter
 * taken from the default scope.
 */
package app.standings2;

import app.core.ContextAware;
import app.deeplink2.OrdinalSuffixFormatter;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class StandingsRowFactory extends ContextAware {
    @Override
    public HomeTeamStandingsRow get() {
        // Each call returns a new row whose constructor has already committed the loading
        // placeholder.
        return new HomeTeamStandingsRow(injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), injector.getInstance(TypeKey.of(OrdinalSuffixFormatter.class), Scopes.defaultScope()));
    }
}
