/*
 * Builds a new RendezvousPresenter on each get() call. Its string source, GraphQL service, remote
 * service, clock and scheduler factory are resolved from the injector in the default scope and
 * passed in constructor order.
 */
package app.feed2;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;

public final class RendezvousPresenterProvider extends ContextAware {
  @Override
  public RendezvousPresenter get() {
    return new RendezvousPresenter(injector.resolve(TypeKey.of(localization.LocalizedStringSource.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(app.auth2.GraphqlService.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(app.remote.RemoteService.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(time.Clock.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(scheduling.Scheduler.SchedulerFactory.class), Scopes.defaultScope()));
  }
}
