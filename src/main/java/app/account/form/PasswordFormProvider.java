/*
 * Builds a new PasswordFormController on each get() call, pulling the remote service, localizer,
 * notification scheduler, component factory and login-type mapper from the context in singleton
 * scope. It lives in the controller's package because the controller's constructor is
 * package-private.
 */
package app.account.form;

import app.deeplink2.NotificationViewModel;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.login.LoginTypeMapper;
import app.core.ContextAware;
import app.remote.RemoteService;
import scopes.Scopes;
import te.ComponentFactory;

public final class PasswordFormProvider extends ContextAware {
    @Override
    public PasswordFormController get() {
        return new PasswordFormController(
                context.getInstance(TypeKey.of(RemoteService.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(LoginTypeMapper.class), Scopes.singleton())
        );
    }
}
