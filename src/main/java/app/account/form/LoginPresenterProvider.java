/*
 * Builds a new LoginPresenter on every get call. Its five collaborators are resolved from the
 * context in singleton scope, so each presenter is distinct while sharing the same service,
 * strings, scheduler, field factory and validator mapper.
 */
package app.account.form;

import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import te.ComponentFactory;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import app.remote.RemoteService;
import app.login.LoginTypeMapper;

public final class LoginPresenterProvider extends ContextAware {
    @Override
    public LoginPresenter get() {
        // Argument order must match LoginPresenter's constructor. A wrong binding fails with
        // ClassCastException.
        return new LoginPresenter(context.getInstance(TypeKey.of(RemoteService.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(LoginTypeMapper.class), Scopes.singleton()));

    }
}
