/*
 * Supplies a DeepLinkRouter whose ten constructor arguments are each looked up from the inherited
 * injector by type key with an unscoped scope, on every get call.
 */
package app.deeplink2;

import app.auth2.GraphqlService;
import app.auth3.AuthenticationRepository;
import app.config2.AppConfig;
import app.core.ContextAware;
import app.di4.RetryPolicy;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import time.Clock;

public final class AppViewModelProvider extends ContextAware
{
  @Override
  public DeepLinkRouter get()
  {
    // The arguments are positional, so this order (remote, GraphQL, notification view model,
    // analytics, strings, config, resources, clock, retry policy, authentication) must follow the
    // DeepLinkRouter constructor's parameter order.
    return new DeepLinkRouter(
      injector.inject(TypeKey.of(RemoteService.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(GraphqlService.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(NotificationViewModel.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(AnalyticsTracker.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(LocalizedStringSource.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(AppConfig.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(ResourceFactory.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(Clock.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(RetryPolicy.class), Scopes.unscoped()),
      injector.inject(TypeKey.of(AuthenticationRepository.class), Scopes.unscoped())
    );
  }
}
