/*
 * Supplies a new OrdinalSuffixFormatter on each get call, wired with the LocalizedStringSource the
 * injector resolves under the default scope.
 */
package app.deeplink2;

import app.core.ContextAware;
import localization.LocalizedStringSource;
import keys.TypeKey;
import scopes.Scopes;

public final class OrdinalSuffixFormatterFactory extends ContextAware {

    @Override
    public OrdinalSuffixFormatter get() {
        LocalizedStringSource translator = injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());

        return new OrdinalSuffixFormatter(translator);
    }
}
