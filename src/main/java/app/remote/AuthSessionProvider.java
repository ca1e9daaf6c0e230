/*
 * Builds an AuthSession from singleton-scoped dependencies looked up in the injector, passing them
 * in the exact order of the AuthSession constructor's parameters.
 */
package app.remote;

import app.auth2.AuthService;
import app.auth3.AuthenticationRepository;
import app.core.ContextAware;
import app.debug.DebugSessionManager;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.RandomProvider;
import keys.TypeKey;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import app.preferences.StringStore;
import app.resource.ResourceResolver;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;
import consent.ConsentListener;
import time.Clock;

public final class AuthSessionProvider extends ContextAware {
    @Override
    public AuthSession get() {
        // Each call constructs a new AuthSession. Each instance registers itself with the
        // AuthenticationRepository and opens its own subscriptions, so callers should keep the
        // result rather than calling get again. The ApplicationStateProvider is passed as it is,
        // and AuthSession reads its state observable during construction.
        return new AuthSession(injector.getInstance(TypeKey.of(AuthenticationRepository.class), Scopes.singleton()), injector.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()), injector.getInstance(TypeKey.of(AuthService.class), Scopes.singleton()), injector.getInstance(TypeKey.of(ApplicationStateProvider.class), Scopes.singleton()), injector.getInstance(TypeKey.of(StringStore.class), Scopes.singleton()), injector.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.singleton()), injector.getInstance(TypeKey.of(DebugSessionManager.class), Scopes.singleton()), injector.getInstance(TypeKey.of(ConsentListener.class), Scopes.singleton()), injector.getInstance(TypeKey.of(ResourceResolver.class), Scopes.singleton()), injector.getInstance(TypeKey.of(Clock.class), Scopes.singleton()), injector.getInstance(TypeKey.of(RandomProvider.class), Scopes.singleton()), injector.getInstance(TypeKey.of(com.dralanor.scratch.core.connectivity.ConnectivityService.class), Scopes.singleton()));
    }
}
