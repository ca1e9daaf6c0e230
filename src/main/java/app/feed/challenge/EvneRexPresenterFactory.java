package app.feed.challenge;

import app.auth2.GraphqlService;
import app.core.ContextAware;
import localization.LocalizedStringSource;
import keys.TypeKey;
import app.remote.RemoteService;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

/**
 * Each call builds a new presenter from dependencies resolved in the default scope. They are
 * passed in constructor order: strings, repository, auth service, analytics.
 */
public final class EvneRexPresenterFactory extends ContextAware {
    @Override
    public EvneRexPresenter get() {
        return new EvneRexPresenter(
                (LocalizedStringSource) Injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                (GraphqlService) Injector.resolve(TypeKey.of(GraphqlService.class), Scopes.defaultScope()),
                (RemoteService) Injector.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                (AnalyticsTracker) Injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope())
        );
    }
}
