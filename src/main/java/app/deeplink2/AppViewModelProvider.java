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
    return new DeepLinkRouter(
      (RemoteService) injector.inject(TypeKey.of(RemoteService.class), Scopes.unscoped()),
      (GraphqlService) injector.inject(TypeKey.of(GraphqlService.class), Scopes.unscoped()),
      (NotificationViewModel) injector.inject(TypeKey.of(NotificationViewModel.class), Scopes.unscoped()),
      (AnalyticsTracker) injector.inject(TypeKey.of(AnalyticsTracker.class), Scopes.unscoped()),
      (LocalizedStringSource) injector.inject(TypeKey.of(LocalizedStringSource.class), Scopes.unscoped()),
      (AppConfig) injector.inject(TypeKey.of(AppConfig.class), Scopes.unscoped()),
      (ResourceFactory) injector.inject(TypeKey.of(ResourceFactory.class), Scopes.unscoped()),
      (Clock) injector.inject(TypeKey.of(Clock.class), Scopes.unscoped()),
      (RetryPolicy) injector.inject(TypeKey.of(RetryPolicy.class), Scopes.unscoped()),
      (AuthenticationRepository) injector.inject(TypeKey.of(AuthenticationRepository.class), Scopes.unscoped())
    );
  }
}
