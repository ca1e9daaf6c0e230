/*
 * Builds a new ConnectionsPresenter on each get call, resolving its eight dependencies from the
 * context in the default scope. Each lookup returns Object and is cast at the constructor call, so
 * a binding registered under the wrong type fails there with ClassCastException. The presenter
 * does not keep the ResourceFactory; it uses it only to create its two data sources.
 */
package app.connections;

import app.remote.RemoteService;

import app.tracking3.AnalyticsTracker;

import app.config2.AppConfig;

import app.repository.ResourceFactory;

import app.auth2.GraphqlService;

import app.core.ContextAware;

import keys.TypeKey;

import localization.LocalizedStringSource;

import app.deeplink2.NotificationViewModel;

import scopes.Scopes;

import te.ComponentFactory;

public final class ConnectionsPresenterProvider extends ContextAware {

    @Override
    public ConnectionsPresenter get() {
        Object backend = this.context.getInstance(TypeKey.of(RemoteService.class), Scopes.defaultScope());
        Object strings = this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        Object accountApi = this.context.getInstance(TypeKey.of(AppConfig.class), Scopes.defaultScope());
        Object resourceFactory = this.context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope());
        Object analytics = this.context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope());
        Object graphqlService = this.context.getInstance(TypeKey.of(GraphqlService.class), Scopes.defaultScope());
        Object scheduler = this.context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope());
        Object adConfig = this.context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope());
        // The argument order must match the constructor: the GraphqlService becomes the
        // presenter's featureFlags field and the ComponentFactory its adConfig field.
        return new ConnectionsPresenter(
                (RemoteService) backend,
                (LocalizedStringSource) strings,
                (AppConfig) accountApi,
                (ResourceFactory) resourceFactory,
                (AnalyticsTracker) analytics,
                (GraphqlService) graphqlService,
                (NotificationViewModel) scheduler,
                (ComponentFactory) adConfig);
    }
}
