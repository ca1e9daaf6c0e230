/*
 * Creates a MoreTab by resolving each of its nine constructor dependencies from the context in the
 * default scope.
 */
package app.moretab;

import app.auth2.GraphqlService;
import te.ComponentFactory;
import app.config2.AppConfig;
import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;
import consent.ConsentSettings;

public final class MoreTabProvider extends ContextAware {
   @Override
   public MoreTab get() {
      // Builds a new instance on every call. The arguments follow the constructor's parameter
      // order, which puts ComponentFactory fourth and ConsentSettings fifth.
      return new MoreTab(this.context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(AppConfig.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(ConsentSettings.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(GraphqlService.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()));
   }
}
