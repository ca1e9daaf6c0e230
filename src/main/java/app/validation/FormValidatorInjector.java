/*
 * Sets a FormValidator's stringSource to the singleton LocalizedStringSource from the injection
 * context. The Object overload casts and delegates, so any other target type throws
 * ClassCastException.
 */
package app.validation;

import injection.Injector;
import injection.InjectionContext;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class FormValidatorInjector extends Injector {
    public FormValidatorInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object target) {
        inject((FormValidator) target);
    }

    public void inject(FormValidator target) {
        target.stringSource = context.get(TypeKey.of(LocalizedStringSource.class), Scopes.singleton());
    }
}
