/*
 * Creates a new NewsPresenter on each get() call, resolving its five dependencies from the context
 * in the default scope.
 */
package app.list;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import te.ComponentFactory;
import app.repository.ResourceFactory;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

public final class NewsPresenterProvider extends ContextAware {

    @Override
    public NewsPresenter get() {
        // Arguments are resolved in the constructor's parameter order: strings, resource factory,
        // analytics, date formatter factory, component factory. The date formatter key uses the
        // app.deeplink2 type, not time.DateFormatter, which the presenter builds itself from this
        // factory.
        return new NewsPresenter(
                context.resolve(
                        TypeKey.of(
                                LocalizedStringSource.class
                        ),
                        Scopes.defaultScope()
                ),
                context.resolve(
                        TypeKey.of(
                                ResourceFactory.class
                        ),
                        Scopes.defaultScope()
                ),
                context.resolve(
                        TypeKey.of(
                                AnalyticsTracker.class
                        ),
                        Scopes.defaultScope()
                ),
                context.resolve(
                        TypeKey.of(
                                app.deeplink2.DateFormatter.class
                        ),
                        Scopes.defaultScope()
                ),
                context.resolve(
                        TypeKey.of(
                                ComponentFactory.class
                        ),
                        Scopes.defaultScope()
                )
        );
    }

}
