/*
 * Builds a new ClubViewModel on each get(), resolving the analytics tracker, strings, resource
 * factory, GraphQL service and scheduler from the injection context with no scope.
 */
package app.club;

import app.repository.ResourceFactory;

import app.auth2.GraphqlService;

import app.deeplink2.NotificationViewModel;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

public final class ClubViewModelProvider extends ContextAware {
    @Override
    public ClubViewModel get() {
        // The argument order must match the ClubViewModel constructor, which starts loading
        // profile data as soon as it is built.
        return new ClubViewModel(this.context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.none()), this.context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.none()), this.context.resolve(TypeKey.of(ResourceFactory.class), Scopes.none()), this.context.resolve(TypeKey.of(GraphqlService.class), Scopes.none()), this.context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.none()));
    }
}
