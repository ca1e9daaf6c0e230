/*
 * Supplies a new ValidatorFactory on each get call, built with the singleton LocalizedStringSource
 * from its context.
 */
package app.validation;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class ValidatorFactoryProvider extends ContextAware {
    @Override
    public ValidatorFactory get() {
        return new ValidatorFactory(
                context.get(TypeKey.of(LocalizedStringSource.class), Scopes.singleton())
        );
    }
}
