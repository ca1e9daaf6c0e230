package app.feed2;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;

public final class SurprisePresenterProvider extends ContextAware {
  @Override
  public SurprisePresenter get() {
    // Dependencies come from the default scope, in the constructor's parameter order.
    return new SurprisePresenter((localization.LocalizedStringSource) injector.resolve(TypeKey.of(localization.LocalizedStringSource.class), Scopes.defaultScope()),(app.auth2.GraphqlService) injector.resolve(TypeKey.of(app.auth2.GraphqlService.class), Scopes.defaultScope()),(app.remote.RemoteService) injector.resolve(TypeKey.of(app.remote.RemoteService.class), Scopes.defaultScope()),(time.Clock) injector.resolve(TypeKey.of(time.Clock.class), Scopes.defaultScope()));
  }
}
