package app.deeplink2;

import app.core.ContextAware;
import app.localization.LocalizedStringSource;
import app.reflect.TypeKey;
import app.scope.Scopes;

public final class OrdinalSuffixFormatterFactory extends ContextAware {

    @Override
    public OrdinalSuffixFormatter get() {
        // The translator is resolved from the default scope on every get(), and each call returns
        // a new formatter.
        LocalizedStringSource translator = (LocalizedStringSource) Injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());

        return new OrdinalSuffixFormatter(translator);
    }
}
