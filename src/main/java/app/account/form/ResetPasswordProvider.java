/*
 * Creates a new ResetPasswordPresenter on every get call. It pulls the remote service, strings,
 * scheduler, field factory, validator mapper and analytics tracker from the context in singleton
 * scope, so each presenter has its own form state but shares these collaborators.
 */
package app.account.form;

import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import te.ComponentFactory;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import app.remote.RemoteService;
import app.tracking3.AnalyticsTracker;
import app.login.LoginTypeMapper;

public final class ResetPasswordProvider extends ContextAware {
    @Override
    public ResetPasswordPresenter get() {
        // All six dependencies come from context as singletons. Argument order must match the
        // presenter constructor, and a wrong binding throws ClassCastException.
        return new ResetPasswordPresenter(context.getInstance(TypeKey.of(RemoteService.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(LoginTypeMapper.class), Scopes.singleton()),
                context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()));

    }
}
