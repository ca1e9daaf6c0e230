/*
 * Builds a new LocaleHeadersInterceptor on each get(), passing the LocalizedStringSource and the
 * SerialTaskQueue that the context resolves under the default scope.
 */
package app.auth2;

import app.core.ContextAware;
import app.operation.SerialTaskQueue;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class LocaleHeadersInterceptorProvider extends ContextAware<LocaleHeadersInterceptor> {
    @Override
    public LocaleHeadersInterceptor get() {
        return new LocaleHeadersInterceptor(context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(SerialTaskQueue.class), Scopes.defaultScope()));
    }
}
