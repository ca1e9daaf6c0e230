/*
 * Supplies a new HomeController on each get call, resolving its five collaborators from the
 * context as singletons. They are passed in the constructor's order: component factory, resource
 * factory, scheduler, analytics tracker and remote service.
 */
package app.home;

import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;

import scopes.Scopes;

import keys.TypeKey;

import te.ComponentFactory;

public final class HomeControllerProvider extends ContextAware {
    @Override
    public HomeController get() {
        return new HomeController(
                context.resolve(TypeKey.of(ComponentFactory.class), Scopes.singleton()),
                context.resolve(TypeKey.of(ResourceFactory.class), Scopes.singleton()),
                context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.singleton()),
                context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()),
                context.resolve(TypeKey.of(RemoteService.class), Scopes.singleton())
        );
    }
}
