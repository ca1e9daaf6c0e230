/*
 * Builds a new AuthService on each get(), using the AuthApi resolved from the context under the
 * default scope.
 */
package app.auth2;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;

public final class AuthServiceProvider extends ContextAware<AuthService> {
    @Override
    public AuthService get() {
        return new AuthService(context.getInstance(TypeKey.of(AuthApi.class), Scopes.defaultScope()));
    }
}
