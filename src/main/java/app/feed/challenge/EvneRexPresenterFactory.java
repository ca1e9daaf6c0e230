/*
 * Builds an EvneRexPresenter by resolving its four dependencies from the injector in the default
 * scope. The arguments are passed in the constructor's order: strings, GraphqlService,
 * RemoteService, then AnalyticsTracker.
 */
package app.feed.challenge;

import app.auth2.GraphqlService;
import app.core.ContextAware;
import localization.LocalizedStringSource;
import keys.TypeKey;
import app.remote.RemoteService;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

public final class EvneRexPresenterFactory extends ContextAware {
    @Override
    public EvneRexPresenter get() {
        return new EvneRexPresenter(
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(GraphqlService.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope())
        );
    }
}
