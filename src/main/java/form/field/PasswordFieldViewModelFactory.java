/*
 * Context-aware supplier that returns a new, unconfigured PasswordFieldViewModel on each get call.
 */
package form.field;

import app.core.ContextAware;

public final class PasswordFieldViewModelFactory extends ContextAware {

    public PasswordFieldViewModelFactory() {}

    @Override
    public PasswordFieldViewModel get() {
        return new PasswordFieldViewModel();
    }
}
