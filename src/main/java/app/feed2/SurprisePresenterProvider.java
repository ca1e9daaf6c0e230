/*
 * Creates a new SurprisePresenter on each get call, resolving its four dependencies from the
 * injector.
 */
package app.feed2;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;

/**
 * ContextAware supplies the injector field that get resolves from.
 */
public final class SurprisePresenterProvider extends ContextAware {
  @Override
  public SurprisePresenter get() {
    // Dependencies come from the default scope, in the constructor's parameter order.
    return new SurprisePresenter(injector.resolve(TypeKey.of(localization.LocalizedStringSource.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(app.auth2.GraphqlService.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(app.remote.RemoteService.class), Scopes.defaultScope()),injector.resolve(TypeKey.of(time.Clock.class), Scopes.defaultScope()));
  }
}
